/*
 * Room entity and Parcelable for one download row. Room builds it through the no-arg constructor
 * and maps each private field, through its getter and setter, to the column named in @ColumnInfo.
 * The Parcel constructor and writeToParcel copy the same fields in the same order, so the two must
 * change together. isSelect is left out of both, so it is false again after a parcel round trip.
 */
package com.bradetro.febboxtv.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * One offline download of one user (USER_ID): where it comes from, where it is saved and how far it
 * got. It travels to DownloadFileService as a Parcelable extra.
 */
@Entity(tableName = "DOWNLOAD_FILE")
public class DownloadFile implements Parcelable {
    /**
     * A boxed Long, so a new, unsaved row holds null and Room assigns the next key on insert;
     * writeValue and readValue carry that null through a parcel.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    private Long id;

    @Nullable
    @ColumnInfo(name = "FID")
    private String fid;

    @Nullable
    @ColumnInfo(name = "URL")
    private String url;

    @Nullable
    @ColumnInfo(name = "PARENT_ID")
    private String parentId;

    @Nullable
    @ColumnInfo(name = "LOCAL_PATH")
    private String localPath;

    @Nullable
    @ColumnInfo(name = "FILE_NAME")
    private String fileName;

    /**
     * STATUS, SIZE, DOWNLOAD_SIZE and TASK_ID are primitives, so their columns are NOT NULL and a
     * new object starts with them at 0.
     */
    @ColumnInfo(name = "STATUS")
    private int status;

    @ColumnInfo(name = "SIZE")
    private long size;

    @ColumnInfo(name = "DOWNLOAD_SIZE")
    private long downloadSize;

    @ColumnInfo(name = "TASK_ID")
    private int taskId;

    @Nullable
    @ColumnInfo(name = "THUMB")
    private String thumb;

    @Nullable
    @ColumnInfo(name = "SPEED")
    private String speed;

    @Nullable
    @ColumnInfo(name = "ERROR_MSG")
    private String errorMsg;

    @Nullable
    @ColumnInfo(name = "SHARE_FID")
    private String shareFid;

    @Nullable
    @ColumnInfo(name = "FROM_UID")
    private String fromUid;

    @Nullable
    @ColumnInfo(name = "USER_ID")
    private String userId;

    @Nullable
    @ColumnInfo(name = "QUALITY")
    private String quality;

    @Nullable
    @ColumnInfo(name = "IMDB_ID")
    private String imdbId;

    @Nullable
    @ColumnInfo(name = "PARENT_IMDB_ID")
    private String parentImdbId;

    /**
     * The underscore name gives the accessors getOss_fid and setOss_fid, which Room pairs with the
     * field by that name.
     */
    @Nullable
    @ColumnInfo(name = "OSS_FID")
    private String oss_fid;

    /**
     * defaultValue writes DEFAULT 0 into the column's schema, which any SQL insert or ALTER TABLE
     * addition that omits the column relies on; a fresh Java object starts at 0 or false anyway.
     */
    @ColumnInfo(name = "RUNTIME", defaultValue = "0")
    private long runtime;

    /**
     * Room stores it as an integer 0 or 1; in a parcel it travels as one byte.
     */
    @ColumnInfo(name = "hls", defaultValue = "0")
    private boolean hls;

    @ColumnInfo(name = "percent", defaultValue = "0")
    private float percent;

    /**
     * Selection in the download list's edit mode; not stored and not parcelled.
     */
    @Ignore
    private boolean isSelect;
    /**
     * Room uses this empty constructor and then fills the columns through the setters.
     */
    public DownloadFile() {
    }

