/*
 * A Room entity for table USER_INFO_JSON. It keeps a user's info as one raw JSON string alongside
 * its uid and a main-account flag.
 */
package com.bradetro.febboxtv.model;

import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * No index is declared, so the schema does not stop several rows from sharing a uid or from all
 * being marked as the main account.
 */
@Entity(tableName = "USER_INFO_JSON")
public class UserInfoJson {

    @PrimaryKey(autoGenerate = true)//设置主键，并且自增长
    @ColumnInfo(name = "_id")
    private Long id;

    @ColumnInfo(name = "MAIN_ACCOUNT")
    private boolean mainAccount;//是否是主账号


    @ColumnInfo(name = "UID")
    @Nullable
    private String uid;

    @Nullable
    @ColumnInfo(name = "INFO_JSON")
    private String infoJson;

    @Ignore
    public UserInfoJson(@Nullable String infoJson, boolean mainAccount, @Nullable String uid) {
        this.infoJson = infoJson;
        this.mainAccount = mainAccount;
        this.uid = uid;
    }

    public UserInfoJson() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public boolean isMainAccount() {
        return mainAccount;
    }

    public void setMainAccount(boolean mainAccount) {
        this.mainAccount = mainAccount;
    }

    @Nullable
    public String getUid() {
        return uid;
    }

    public void setUid(@Nullable String uid) {
        this.uid = uid;
    }

    @Nullable
    public String getInfoJson() {
        return infoJson;
    }

    public void setInfoJson(@Nullable String infoJson) {
        this.infoJson = infoJson;
    }
}
