package com.bradetro.febboxtv.model;

import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The preview mode (list, grid, ...) chosen for one folder (FID); MANUAL marks a choice the user
 * made rather than a default.
 */
@Entity(tableName = "FILE_PREVIEW_MODE")
public class FilePreviewMode {

    /**
     * Null until Room inserts the row and assigns a key; this entity gives FID no unique index, so
     * keeping one row per folder rests on the callers.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    private Long id;

    @Nullable
    @ColumnInfo(name = "FID")
    private String fid;

    @Nullable
    @ColumnInfo(name = "MODE")
    private String mode;

    /**
     * A primitive boolean, so the column is NOT NULL and is stored as 0 or 1; a new object starts
     * as false, not manual.
     */
    @ColumnInfo(name = "MANUAL")
    private boolean manual;

    public FilePreviewMode() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Nullable
    public String getFid() {
        return fid;
    }

    public void setFid(@Nullable String fid) {
        this.fid = fid;
    }

    @Nullable
    public String getMode() {
        return mode;
    }

    public void setMode(@Nullable String mode) {
        this.mode = mode;
    }

    // Kotlin callers read the flag both as isManual and as manual.
    public boolean isManual() {
        return manual;
    }

    public boolean getManual() {
        return manual;
    }

    public void setManual(boolean manual) {
        this.manual = manual;
    }
}