    protected DownloadFile(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        fid = in.readString();
        url = in.readString();
        parentId = in.readString();
        localPath = in.readString();
        fileName = in.readString();
        status = in.readInt();
        size = in.readLong();
        downloadSize = in.readLong();
        taskId = in.readInt();
        thumb = in.readString();
        speed = in.readString();
        errorMsg = in.readString();
        shareFid = in.readString();
        fromUid = in.readString();
        userId = in.readString();
        quality = in.readString();
        imdbId = in.readString();
        parentImdbId = in.readString();
        oss_fid = in.readString();
        runtime = in.readLong();
        // Any nonzero byte counts as true; writeToParcel writes only 0 or 1.
        hls = in.readByte() != 0;
        percent = in.readFloat();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue, unlike writeLong, tags the value with its type and can write null, which the
        // nullable id needs.
        dest.writeValue(id);
        dest.writeString(fid);
        dest.writeString(url);
        dest.writeString(parentId);
        dest.writeString(localPath);
        dest.writeString(fileName);
        dest.writeInt(status);
        dest.writeLong(size);
        dest.writeLong(downloadSize);
        dest.writeInt(taskId);
        dest.writeString(thumb);
        dest.writeString(speed);
        dest.writeString(errorMsg);
        dest.writeString(shareFid);
        dest.writeString(fromUid);
        dest.writeString(userId);
        dest.writeString(quality);
        dest.writeString(imdbId);
        dest.writeString(parentImdbId);
        dest.writeString(oss_fid);
        dest.writeLong(runtime);
        dest.writeByte((byte) (hls ? 1 : 0));
        dest.writeFloat(percent);
    }

    /**
     * 0, since no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this field by the name CREATOR to rebuild parcelled objects; newArray backs
     * arrays of the type.
     */
    public static final Creator<DownloadFile> CREATOR = new Creator<DownloadFile>() {
        @Override
        public DownloadFile createFromParcel(Parcel in) {
            return new DownloadFile(in);
        }

        @Override
        public DownloadFile[] newArray(int size) {
            return new DownloadFile[size];
        }
    };

    /**
     * The string getters carry no nullness annotation, so Kotlin sees their results as platform
     * types even though the fields can be null.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(@Nullable String fid) {
        this.fid = fid;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(@Nullable String url) {
        this.url = url;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(@Nullable String parentId) {
        this.parentId = parentId;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(@Nullable String localPath) {
        this.localPath = localPath;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(@Nullable String fileName) {
        this.fileName = fileName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getDownloadSize() {
        return downloadSize;
    }

    public void setDownloadSize(long downloadSize) {
        this.downloadSize = downloadSize;
    }

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(@Nullable String thumb) {
        this.thumb = thumb;
    }

    public String getSpeed() {
        return speed;
    }

    public void setSpeed(@Nullable String speed) {
        this.speed = speed;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(@Nullable String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getShareFid() {
        return shareFid;
    }

    public void setShareFid(@Nullable String shareFid) {
        this.shareFid = shareFid;
    }

    public String getFromUid() {
        return fromUid;
    }

    public void setFromUid(@Nullable String fromUid) {
        this.fromUid = fromUid;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(@Nullable String userId) {
        this.userId = userId;
    }

    public String getQuality() {
        return quality;
    }

    public void setQuality(@Nullable String quality) {
        this.quality = quality;
    }

    public String getImdbId() {
        return imdbId;
    }

    public void setImdbId(@Nullable String imdbId) {
        this.imdbId = imdbId;
    }

    public String getParentImdbId() {
        return parentImdbId;
    }

    public void setParentImdbId(@Nullable String parentImdbId) {
        this.parentImdbId = parentImdbId;
    }

    public String getOss_fid() {
        return oss_fid;
    }

    public void setOss_fid(@Nullable String oss_fid) {
        this.oss_fid = oss_fid;
    }

    public long getRuntime() {
        return runtime;
    }

    public void setRuntime(long runtime) {
        this.runtime = runtime;
    }

    // Kotlin callers read the flag both as isHls and as hls.
    public boolean isHls() {
        return hls;
    }

    public boolean getHls() {
        return hls;
    }

    public void setHls(boolean hls) {
        this.hls = hls;
    }

    public float getPercent() {
        return percent;
    }

    public void setPercent(float percent) {
        this.percent = percent;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
