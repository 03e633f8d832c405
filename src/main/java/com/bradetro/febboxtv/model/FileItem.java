/*
 * Holds one file or folder entry as a mutable bean. It mixes server-side attributes (ids, names,
 * size, timestamps, thumbnails, share and collect data, season and episode) with client-side state
 * (selection, upload and download progress, display strings, a local path and a cached download
 * address). Values enter through setters, or through a JSON library that fills the fields, and
 * leave through getters. Implementing Parcelable lets an instance cross Android component
 * boundaries: writeToParcel flattens a fixed sequence of fields, and the Parcel constructor,
 * reached through CREATOR, reads that same sequence back in the same order.
 */
package com.bradetro.febboxtv.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;

import java.util.UUID;

/**
 * Fields are reached through plain getters and setters that store and return values without checks
 * or conversion.
 */
public class FileItem implements Parcelable {

    /**
     * Leaves every field at its Java default (null, 0 or false) except uuid, whose initializer
     * gives each new instance a random value. A JSON parser that builds objects through this
     * constructor starts from that state before filling fields.
     */
    public FileItem() {
    }


    /**
     * This display string is parceled, unlike fileSizeFormat and fileTimeFormat. A copy rebuilt
     * from a Parcel therefore keeps this value but loses those two.
     */
    private String addTimeFormat;

    public String getAddTimeFormat() {
        return addTimeFormat;
    }

    public void setAddTimeFormat(String addTimeFormat) {
        this.addTimeFormat = addTimeFormat;
    }

    private String thumb;

    private String uid;
    private String path;
    //标题
    private String file_name;
    private String parent_id;
    private String thumb_small;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    private String title;

    public String getAlbum() {
        return album;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    private String album;


    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    private String artist;

    public String getThumb_big() {
        return thumb_big;
    }

    public void setThumb_big(String thumb_big) {
        this.thumb_big = thumb_big;
    }

    public String getCollect_share_fid() {
        return collect_share_fid;
    }

    public void setCollect_share_fid(String collect_share_fid) {
        this.collect_share_fid = collect_share_fid;
    }

    private String collect_share_fid;

    private String thumb_big;
    private String hash_type;
    private String fid_org;
    private String fid;

    public String getCollect_from_uid() {
        return collect_from_uid;
    }

    public void setCollect_from_uid(String collect_from_uid) {
        this.collect_from_uid = collect_from_uid;
    }

    private String collect_from_uid;

    public String getHash_type() {
        return hash_type;
    }

    public void setHash_type(String hash_type) {
        this.hash_type = hash_type;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    private String remark;


    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }


    public String getFid_org() {
        return fid_org;
    }

    public void setFid_org(String fid_org) {
        this.fid_org = fid_org;
    }

    public int getIs_shared() {
        return is_shared;
    }

    public void setIs_shared(int is_shared) {
        this.is_shared = is_shared;
    }

    /**
     * Kept as an int, like read_only, is_collect and is_dir, and copied through the parcel as an
     * int. No code here reads a specific meaning into its values.
     */
    private int is_shared;

    private int total_download;


    public int getRead_only() {
        return read_only;
    }

    public void setRead_only(int read_only) {
        this.read_only = read_only;
    }

    private int read_only;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }


    private long update_time;
    private long add_time;

    public String getFileSizeFormat() {
        return fileSizeFormat;
    }

    public void setFileSizeFormat(String fileSizeFormat) {
        this.fileSizeFormat = fileSizeFormat;
    }

    private String fileSizeFormat;


    public String getFileTimeFormat() {
        return fileTimeFormat;
    }

    public void setFileTimeFormat(String fileTimeFormat) {
        this.fileTimeFormat = fileTimeFormat;
    }

    private String fileTimeFormat;

    private long file_size;
    private int is_dir;

    public String getParentFid() {
        return parentFid;
    }

    public void setParentFid(String parentFid) {
        this.parentFid = parentFid;
    }

    private String parentFid;

    public String getParentFileName() {
        return parentFileName;
    }

    public void setParentFileName(String parentFileName) {
        this.parentFileName = parentFileName;
    }

