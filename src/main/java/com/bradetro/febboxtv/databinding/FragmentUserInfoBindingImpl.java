/*
 * Binds a user-info layout to a UserInfoViewModel: the username goes into tvNickname, the VIP flag
 * is passed to goneUnless for ivVip and tvExpiredTime, and the expiredTime and versionName strings
 * go into tvExpiredTime and mboundView1. setVm and the listeners in four local slots (0 userInfo
 * LiveData, 1 vm, 2 expiredTime, 3 versionName) set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits and recomputes only the groups they touch.
 * Every read and write of mDirtyFlags happens under the instance lock.
 */
package com.bradetro.febboxtv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentUserInfoBindingImpl extends FragmentUserInfoBinding {

    /**
     * Null because the layout has no included layouts for mapBindings to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each listed id to its slot in the bindings array, covering slots 5 to 18; slots 0
        // to 4 are not listed and are located through layout tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131427787, 5);
        sViewsWithIds.put(2131427888, 6);
        sViewsWithIds.put(2131427849, 7);
        sViewsWithIds.put(2131427851, 8);
        sViewsWithIds.put(2131428618, 9);
        sViewsWithIds.put(2131427545, 10);
        sViewsWithIds.put(2131427456, 11);
        sViewsWithIds.put(2131427990, 12);
        sViewsWithIds.put(2131427923, 13);
        sViewsWithIds.put(2131427912, 14);
        sViewsWithIds.put(2131428271, 15);
        sViewsWithIds.put(2131428596, 16);
        sViewsWithIds.put(2131427932, 17);
        sViewsWithIds.put(2131427909, 18);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    /**
     * Bits: 0x1 userInfo value, 0x2 vm, 0x4 expiredTime, 0x8 versionName, 0x10 full refresh. The
     * field starts at -1 (all bits set) until the constructor's invalidateAll replaces it with
     * 0x10.
     */
    private long mDirtyFlags = -1L;

    public FragmentUserInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the size of the bindings array, slots 0 to 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentUserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of local observable slots, matching indices 0 to 3 used by onFieldChange
        // and the registration calls.
        super(bindingComponent, root, 4
            , (com.bradetro.febboxtv.view.widget.UserAvatarView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ProgressBar) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[9]
            );
        // These views sit in tag-located slots 0 to 4; each tag is cleared once mapping has found
        // the view.
        this.ivVip.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvExpiredTime.setTag(null);
        this.tvNickname.setTag(null);
        // Links this binding to the root view so lookups through the root return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x10 lies inside every mask tested in executeBindings
                // (0x13, 0x16, 0x1a), so all three groups recompute.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 3 is accepted; any other id returns false, so the caller learns that
        // nothing was set.
        boolean variableSet = true;
        // variable id of "vm"
        if (3 == variableId) {
            setVm((com.bradetro.febboxtv.view.page.UserInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.bradetro.febboxtv.view.page.UserInfoViewModel Vm) {
        // Registers the new vm in slot 1, replacing the previous one, so its change notifications
        // reach onChangeVm; a null vm just leaves the slot empty.
        updateRegistration(1, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Example: 0x2 matches 0x13, 0x16 and 0x1a, so a new vm refreshes username, VIP
            // visibility, expiry text and version.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index passed to updateRegistration or
        // updateLiveDataRegistration; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmUserInfo((com.bradetro.febboxtv.livedata.UserInfoLiveData) object, fieldId);
            case 1 :
                return onChangeVm((com.bradetro.febboxtv.view.page.UserInfoViewModel) object, fieldId);
            case 2 :
                return onChangeVmExpiredTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmVersionName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmUserInfo(com.bradetro.febboxtv.livedata.UserInfoLiveData VmUserInfo, int fieldId) {
        // Only fieldId 0 sets the bit; any other id returns false, and no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVm(com.bradetro.febboxtv.view.page.UserInfoViewModel Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmExpiredTime(androidx.databinding.ObservableField<java.lang.String> VmExpiredTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x4 matches only mask 0x16, so an expiry change rewrites the expiry text and
                    // leaves visibility untouched.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmVersionName(androidx.databinding.ObservableField<java.lang.String> VmVersionName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x8 matches only mask 0x1a, so a version change rewrites mboundView1 alone.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change arriving mid-binding sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults of null, 0 and false mean a null vm or a missing value yields null texts and a
        // false VIP flag.
        java.lang.String VmExpiredTimeGetVal = null;
        boolean vmIs_vip = false;
        int vmUserInfoValueIs_vip = 0;
        java.lang.String VmVersionNameGetVal = null;
        java.lang.String vmUserInfoValueUsername = null;
        com.bradetro.febboxtv.model.UserInfoModel vmUserInfoValue = null;
        com.bradetro.febboxtv.view.page.UserInfoViewModel vm = mVm;
        androidx.lifecycle.LiveData vmUserInfo = null;
        androidx.databinding.ObservableField<java.lang.String> VmExpiredTime = null;
        androidx.databinding.ObservableField<java.lang.String> VmVersionName = null;

        // 0x1f is any of the five bits.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x13 is userInfo, vm or full refresh.
            if ((dirtyFlags & 0x13L) != 0) {

                if (vm != null) {
                        // read vm.userInfo
                        vmUserInfo = vm.getUserInfo();
                }
                // Called even with null, so slot 0 follows the LiveData of whichever vm is current
                // and drops the old observer.
                updateLiveDataRegistration(0, vmUserInfo);


                if (vmUserInfo != null) {
                    // read vm.userInfo.getValue()
                    vmUserInfoValue = (com.bradetro.febboxtv.model.UserInfoModel) vmUserInfo.getValue();
                }


                // With a null value, is_vip stays 0, so vmIs_vip is false; only is_vip equal to 1
                // gives true, and 2 gives false.
                if (vmUserInfoValue != null) {
                    // read vm.userInfo.getValue().is_vip
                    vmUserInfoValueIs_vip = vmUserInfoValue.getIs_vip();
                    // read vm.userInfo.getValue().username
                    vmUserInfoValueUsername = vmUserInfoValue.getUsername();
                }


                    // read (vm.userInfo.getValue().is_vip) == (1)
                    vmIs_vip = (vmUserInfoValueIs_vip) == (1);
            }
            // 0x16 is expiredTime, vm or full refresh.
            if ((dirtyFlags & 0x16L) != 0) {





                if (vm != null) {
                    // read vm.expiredTime
                    VmExpiredTime = vm.getExpiredTime();
                }
                // Same re-registration as slot 0, here for slot 2.
                updateRegistration(2, VmExpiredTime);


                if (VmExpiredTime != null) {
                    // read vm.expiredTime.get()
                    VmExpiredTimeGetVal = VmExpiredTime.get();
                }
            }
            // 0x1a is versionName, vm or full refresh.
            if ((dirtyFlags & 0x1aL) != 0) {





                if (vm != null) {
                    // read vm.versionName
                    VmVersionName = vm.getVersionName();
                }
                updateRegistration(3, VmVersionName);


                if (VmVersionName != null) {
                    // read vm.versionName.get()
                    VmVersionNameGetVal = VmVersionName.get();
                }
            }
        }
        // Uses the same mask that computed these values, so only freshly read values are written.
        if ((dirtyFlags & 0x13L) != 0) {

            com.bradetro.febboxtv.utils.BindingAdapters.goneUnless(this.ivVip, vmIs_vip);
            com.bradetro.febboxtv.utils.BindingAdapters.goneUnless(this.tvExpiredTime, vmIs_vip);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickname, vmUserInfoValueUsername);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, VmVersionNameGetVal);
        }
        // tvExpiredTime gets its visibility under 0x13 and its text under 0x16, so either can
        // change without the other.
        if ((dirtyFlags & 0x16L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvExpiredTime, VmExpiredTimeGetVal);
        }
    }
}
