package com.bradetro.febboxtv.model;

import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * The unique index allows at most one row per non-null IMDB_ID. SQLite treats NULLs as distinct,
 * so several rows with a null id can coexist.
 */
@Entity(tableName = "SEASON_SELECT", indices = {@Index(value = {"IMDB_ID"}, unique = true,name = "IDX_SEASON_SELECT_IMDB_ID")})
public class SeasonSelect {

    @PrimaryKey(autoGenerate = true) //设置主键，并且自增长
    @ColumnInfo(name = "_id")
    private Long id;

    @Nullable
    @ColumnInfo(name = "IMDB_ID")
    String imdbId;//imdbId

    @ColumnInfo(name = "SEASON")
    int season;//季数

    // @Ignore makes Room build rows through the no-argument constructor. This one is for callers
    // and leaves id null.
    @Ignore
    public SeasonSelect(String imdbId, int season) {
        this.imdbId = imdbId;
        this.season = season;
    }

    public SeasonSelect() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Nullable
    public String getImdbId() {
        return imdbId;
    }

    public void setImdbId(@Nullable String imdbId) {
        this.imdbId = imdbId;
    }

    public int getSeason() {
        return season;
    }

    public void setSeason(int season) {
        this.season = season;
    }
}
