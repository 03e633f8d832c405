/*
 * A Room entity whose rows each hold one saved play position; Room builds a row through the empty
 * constructor and the setters, and reads it back through the getters. Fid and uid are the only
 * nullable columns, and the long columns start at 0 in a new object.
 */
package com.bradetro.febboxtv.model;

import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Local play position of one file for one user, looked up by the pair FID and UID; LAST_TIME is in
 * seconds.
 */
@Entity(tableName = "VIDEO_PLAY_PROGRESS")
public class VideoPlayProgress {

    /**
     * Boxed so that a new row can hold null, which lets the database pick the id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    private Long id;

    @ColumnInfo(name = "PROGRESS")
    private long progress;

    @Nullable
    @ColumnInfo(name = "FID")
    private String fid;

    @Nullable
    @ColumnInfo(name = "UID")
    private String uid;

    @ColumnInfo(name = "LAST_TIME")
    private long lastTime;

    @ColumnInfo(name = "DURATION")
    private long duration;

    /**
     * Room needs this constructor, since every field is filled afterwards through its setter.
     */
    public VideoPlayProgress() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getProgress() {
        return progress;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }

    @Nullable
    public String getFid() {
        return fid;
    }

    public void setFid(@Nullable String fid) {
        this.fid = fid;
    }

    @Nullable
    public String getUid() {
        return uid;
    }

    public void setUid(@Nullable String uid) {
        this.uid = uid;
    }

    public long getLastTime() {
        return lastTime;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
