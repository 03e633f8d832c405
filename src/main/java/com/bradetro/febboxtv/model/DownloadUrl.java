/*
 * Describes one file link: its url, ids, name, size, quality, format and HDR flags, playback
 * progress, artist details and alternative qualities. Instances come from JSON through Gson or
 * fastjson, from the nine-argument constructor for online links, or from setters. They travel
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor handle the
 * same thirty-five fields in the same order. scraber_name, download_url_qcode, select and
 * quality_list are skipped, so a copy rebuilt from a parcel has them null or false.
 */
package com.bradetro.febboxtv.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DownloadUrl implements Parcelable {

    private String oss_fid;

    private String download_url;

    private int error;

    private String path;

    private String fid;

    private String file_name;

    private String thumb;

    private int vip_link;

    private String from_uid;

    private String fid_org;

    /**
     * Kept as a long so sizes past 2^31-1 fit, and parcelled with writeLong.
     */
    private long file_size;

    private String quality;

    /**
     * The key default is a Java keyword, so the field has another name and both annotations map it
     * back, letting Gson and fastjson each read and write the key default.
     */
    @SerializedName("default")
    @JSONField(name="default")
    private int isDefault;

    private int vip_only;

    private int is_hdr;

    private int hdr;

    private long add_time;

    private long progress;

    private String reason;

    private String bitrate;

    /**
     * Parcelled as one byte, 1 for true; any nonzero byte reads back as true.
     */
    private boolean hls;

    private int runtime;

    private String imdbId;

    private String parentImdbId;

    private String quality_oss_fid;

    private String share_fid;

    private int is_265;

    /**
     * Parcelled as a byte right after quality_oss_fid, the same way as hls.
     */
    private boolean localFile;

    private String artist_cover;

    private String artist_name;

    private long artist_id;

    /**
     * Read and written under the JSON key fps by both Gson and fastjson.
     */
    @SerializedName("fps")
    @JSONField(name="fps")
    private int frameFps;

    private String real_quality;

    /**
     * An int, separate from the String field bitrate; both are parcelled, at different positions.
     */
    private int bit_rate;

    private int org;

    /**
     * Not parcelled, so a copy made through a Parcel always starts unselected.
     */
    private boolean select;

    /**
     * Not parcelled either, so getQuality_list on a parcelled copy returns null and callers must
     * handle that.
     */
    private ArrayList<DownloadQualityUrl> quality_list;

    /** Name of the source an online link was found by; not parcelled. */
    private String scraber_name;

    /** A second link of an online source; not parcelled. */
    private String download_url_qcode;

    /**
     * Only the nine-argument constructor assigns this; there is no setter, and parcelled copies
     * return null.
     */
    public String getScraber_name() {
        return scraber_name;
    }

    /**
     * No constructor or setter in this class assigns it, and it is not parcelled.
     */
    public String getDownload_url_qcode() {
        return download_url_qcode;
    }

    public long getAdd_time() {
        return add_time;
    }

    public String getArtist_cover() {
        return artist_cover;
    }

    public long getArtist_id() {
        return artist_id;
    }

    public String getArtist_name() {
        return artist_name;
    }

    public int getBit_rate() {
        return bit_rate;
    }

    public String getBitrate() {
        return bitrate;
    }

    public String getDownload_url() {
        return download_url;
    }

    public int getError() {
        return error;
    }

    public String getFid() {
        return fid;
    }

    public String getFid_org() {
        return fid_org;
    }

    public String getFile_name() {
        return file_name;
    }

    public long getFile_size() {
        return file_size;
    }

    public int getFrameFps() {
        return frameFps;
    }

    public String getFrom_uid() {
        return from_uid;
    }

    public int getHdr() {
        return hdr;
    }

    public String getImdbId() {
        return imdbId;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public int getIs_265() {
        return is_265;
    }

    public int getIs_hdr() {
        return is_hdr;
    }

    public int getOrg() {
        return org;
    }

    public String getOss_fid() {
        return oss_fid;
    }

    public String getParentImdbId() {
        return parentImdbId;
    }

    public String getPath() {
        return path;
    }

    public long getProgress() {
        return progress;
    }

    public String getQuality() {
        return quality;
    }

    /**
     * Returns the stored list itself, not a copy, so edits through it change this entry.
     */
    public ArrayList<DownloadQualityUrl> getQuality_list() {
        return quality_list;
    }

    public String getQuality_oss_fid() {
        return quality_oss_fid;
    }

    public String getReal_quality() {
        return real_quality;
    }

    public String getReason() {
        return reason;
    }

    public int getRuntime() {
        return runtime;
    }

    public String getShare_fid() {
        return share_fid;
    }

    public String getThumb() {
        return thumb;
    }

    public int getVip_link() {
        return vip_link;
    }

    public int getVip_only() {
        return vip_only;
    }

    public boolean isHls() {
        return hls;
    }

    public boolean isLocalFile() {
        return localFile;
    }

    public boolean isSelect() {
        return select;
    }

    public void setAdd_time(long add_time) {
        this.add_time = add_time;
    }

    public void setArtist_cover(String artist_cover) {
        this.artist_cover = artist_cover;
    }

    public void setArtist_id(long artist_id) {
        this.artist_id = artist_id;
    }

    public void setArtist_name(String artist_name) {
        this.artist_name = artist_name;
    }

    public void setBit_rate(int bit_rate) {
        this.bit_rate = bit_rate;
    }

    public void setBitrate(String bitrate) {
        this.bitrate = bitrate;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }

    public void setError(int error) {
        this.error = error;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public void setFid_org(String fid_org) {
        this.fid_org = fid_org;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public void setFile_size(long file_size) {
        this.file_size = file_size;
    }

    public void setFrameFps(int frameFps) {
        this.frameFps = frameFps;
    }

    public void setFrom_uid(String from_uid) {
        this.from_uid = from_uid;
    }

    public void setHdr(int hdr) {
        this.hdr = hdr;
    }

    public void setHls(boolean hls) {
        this.hls = hls;
    }

    public void setImdbId(String imdbId) {
        this.imdbId = imdbId;
    }

    /**
     * The parameter has another name because default cannot be an identifier.
     */
    public void setIsDefault(int aDefault) {
        isDefault = aDefault;
    }

    public void setIs_265(int is_265) {
        this.is_265 = is_265;
    }

    public void setIs_hdr(int is_hdr) {
        this.is_hdr = is_hdr;
    }

    public void setLocalFile(boolean localFile) {
        this.localFile = localFile;
    }

    public void setOrg(int org) {
        this.org = org;
    }

    public void setOss_fid(String oss_fid) {
        this.oss_fid = oss_fid;
    }

    public void setParentImdbId(String parentImdbId) {
        this.parentImdbId = parentImdbId;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    /**
     * Keeps the caller's list by reference.
     */
    public void setQuality_list(ArrayList<DownloadQualityUrl> quality_list) {
        this.quality_list = quality_list;
    }

    public void setQuality_oss_fid(String quality_oss_fid) {
        this.quality_oss_fid = quality_oss_fid;
    }

    public void setReal_quality(String real_quality) {
        this.real_quality = real_quality;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setRuntime(int runtime) {
        this.runtime = runtime;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setShare_fid(String share_fid) {
        this.share_fid = share_fid;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setVip_link(int vip_link) {
        this.vip_link = vip_link;
    }

    public void setVip_only(int vip_only) {
        this.vip_only = vip_only;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(oss_fid);
        parcel.writeString(download_url);
        parcel.writeInt(error);
        parcel.writeString(path);
        parcel.writeString(fid);
        parcel.writeString(file_name);
        parcel.writeString(thumb);
        parcel.writeInt(vip_link);
        parcel.writeString(from_uid);
        parcel.writeString(fid_org);
        parcel.writeLong(file_size);
        parcel.writeString(quality);
        parcel.writeInt(isDefault);
        parcel.writeInt(vip_only);
        parcel.writeInt(is_hdr);
        parcel.writeInt(hdr);
        parcel.writeLong(add_time);
        parcel.writeLong(progress);
        parcel.writeString(reason);
        parcel.writeString(bitrate);
        // Booleans go in as one byte, 1 or 0.
        parcel.writeByte((byte) (hls ? 1 : 0));
        parcel.writeInt(runtime);
        parcel.writeString(imdbId);
        parcel.writeString(parentImdbId);
        parcel.writeString(quality_oss_fid);
        parcel.writeByte((byte) (this.localFile ?1 :0));
        parcel.writeString(share_fid);
        parcel.writeString(artist_cover);
        parcel.writeString(artist_name);
        parcel.writeLong(artist_id);
        parcel.writeInt(bit_rate);
        parcel.writeInt(is_265);
        parcel.writeInt(frameFps);
        parcel.writeString(real_quality);
        // org is the last value written, so a field appended here must be read after org in the
        // constructor.
        parcel.writeInt(org);
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild instances and
     * arrays from a Parcel.
     */
    public static final Parcelable.Creator<DownloadUrl> CREATOR = new Parcelable.Creator<DownloadUrl>() {

        @Override
        public DownloadUrl createFromParcel(Parcel parcel) {
            return new DownloadUrl(parcel);
        }

        @Override
        public DownloadUrl[] newArray(int size) {
            // Returns an array of nulls of the requested size for the framework to fill.
            return new DownloadUrl[size];
        }
    };

    /**
     * Reads fields in exactly the order writeToParcel wrote them; the four fields it skips stay
     * null or false.
     */
    public DownloadUrl(Parcel parcel) {
        this.oss_fid = parcel.readString();
        this.download_url = parcel.readString();
        this.error = parcel.readInt();
        this.path = parcel.readString();
        this.fid = parcel.readString();
        this.file_name = parcel.readString();
        this.thumb = parcel.readString();
        this.vip_link = parcel.readInt();
        this.from_uid = parcel.readString();
        this.fid_org = parcel.readString();
        this.file_size = parcel.readLong();
        this.quality = parcel.readString();
        this.isDefault = parcel.readInt();
        this.vip_only = parcel.readInt();
        this.is_hdr = parcel.readInt();
        this.hdr = parcel.readInt();
        this.add_time = parcel.readLong();
        this.progress = parcel.readLong();
        this.reason = parcel.readString();
        this.bitrate = parcel.readString();
        // Any nonzero byte counts as true, matching the 1 written for true.
        this.hls = parcel.readByte() != 0;
        this.runtime = parcel.readInt();
        this.imdbId = parcel.readString();
        this.parentImdbId = parcel.readString();
        this.quality_oss_fid = parcel.readString();
        this.localFile = parcel.readByte() != 0;
        this.share_fid = parcel.readString();
        this.artist_cover = parcel.readString();
        this.artist_name = parcel.readString();
        this.artist_id = parcel.readLong();
        this.bit_rate = parcel.readInt();
        this.is_265 = parcel.readInt();
        this.frameFps = parcel.readInt();
        this.real_quality = parcel.readString();
        this.org = parcel.readInt();

    }

    /**
     * Leaves every field at its Java default (null, 0 or false) until setters or a JSON parser
     * fill it.
     */
    public DownloadUrl() {
    }

    /** The entry the player builds for one online link (empty strings where it has no value). */
    public DownloadUrl(String path, String quality, String download_url, String file_name, String oss_fid,
                       String scraber_name, String quality_oss_fid, String fid, String from_uid) {
        // Only these nine fields are set; numbers stay 0 and flags false, so getError returns 0
        // and isHls returns false.
        this.path = path;
        this.quality = quality;
        this.download_url = download_url;
        this.file_name = file_name;
        this.oss_fid = oss_fid;
        // Kept only on this instance, because writeToParcel never writes scraber_name.
        this.scraber_name = scraber_name;
        this.quality_oss_fid = quality_oss_fid;
        this.fid = fid;
        this.from_uid = from_uid;
    }
}
