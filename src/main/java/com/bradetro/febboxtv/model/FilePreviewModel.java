/*
 * Holds the data for one file entry. It mixes server-style values (ids, hashes, sizes, timestamps,
 * thumbnails, season, episode, runtime and a nested VideoProgress) with local display state such
 * as the selection flag, view type and transfer sizes. Getters and setters store every value as
 * given, with no checks, so null strings and any number are accepted. As a Parcelable,
 * writeToParcel flattens a fixed subset of fields in a fixed order, the Parcel constructor reads
 * them back in that same order, and CREATOR hands that constructor to the Android framework when
 * an instance is rebuilt from a Bundle or Intent.
 */
package com.bradetro.febboxtv.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FilePreviewModel implements Parcelable {
    private boolean selected;//是否选中
    private String oss_fid;
    private String hash;
    private String remark;
    private String url;
    private String fid;
    private String parent_id;
    private String hash_type;
    private long update_time;
    private int total_download;
    private long add_time;
    private long file_size;
    /**
     * uploadStatus and downloadStatus are plain ints with no range check. This class never
     * compares them with NORMAL, UPLOADING or DOWNLOADING itself.
     */
    private int uploadStatus;
    private int downloadStatus;
    private String path;
    private String uid;
    private String file_name;
    /**
     * An int flag rather than a boolean. It is parcelled with writeInt directly after file_name.
     */
    private int is_dir;

    private int viewType;//本地使用字段

    /**
     * There are two separate transfer counters. Both are parcelled, so a copy passed between
     * components keeps the current value and the last value.
     */
    private long uploadingSize;
    private long lastUploadingSize;
    private String sub_fid;


    private String thumb;
    private String addTimeFormat;//创建时间,转化成刚刚,几分钟前
    /**
     * Held as a long while the other is_ values are ints. It is not written by writeToParcel, so a
     * copy rebuilt from a parcel has 0 here.
     */
    private long is_delete;
    private int is_shared;
    private String fid_org;
    private int read_only;
    private String from_uid;

    private String localPath;
    private String thumb_big;
    private String thumb_small;

    public final static int NORMAL = 1;//正常状态
    public final static int UPLOADING = 2;//正在上传的状态
    public final static int DOWNLOADING = 3;//正在下载的状态
    public String getQuality() {
        return quality;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    /**
     * Declared after its accessors, which makes no difference in Java. In the parcel it sits
     * between sub_fid and bind_imdb_id.
     */
    private String quality;
    private String bind_imdb_id;
    private int is_collect;

    /**
     * season, episode and runtime default to 0. They are the last ints written, just before
     * video_progress.
     */
    private int season;
    private int episode;

    private int runtime;

    /**
     * A nested Parcelable and the final value in the parcel. The read side loads it with
     * VideoProgress's class loader.
     */
    private VideoProgress video_progress;

    public long getAuto_delete_time() {
        return auto_delete_time;
    }

    public void setAuto_delete_time(long auto_delete_time) {
        this.auto_delete_time = auto_delete_time;
    }

    /**
     * Not part of writeToParcel or the Parcel constructor, so an instance rebuilt from a parcel
     * holds 0 here, whatever the sender had.
     */
    private long auto_delete_time;


    /**
     * Neither search field is parcelled, so both come back null after a parcel round trip.
     */
    private String search_from_uid;//视频搜索存的
    private String search_from_fid;

    public String getSearch_from_uid() {
        return search_from_uid;
    }

    public void setSearch_from_uid(String search_from_uid) {
        this.search_from_uid = search_from_uid;
    }

    public String getSearch_from_fid() {
        return search_from_fid;
    }

    public void setSearch_from_fid(String search_from_fid) {
        this.search_from_fid = search_from_fid;
    }

    public String getAddTimeFormat() {
        return addTimeFormat;
    }

    public void setAddTimeFormat(String addTimeFormat) {
        this.addTimeFormat = addTimeFormat;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public long getUploadingSize() {
        return uploadingSize;
    }

    public void setUploadingSize(long uploadingSize) {
        this.uploadingSize = uploadingSize;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public String getOss_fid() {
        return oss_fid;
    }

    public void setOss_fid(String oss_fid) {
        this.oss_fid = oss_fid;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getHash_type() {
        return hash_type;
    }

    public void setHash_type(String hash_type) {
        this.hash_type = hash_type;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    public int getTotal_download() {
        return total_download;
    }

    public void setTotal_download(int total_download) {
        this.total_download = total_download;
    }

    public long getAdd_time() {
        return add_time;
    }

    public void setAdd_time(long add_time) {
        this.add_time = add_time;
    }

    public int getUploadStatus() {
        return uploadStatus;
    }

    public void setUploadStatus(int uploadStatus) {
        this.uploadStatus = uploadStatus;
    }

    public int getDownloadStatus() {
        return downloadStatus;
    }

    public void setDownloadStatus(int downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public long getFile_size() {
        return file_size;
    }

    public void setFile_size(long file_size) {
        this.file_size = file_size;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public int getIs_dir() {
        return is_dir;
    }

    public void setIs_dir(int is_dir) {
        this.is_dir = is_dir;
    }

    public String getThumb_big() {
        return thumb_big;
    }

    public void setThumb_big(String thumb_big) {
        this.thumb_big = thumb_big;
    }

    public String getThumb_small() {
        return thumb_small;
    }

    public void setThumb_small(String thumb_small) {
        this.thumb_small = thumb_small;
    }

    public long getIs_delete() {
        return is_delete;
    }

    public void setIs_delete(long is_delete) {
        this.is_delete = is_delete;
    }

    public int getIs_shared() {
        return is_shared;
    }

    public void setIs_shared(int is_shared) {
        this.is_shared = is_shared;
    }

    public String getFid_org() {
        return fid_org;
    }

    public void setFid_org(String fid_org) {
        this.fid_org = fid_org;
    }

    public int getRead_only() {
        return read_only;
    }

    public void setRead_only(int read_only) {
        this.read_only = read_only;
    }

    public String getFrom_uid() {
        return from_uid;
    }

    public void setFrom_uid(String from_uid) {
        this.from_uid = from_uid;
    }

    public long getLastUploadingSize() {
        return lastUploadingSize;
    }

    public void setLastUploadingSize(long lastUploadingSize) {
        this.lastUploadingSize = lastUploadingSize;
    }

    public String getSub_fid() {
        return sub_fid;
    }

    public void setSub_fid(String sub_fid) {
        this.sub_fid = sub_fid;
    }

    public String getBind_imdb_id() {
        return bind_imdb_id;
    }

    public void setBind_imdb_id(String bind_imdb_id) {
        this.bind_imdb_id = bind_imdb_id;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    public int getSeason() {
        return season;
    }

    public void setSeason(int season) {
        this.season = season;
    }

    public int getEpisode() {
        return episode;
    }

    public void setEpisode(int episode) {
        this.episode = episode;
    }

    public int getRuntime() {
        return runtime;
    }

    public void setRuntime(int runtime) {
        this.runtime = runtime;
    }

    public VideoProgress getVideo_progress() {
        return video_progress;
    }

    public void setVideo_progress(VideoProgress video_progress) {
        this.video_progress = video_progress;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that no file descriptors are flattened. That holds because only a
        // byte, ints, longs, strings and one nested Parcelable are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is a contract: the Parcel constructor reads the same 38 values in exactly
        // this sequence. Adding, removing or reordering a line here without the same change there
        // shifts every later read onto the wrong value. The boolean goes out as byte 1 or 0
        // because it is read back as byte != 0.
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
        dest.writeString(this.oss_fid);
        dest.writeString(this.hash);
        dest.writeString(this.remark);
        dest.writeString(this.url);
        dest.writeString(this.fid);
        dest.writeString(this.parent_id);
        dest.writeString(this.hash_type);
        dest.writeLong(this.update_time);
        dest.writeInt(this.total_download);
        dest.writeLong(this.add_time);
        dest.writeLong(this.file_size);
        dest.writeInt(this.uploadStatus);
        dest.writeInt(this.downloadStatus);
        dest.writeString(this.path);
        dest.writeString(this.uid);
        dest.writeString(this.file_name);
        dest.writeInt(this.is_dir);
        dest.writeInt(this.viewType);
        dest.writeLong(this.uploadingSize);
        dest.writeString(this.thumb);
        dest.writeString(this.addTimeFormat);
        dest.writeString(this.localPath);
        dest.writeString(this.thumb_big);
        dest.writeString(this.thumb_small);
        dest.writeInt(this.is_shared);
        dest.writeString(this.fid_org);
        dest.writeInt(this.read_only);
        dest.writeString(this.from_uid);
        dest.writeLong(this.lastUploadingSize);
        dest.writeString(this.sub_fid);
        dest.writeString(this.quality);
        dest.writeString(this.bind_imdb_id);
        dest.writeInt(this.is_collect);
        dest.writeInt(this.season);
        dest.writeInt(this.episode);
        dest.writeInt(this.runtime);
        // flags is passed through so the nested object is written under the same flags as this
        // one.
        dest.writeParcelable(this.video_progress, flags);
    }

    /**
     * Leaves every reference null, every number 0 and selected false, so callers fill the instance
     * through setters.
     */
    public FilePreviewModel() {
    }

    /**
     * Rebuilds an instance by reading in writeToParcel's order: first the selected byte, then
     * oss_fid, hash and so on. Reading a long where an int was written would corrupt every field
     * after it. Fields outside that list keep their defaults.
     */
    public FilePreviewModel(Parcel in) {
        this.selected = in.readByte() != 0;
        this.oss_fid = in.readString();
        this.hash = in.readString();
        this.remark = in.readString();
        this.url = in.readString();
        this.fid = in.readString();
        this.parent_id = in.readString();
        this.hash_type = in.readString();
        this.update_time = in.readLong();
        this.total_download = in.readInt();
        this.add_time = in.readLong();
        this.file_size = in.readLong();
        this.uploadStatus = in.readInt();
        this.downloadStatus = in.readInt();
        this.path = in.readString();
        this.uid = in.readString();
        this.file_name = in.readString();
        this.is_dir = in.readInt();
        this.viewType = in.readInt();
        this.uploadingSize = in.readLong();
        this.thumb = in.readString();
        this.addTimeFormat = in.readString();
        this.localPath = in.readString();
        this.thumb_big = in.readString();
        this.thumb_small = in.readString();
        this.is_shared = in.readInt();
        this.fid_org = in.readString();
        this.read_only = in.readInt();
        this.from_uid = in.readString();
        this.lastUploadingSize = in.readLong();
        this.sub_fid = in.readString();
        this.quality = in.readString();
        this.bind_imdb_id = in.readString();
        this.is_collect = in.readInt();
        this.season = in.readInt();
        this.episode = in.readInt();
        this.runtime = in.readInt();
        // Passing VideoProgress's class loader lets the framework find that class's CREATOR while
        // unparcelling.
        this.video_progress = in.readParcelable(VideoProgress.class.getClassLoader());
    }

    /**
     * The Parcelable contract requires a public static field named CREATOR. createFromParcel
     * simply delegates to the Parcel constructor.
     */
    public static final Creator<FilePreviewModel> CREATOR = new Creator<FilePreviewModel>() {
        @Override
        public FilePreviewModel createFromParcel(Parcel source) {
            return new FilePreviewModel(source);
        }

        @Override
        public FilePreviewModel[] newArray(int size) {
            // Returns an array of the requested length filled with nulls. The framework fills its
            // slots when it reads arrays of this type.
            return new FilePreviewModel[size];
        }
    };
}