    private String parentFileName;

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }


    public String getSub_fid() {
        return sub_fid;
    }

    public void setSub_fid(String sub_fid) {
        this.sub_fid = sub_fid;
    }

    private String sub_fid;


    /**
     * The status constants share one value space: NORMAL is 1, UPLOADING is 2 and DOWNLOADING is
     * 3. uploadStatus and downloadStatus are plain ints that start at 0, which equals none of
     * these constants until a setter assigns one.
     */
    public static final int NORMAL = 1;

    public static final int UPLOADING = 2;

    public int getUploadStatus() {
        return uploadStatus;
    }

    public void setUploadStatus(int uploadStatus) {
        this.uploadStatus = uploadStatus;
    }

    private int uploadStatus;


    public static final int DOWNLOADING = 3;

    public int getDownloadStatus() {
        return downloadStatus;
    }

    public void setDownloadStatus(int downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    private int downloadStatus;


    private int viewType;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Written first in the parcel as a single byte, 1 for true and 0 for false, so selection state
     * survives the transfer. The flags more and download are not written and come back false.
     */
    private boolean selected;


    public boolean isMore() {
        return more;
    }

    public void setMore(boolean more) {
        this.more = more;
    }

    private boolean more;

    public long getUploadingSize() {
        return uploadingSize;
    }

    public void setUploadingSize(long uploadingSize) {
        this.uploadingSize = uploadingSize;
    }

    /**
     * uploadingSize and lastUploadingSize both travel through the parcel as longs. Nothing in this
     * class relates the two values, so any comparison between them is left to callers.
     */
    private long uploadingSize;

    public boolean isDownload() {
        return download;
    }

    public void setDownload(boolean download) {
        this.download = download;
    }

    private boolean download;


    public String getFrom_uid() {
        return from_uid;
    }

    public void setFrom_uid(String from_uid) {
        this.from_uid = from_uid;
    }

    private String from_uid;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    private String url;
    private String hash;


    public String getPercentFormat() {
        return percentFormat;
    }

    public void setPercentFormat(String percentFormat) {
        this.percentFormat = percentFormat;
    }

    private String percentFormat;


    public String getDurationFormat() {
        return durationFormat;
    }

    public void setDurationFormat(String durationFormat) {
        this.durationFormat = durationFormat;
    }

    private String durationFormat;


    private String oss_fid;
    private String search_from_fid;
    private String search_from_uid;


    public String getBind_imdb_id() {
        return bind_imdb_id;
    }

    public void setBind_imdb_id(String bind_imdb_id) {
        this.bind_imdb_id = bind_imdb_id;
    }

    public IMDBInfo getBind_imdb_info() {
        return bind_imdb_info;
    }

    public void setBind_imdb_info(IMDBInfo bind_imdb_info) {
        this.bind_imdb_info = bind_imdb_info;
    }

    /**
     * writeParcelable and readParcelable accept a null reference. An entry with no bound IMDBInfo,
     * or with no VideoProgress, therefore round-trips as null.
     */
    private IMDBInfo bind_imdb_info;
    private String bind_imdb_id;
    private int is_collect;

    public VideoProgress getVideo_progress() {
        return video_progress;
    }

    public void setVideo_progress(VideoProgress video_progress) {
        this.video_progress = video_progress;
    }

    private VideoProgress video_progress;
    private int season;
    private int episode;

    public String getShare_fid() {
        return share_fid;
    }

    public void setShare_fid(String share_fid) {
        this.share_fid = share_fid;
    }

    private String share_fid;
    private int thumb_big_height;

    /**
     * Neither downloadUrl nor downloadUrlTime is written to the parcel. A copy rebuilt from a
     * Parcel has a null address and a time of 0.
     */
    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public long getDownloadUrlTime() {
        return downloadUrlTime;
    }

    public void setDownloadUrlTime(long downloadUrlTime) {
        this.downloadUrlTime = downloadUrlTime;
    }

    //下载文件返回的下载地址
    private String downloadUrl;
    //获取到下载地址的时间 用与记录是否是更新的
    private long downloadUrlTime;

    public int getThumb_big_height() {
        return thumb_big_height;
    }

    public void setThumb_big_height(int thumb_big_height) {
        this.thumb_big_height = thumb_big_height;
    }

    public int getThumb_big_width() {
        return thumb_big_width;
    }

    public void setThumb_big_width(int thumb_big_width) {
        this.thumb_big_width = thumb_big_width;
    }

    private int thumb_big_width;

    public int getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    public long getRuntime() {
        return runtime;
    }

    public void setRuntime(long runtime) {
        this.runtime = runtime;
    }

    private long runtime;

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public long getAdd_time() {
        return add_time;
    }

    public void setAdd_time(long add_time) {
        this.add_time = add_time;
    }

    public long getLast_open_time() {
        return last_open_time;
    }

    public void setLast_open_time(long last_open_time) {
        this.last_open_time = last_open_time;
    }

    /**
     * last_open_time, play_count, is_delete, auto_delete_time, search_from_fid, search_from_uid,
     * parentFid, parentFileName and parentFromUid are also outside the parcel. They reset to their
     * defaults on the receiving side.
     */
    private long last_open_time;

    public int getPlay_count() {
        return play_count;
    }

    public void setPlay_count(int play_count) {
        this.play_count = play_count;
    }

    private int play_count;

    public String getSearch_from_fid() {
        return search_from_fid;
    }

    public void setSearch_from_fid(String search_from_fid) {
        this.search_from_fid = search_from_fid;
    }

    public String getSearch_from_uid() {
        return search_from_uid;
    }

    public void setSearch_from_uid(String search_from_uid) {
        this.search_from_uid = search_from_uid;
    }

    public String getOss_fid() {
        return oss_fid;
    }

    public void setOss_fid(String oss_fid) {
        this.oss_fid = oss_fid;
    }

    public long getFile_size() {
        return file_size;
    }

    public void setFile_size(long file_size) {
        this.file_size = file_size;
    }

    public long getLastUploadingSize() {
        return lastUploadingSize;
    }

    public void setLastUploadingSize(long lastUploadingSize) {
        this.lastUploadingSize = lastUploadingSize;
    }

    private long lastUploadingSize;
    private String localPath;

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    /**
     * Sets only the name. All other fields keep their defaults, and uuid still gets a fresh random
     * value from its initializer.
     */
    public FileItem(String file_name) {
        this.file_name = file_name;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }


    public long getIs_delete() {
        return is_delete;
    }

    public void setIs_delete(long is_delete) {
        this.is_delete = is_delete;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    private long is_delete;

    private String parentFromUid;

    public String getParentFromUid() {
        return parentFromUid;
    }

    public void setParentFromUid(String parentFromUid) {
        this.parentFromUid = parentFromUid;
    }

    public boolean isMediaComplete() {
        return mediaComplete;
    }

    public void setMediaComplete(boolean mediaComplete) {
        this.mediaComplete = mediaComplete;
    }

    private boolean mediaComplete;
    private long auto_delete_time;

    public long getAuto_delete_time() {
        return auto_delete_time;
    }

    public void setAuto_delete_time(long auto_delete_time) {
        this.auto_delete_time = auto_delete_time;
    }

    public int getEpisode() {
        return episode;
    }

    public void setEpisode(int episode) {
        this.episode = episode;
    }

    public int getSeason() {
        return season;
    }

    public void setSeason(int season) {
        this.season = season;
    }

    public String getThumb_small() {
        return thumb_small;
    }

    public void setThumb_small(String thumb_small) {
        this.thumb_small = thumb_small;
    }


    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }


    public int getTotal_download() {
        return total_download;
    }

    public void setTotal_download(int total_download) {
        this.total_download = total_download;
    }

    public String getQuality() {
        return quality;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    private String quality;


    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public int getIs_dir() {
        return is_dir;
    }

    public void setIs_dir(int is_dir) {
        this.is_dir = is_dir;
    }

    /**
     * Assigned before any constructor body runs, so each instance gets its own random value.
     * setUuid, a parsed value or the Parcel constructor can overwrite it. Because uuid is
     * parceled, a copy made through CREATOR keeps the sender's id rather than getting a new one.
     */
    private String uuid = UUID.randomUUID().toString();

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public int getShowCustomThumb() {
        return showCustomThumb;
    }

    public void setShowCustomThumb(int showCustomThumb) {
        this.showCustomThumb = showCustomThumb;
    }

    /**
     * Both annotations map the JSON key is_custom_thumb onto this field, one for fastjson and one
     * for Gson, so the Java name can differ from the wire name. The other fields carry no such
     * mapping.
     */
    @JSONField(
            name = "is_custom_thumb"
    )
    @SerializedName(
            value = "is_custom_thumb"
    )
    private int showCustomThumb;

    /**
     * Returns 0 because none of the flattened fields is a file descriptor, which is the only
     * special content this bitmask can report.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A Parcel stores values by position only, without names, so this write order and the read
     * order in the Parcel constructor must stay identical. For example, writing one extra int
     * after is_collect without a matching read would make episode receive that int and season
     * receive the old episode. Every later field would then shift by one.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans go out as bytes because the constructor reads them back with readByte and
        // compares each with zero.
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeByte((byte) (mediaComplete ? 1 : 0));
        dest.writeString(oss_fid);
        dest.writeString(hash);
        dest.writeString(remark);
        dest.writeString(url);
        dest.writeString(fid);
        dest.writeString(parent_id);
        dest.writeString(hash_type);
        dest.writeLong(update_time);
        dest.writeInt(total_download);
        dest.writeLong(add_time);
        dest.writeLong(file_size);
        dest.writeInt(uploadStatus);
        dest.writeInt(downloadStatus);
        dest.writeString(path);
        dest.writeString(uid);
        dest.writeString(file_name);
        dest.writeInt(is_dir);
        dest.writeInt(viewType);
        dest.writeLong(uploadingSize);
        dest.writeString(thumb);
        dest.writeString(addTimeFormat);
        dest.writeString(localPath);

        dest.writeString(thumb_big);
        dest.writeString(thumb_small);
        dest.writeInt(is_shared);
        dest.writeString(fid_org);
        dest.writeInt(read_only);
        dest.writeString(from_uid);
        dest.writeLong(lastUploadingSize);
        dest.writeString(sub_fid);
        dest.writeString(bind_imdb_id);
        dest.writeInt(is_collect);

        dest.writeInt(episode);
        dest.writeInt(season);
        dest.writeInt(thumb_big_height);
        dest.writeInt(thumb_big_width);
        dest.writeInt(showCustomThumb);
        dest.writeLong(runtime);
        dest.writeString(quality);
        dest.writeString(share_fid);
        dest.writeString(collect_from_uid);
        dest.writeString(collect_share_fid);
        dest.writeString(uuid);
        dest.writeString(durationFormat);
        dest.writeString(percentFormat);
        // flags is passed on to the nested objects, so they see the same write context as this
        // item, such as a return-value flag.
        dest.writeParcelable(video_progress, flags);
        dest.writeParcelable(bind_imdb_info, flags);
        //唱片相关
        dest.writeString(title);
        // The closing three strings are read back in the same order (title, artist, album) at the
        // end of the constructor. A field added after them needs its read added after album as
        // well.
        dest.writeString(artist);
        dest.writeString(album);
    }

    /**
     * Rebuilds an item from a Parcel filled by writeToParcel, reading each value in exactly the
     * order it was written. Fields outside that sequence stay at their defaults.
     */
    public FileItem(Parcel in) {
        // Any non-zero byte counts as true, matching the 1 or 0 written for selected and
        // mediaComplete.
        selected = in.readByte() != 0;
        mediaComplete = in.readByte() != 0;
        oss_fid = in.readString();
        hash = in.readString();
        remark = in.readString();
        url = in.readString();
        fid = in.readString();
        parent_id = in.readString();
        hash_type = in.readString();
        update_time = in.readLong();
        total_download = in.readInt();
        add_time = in.readLong();
        file_size = in.readLong();
        uploadStatus = in.readInt();
        downloadStatus = in.readInt();
        path = in.readString();
        uid = in.readString();
        file_name = in.readString();
        is_dir = in.readInt();
        viewType = in.readInt();
        uploadingSize = in.readLong();
        thumb = in.readString();
        addTimeFormat = in.readString();
        localPath = in.readString();

        thumb_big = in.readString();
        thumb_small = in.readString();
        is_shared = in.readInt();
        fid_org = in.readString();
        read_only = in.readInt();
        from_uid = in.readString();
        lastUploadingSize = in.readLong();
        sub_fid = in.readString();
        bind_imdb_id = in.readString();
        is_collect = in.readInt();

        episode = in.readInt();
        season = in.readInt();
        thumb_big_height = in.readInt();
        thumb_big_width = in.readInt();
        showCustomThumb = in.readInt();
        runtime = in.readLong();
        quality = in.readString();
        share_fid = in.readString();
        collect_from_uid = in.readString();
        collect_share_fid = in.readString();
        // Replaces the random uuid that the field initializer has just assigned. The rebuilt item
        // thus keeps the identity of the one that was written.
        uuid = in.readString();
        durationFormat = in.readString();
        percentFormat = in.readString();
        // Each nested type's own class loader is supplied so the Parcel can locate that class's
        // creator when rebuilding it. A null written for the field reads back as null.
        video_progress = in.readParcelable(VideoProgress.class.getClassLoader());
        bind_imdb_info = in.readParcelable(IMDBInfo.class.getClassLoader());
        title = in.readString();
        artist = in.readString();
        album = in.readString();
    }

    /**
     * Android finds this public static field by the name CREATOR when unparceling FileItem values,
     * lists or arrays. createFromParcel simply delegates to the Parcel constructor.
     */
    public static final Creator<FileItem> CREATOR = new Creator<FileItem>() {
        @Override
        public FileItem createFromParcel(Parcel in) {
            return new FileItem(in);
        }

        @Override
        public FileItem[] newArray(int size) {
            return new FileItem[size];
        }
    };
}
