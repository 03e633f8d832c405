package com.bradetro.febboxtv.model;

import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The sort order chosen for one folder (FID), such as "name_asc".
 */
@Entity(tableName = "FILE_SORT_MODE")
public class FileSortMode {

    /**
     * A boxed Long, so it stays null until the row is inserted and Room assigns the key.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    private Long id;

    @Nullable
    @ColumnInfo(name = "FID")
    private String fid;

    @Nullable
    @ColumnInfo(name = "SORT")
    private String sort;

    public FileSortMode() {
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

    public String getSort() {
        return sort;
    }

    public void setSort(@Nullable String sort) {
        this.sort = sort;
    }
}
