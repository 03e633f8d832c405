/*
 * Carries one image entry. Its identity and source fields are the ids, path, name, download link,
 * hash, thumbnails, size, add time and owner ids. Its view state covers whether the original image
 * is shown, loading or failed, and the File of a loaded original. Accessors store values
 * unchecked. As a Parcelable, writeToParcel sends 15 fields in a fixed order and the Parcel
 * constructor reads them back in that order. As a result, the view flags, originFile, is_shared
 * and thumb_small start at their defaults in any copy rebuilt from a parcel.
 */
package com.bradetro.febboxtv.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

public class ImgBrowser implements Parcelable {

    private String oss_fid;
    private String path;
    private String fid;
    private String file_name;//图片名称
    private String download_url;//图片下载链接
    private int error;//判断是否是错误
    private String hash;
    private String thumb;//居中显示图
    private long add_time;
    private long file_size;
    private String thumb_big;
    private String parent_id;
    private String uid;
    private String from_uid;
    private String fid_org;

    /**
     * java.io.File is not Parcelable and is left out of writeToParcel, so this is null after a
     * parcel round trip.
     */
    private File originFile;//是否加载过高清图
    private int is_shared;

    private boolean showOrigin;//是否以原图显示的
    private boolean isLoading;//是否正在加载

    /**
     * Like showOrigin and isLoading, this flag is not parcelled, so it starts false in a rebuilt
     * copy.
     */
    private boolean isFailed;

    private String thumb_small;

    public String getThumb_small() {
        return thumb_small;
    }

    public void setThumb_small(String thumb_small) {
        this.thumb_small = thumb_small;
    }

    public File getOriginFile() {
        return originFile;
    }

    public void setOriginFile(File originFile) {
        this.originFile = originFile;
    }

    public int getIs_shared() {
        return is_shared;
    }

    public void setIs_shared(int is_shared) {
        this.is_shared = is_shared;
    }

    public String getFrom_uid() {
        return from_uid;
    }

    public void setFrom_uid(String from_uid) {
        this.from_uid = from_uid;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public long getAdd_time() {
        return add_time;
    }

    public void setAdd_time(long add_time) {
        this.add_time = add_time;
    }

    public long getFile_size() {
        return file_size;
    }

    public void setFile_size(long file_size) {
        this.file_size = file_size;
    }

    public String getThumb_big() {
        return thumb_big;
    }

    public void setThumb_big(String thumb_big) {
        this.thumb_big = thumb_big;
    }

    public String getOss_fid() {
        return oss_fid;
    }

    public void setOss_fid(String oss_fid) {
        this.oss_fid = oss_fid;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public boolean isShowOrigin() {
        return showOrigin;
    }

    public void setShowOrigin(boolean showOrigin) {
        this.showOrigin = showOrigin;
    }

    public boolean isLoading() {
        return isLoading;
    }

    /**
     * The setter is named after the property rather than the field, following the isX/setX bean
     * pattern for booleans.
     */
    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public String getDownload_url() {
        return download_url;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public boolean isFailed() {
        return isFailed;
    }

    public void setFailed(boolean failed) {
        isFailed = failed;
    }

    public String getFid_org() {
        return fid_org;
    }

    public void setFid_org(String fid_org) {
        this.fid_org = fid_org;
    }

    @Override
    public int describeContents() {
        // Returns 0 because nothing written carries a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes twelve strings, one int and two longs, in exactly the order the Parcel
        // constructor reads them. For example, swapping add_time and file_size here alone would
        // silently exchange the two values on the reading side.
        dest.writeString(this.oss_fid);
        dest.writeString(this.path);
        dest.writeString(this.fid);
        dest.writeString(this.file_name);
        dest.writeString(this.download_url);
        dest.writeInt(this.error);
        dest.writeString(this.hash);
        dest.writeString(this.thumb);
        dest.writeLong(this.add_time);
        dest.writeLong(this.file_size);
        dest.writeString(this.thumb_big);
        dest.writeString(this.parent_id);
        dest.writeString(this.uid);
        dest.writeString(this.from_uid);
        dest.writeString(this.fid_org);
    }

    /**
     * Leaves strings and originFile null, numbers 0 and every flag false.
     */
    public ImgBrowser() {
    }

    /**
     * Reads the 15 values back in writeToParcel's order. is_shared stays 0, thumb_small and
     * originFile stay null, and all three flags stay false.
     */
    public ImgBrowser(Parcel in) {
        this.oss_fid = in.readString();
        this.path = in.readString();
        this.fid = in.readString();
        this.file_name = in.readString();
        this.download_url = in.readString();
        this.error = in.readInt();
        this.hash = in.readString();
        this.thumb = in.readString();
        this.add_time = in.readLong();
        this.file_size = in.readLong();
        this.thumb_big = in.readString();
        this.parent_id = in.readString();
        this.uid = in.readString();
        this.from_uid = in.readString();
        this.fid_org = in.readString();
    }

    /**
     * The framework looks up this public static CREATOR to rebuild instances. createFromParcel
     * delegates to the Parcel constructor, and newArray returns an array of nulls.
     */
    public static final Creator<ImgBrowser> CREATOR = new Creator<ImgBrowser>() {
        @Override
        public ImgBrowser createFromParcel(Parcel source) {
            return new ImgBrowser(source);
        }

        @Override
        public ImgBrowser[] newArray(int size) {
            return new ImgBrowser[size];
        }
    };
}
