/*
 * Holds a user's account profile and storage-quota figures as a mutable bean, with two nested
 * value types for the itemised extra-quota entries and the family-space members. Every value goes
 * in through a setter and comes out through the matching getter, with no computation, validation
 * or cross-field checks. Any total read back is therefore only what a caller stored, not a sum of
 * the parts. The two lists start empty and are handed out and taken in by reference, so callers
 * share the same list object with this instance.
 */
package com.bradetro.febboxtv.model;

import java.util.ArrayList;
import java.util.List;

public class UserInfoModel {
    /**
     * Stored as a double, so fractional amounts keep their decimals but are subject to binary
     * floating-point rounding.
     */
    private double amount;
    private String avatar;
    /**
     * The only field with a non-default starting value: a fresh instance reports avatar version 1,
     * while every other number starts at 0 and every object field at null.
     */
    private int avatarVersion = 1;
    /**
     * Boxed Boolean, so it stays null until set; unboxing getMainAccount() into a plain boolean
     * before a value is stored throws NullPointerException.
     */
    private Boolean mainAccount;
    private String country;
    private String email;
    /**
     * No unit or epoch is enforced for any time field; expire_time and uid_v2_exp are long while
     * reg_time and last_activity are int, and each is stored exactly as given.
     */
    private long expire_time;
    private int family;
    private long family_quota_total;
    /**
     * Kept as an int flag rather than a boolean, so any int is accepted and the class itself never
     * interprets the value.
     */
    private int is_vip;
    private int last_activity;
    private String login_token;
    private String nickname;
    /**
     * None of the quota figures is derived from another: quota_total is not computed from quota,
     * quota_vip or quota_extra, and quota_used is never checked against any total.
     */
    private long quota;
    private long quota_extra;
    /**
     * Initialised to an empty list so getQuota_extra_list() returns a non-null, mutable list on a
     * fresh instance; only an explicit setQuota_extra_list(null) can make it null.
     */
    private List<ExtraSpace> quota_extra_list = new ArrayList<>();
    /**
     * Same empty-list default as quota_extra_list, so getQuota_family() is non-null until a setter
     * replaces it.
     */
    private List<FamilySpace> quota_family = new ArrayList();
    private long quota_saved;
    private long quota_total;
    private long quota_used;
    private long quota_vip;
    private int reg_time;
    private String region;
    private String session_key;
    private String sk_ver;
    private String timezone;
    private String uid_org;
    private String uid_v2;
    private long uid_v2_exp;
    private String username;
    private String vip_banner;

    /**
     * One itemised extra-quota grant with its own quota amount, add time and end time; nothing
     * ties the sum of these entries' quotas to the outer object's quota_extra. Being static, it
     * can be created without an outer instance.
     */
    public static class ExtraSpace {
        private long add_time;
        private long end_time;
        private long quota;
        private String remark;
        private String type;

        public long getAdd_time() {
            return this.add_time;
        }

        public long getEnd_time() {
            return this.end_time;
        }

        public long getQuota() {
            return this.quota;
        }

        public String getRemark() {
            return this.remark;
        }

        public String getType() {
            return this.type;
        }

        public void setAdd_time(long add_time) {
            this.add_time = add_time;
        }

        public void setEnd_time(long end_time) {
            this.end_time = end_time;
        }

        public void setQuota(long quota) {
            this.quota = quota;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * One member entry in the family-space list. It carries both a numeric quota_used and a
     * separate usedSpace string, which are stored independently and never reconciled.
     */
    public static class FamilySpace {
        private String avatar;
        private String email;
        /**
         * Int flag stored as given; the class does not limit it to 0 or 1.
         */
        private int is_master;
        private long join_time;
        private long quota;
        private long quota_used;
        private String uid;
        private String usedSpace;
        private String username;

        public String getAvatar() {
            return this.avatar;
        }

        public String getEmail() {
            return this.email;
        }

        public int getIs_master() {
            return this.is_master;
        }

        public long getJoin_time() {
            return this.join_time;
        }

        public long getQuota() {
            return this.quota;
        }

        public long getQuota_used() {
            return this.quota_used;
        }

        public String getUid() {
            return this.uid;
        }

        public String getUsedSpace() {
            return this.usedSpace;
        }

        public String getUsername() {
            return this.username;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setIs_master(int is_master) {
            this.is_master = is_master;
        }

        public void setJoin_time(long join_time) {
            this.join_time = join_time;
        }

        public void setQuota(long quota) {
            this.quota = quota;
        }

        public void setQuota_used(long quota_used) {
            this.quota_used = quota_used;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setUsedSpace(String usedSpace) {
            this.usedSpace = usedSpace;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }

    public double getAmount() {
        return this.amount;
    }

    public String getAvatar() {
        return this.avatar;
    }

    public int getAvatarVersion() {
        return this.avatarVersion;
    }

    public String getCountry() {
        return this.country;
    }

    public String getEmail() {
        return this.email;
    }

    public long getExpire_time() {
        return this.expire_time;
    }

    public int getFamily() {
        return this.family;
    }

    public long getFamily_quota_total() {
        return this.family_quota_total;
    }

    public int getIs_vip() {
        return this.is_vip;
    }

    public int getLast_activity() {
        return this.last_activity;
    }

    public String getLogin_token() {
        return this.login_token;
    }

    /**
     * May return null, because mainAccount has no default and setMainAccount accepts null.
     */
    public Boolean getMainAccount() {
        return this.mainAccount;
    }

    public String getNickname() {
        return this.nickname;
    }

    public long getQuota() {
        return this.quota;
    }

    public long getQuota_extra() {
        return this.quota_extra;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the result
     * changes this object.
     */
    public List<ExtraSpace> getQuota_extra_list() {
        return this.quota_extra_list;
    }

    /**
     * Returns the live list, as getQuota_extra_list does, so changes made through the result show
     * up on later calls.
     */
    public List<FamilySpace> getQuota_family() {
        return this.quota_family;
    }

    public long getQuota_saved() {
        return this.quota_saved;
    }

    public long getQuota_total() {
        return this.quota_total;
    }

    public long getQuota_used() {
        return this.quota_used;
    }

    public long getQuota_vip() {
        return this.quota_vip;
    }

    public int getReg_time() {
        return this.reg_time;
    }

    public String getRegion() {
        return this.region;
    }

    public String getSession_key() {
        return this.session_key;
    }

    public String getSk_ver() {
        return this.sk_ver;
    }

    public String getTimezone() {
        return this.timezone;
    }

    public String getUid_org() {
        return this.uid_org;
    }

    public String getUid_v2() {
        return this.uid_v2;
    }

    public long getUid_v2_exp() {
        return this.uid_v2_exp;
    }

    public String getUsername() {
        return this.username;
    }

    public String getVip_banner() {
        return this.vip_banner;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Overwrites the default of 1; any int, including 0 or a negative value, is accepted.
     */
    public void setAvatarVersion(int avatarVersion) {
        this.avatarVersion = avatarVersion;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setExpire_time(long expire_time) {
        this.expire_time = expire_time;
    }

    public void setFamily(int family) {
        this.family = family;
    }

    public void setFamily_quota_total(long family_quota_total) {
        this.family_quota_total = family_quota_total;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public void setLast_activity(int last_activity) {
        this.last_activity = last_activity;
    }

    public void setLogin_token(String login_token) {
        this.login_token = login_token;
    }

    public void setMainAccount(Boolean mainAccount) {
        this.mainAccount = mainAccount;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setQuota(long quota) {
        this.quota = quota;
    }

    public void setQuota_extra(long quota_extra) {
        this.quota_extra = quota_extra;
    }

    /**
     * Keeps the caller's list reference as given, so later changes the caller makes to that list
     * show through getQuota_extra_list(); passing null replaces the empty default with null.
     */
    public void setQuota_extra_list(List<ExtraSpace> quota_extra_list) {
        this.quota_extra_list = quota_extra_list;
    }

    /**
     * Stores the reference without copying, with the same sharing and null behaviour as
     * setQuota_extra_list.
     */
    public void setQuota_family(List<FamilySpace> quota_family) {
        this.quota_family = quota_family;
    }

    public void setQuota_saved(long quota_saved) {
        this.quota_saved = quota_saved;
    }

    public void setQuota_total(long quota_total) {
        this.quota_total = quota_total;
    }

    public void setQuota_used(long quota_used) {
        this.quota_used = quota_used;
    }

    public void setQuota_vip(long quota_vip) {
        this.quota_vip = quota_vip;
    }

    public void setReg_time(int reg_time) {
        this.reg_time = reg_time;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setSession_key(String session_key) {
        this.session_key = session_key;
    }

    public void setSk_ver(String sk_ver) {
        this.sk_ver = sk_ver;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public void setUid_org(String uid_org) {
        this.uid_org = uid_org;
    }

    public void setUid_v2(String uid_v2) {
        this.uid_v2 = uid_v2;
    }

    public void setUid_v2_exp(long uid_v2_exp) {
        this.uid_v2_exp = uid_v2_exp;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setVip_banner(String vip_banner) {
        this.vip_banner = vip_banner;
    }
}
