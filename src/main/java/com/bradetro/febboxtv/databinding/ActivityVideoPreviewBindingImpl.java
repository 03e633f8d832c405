/*
 * Keeps tvFileName and tvSizeTime in step with the activity's currFileName and currFileInfo, both
 * ObservableField<String>. setActivity and field changes only set bits in mDirtyFlags.
 * executeBindings snapshots and clears those bits, re-reads just the fields whose masks match,
 * re-points the listeners and writes the strings into the text views. The bit meanings are listed
 * in the flag map at the end.
 */
package com.bradetro.febboxtv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityVideoPreviewBindingImpl extends ActivityVideoPreviewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps view ids to bindings-array slots 3 to 9. Slots 0 to 2 hold the root and the two
        // bound text views.
        sViewsWithIds.put(2131427876, 3);
        sViewsWithIds.put(2131427896, 4);
        sViewsWithIds.put(2131427998, 5);
        sViewsWithIds.put(2131427764, 6);
        sViewsWithIds.put(2131427889, 7);
        sViewsWithIds.put(2131427640, 8);
        sViewsWithIds.put(2131427761, 9);
    }

    public ActivityVideoPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityVideoPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves listener slots 0 and 1 for currFileName and currFileInfo, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.bradetro.febboxtv.view.widget.DownloadView) bindings[8]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[9]
            , (com.bradetro.febboxtv.view.widget.NoSkinFrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.flContainer.setTag(null);
        this.tvFileName.setTag(null);
        this.tvSizeTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidation bit and lies inside both masks 0xd and 0xe, so both
                // text views are rewritten.
                mDirtyFlags = 0x8L;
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
        boolean variableSet = true;
        // Id 1 is the same id setActivity passes to notifyPropertyChanged. Any other id returns
        // false.
        if (1 == variableId) {
            setActivity((com.bradetro.febboxtv.view.detail.VideoPreviewActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.bradetro.febboxtv.view.detail.VideoPreviewActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // 0x4 also lies in both masks: 0xd & 0x4 and 0xe & 0x4 are both 0x4, so a new activity
            // refreshes both texts.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeActivityCurrFileName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeActivityCurrFileInfo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActivityCurrFileName(androidx.databinding.ObservableField<java.lang.String> ActivityCurrFileName, int fieldId) {
        // Only a change reported as BR._all marks the name dirty. Any other field id returns false
        // and sets nothing.
        if (fieldId == com.bradetro.febboxtv.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivityCurrFileInfo(androidx.databinding.ObservableField<java.lang.String> ActivityCurrFileInfo, int fieldId) {
        if (fieldId == com.bradetro.febboxtv.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits under the lock means a change that lands during this
            // pass is kept for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> activityCurrFileName = null;
        java.lang.String activityCurrFileNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> activityCurrFileInfo = null;
        java.lang.String activityCurrFileInfoGet = null;
        com.bradetro.febboxtv.view.detail.VideoPreviewActivity activity = mActivity;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd covers bits 0, 2 and 3. Example: if only currFileName fired, the flags are 0x1.
            // Then 0xd & 0x1 is 1, so the name is re-read, while 0xe & 0x1 is 0, so the info is
            // left alone.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (activity != null) {
                        // read activity.currFileName
                        activityCurrFileName = activity.getCurrFileName();
                    }
                    // Ties listener slot 0 to the field just read (null when there is no
                    // activity), so its later changes come back through onFieldChange case 0.
                    updateRegistration(0, activityCurrFileName);

                    if (activityCurrFileName != null) {
                        activityCurrFileNameGet = activityCurrFileName.get();
                    }
            }
            // 0xe covers bits 1, 2 and 3: the info field's own bit plus the activity and
            // full-invalidation bits.
            if ((dirtyFlags & 0xeL) != 0) {
                    if (activity != null) {
                        // read activity.currFileInfo
                        activityCurrFileInfo = activity.getCurrFileInfo();
                    }
                    updateRegistration(1, activityCurrFileInfo);

                    if (activityCurrFileInfo != null) {
                        activityCurrFileInfoGet = activityCurrFileInfo.get();
                    }
            }
        }
        // Uses the same mask as the read above, so a view is written only when its value was
        // recomputed. A missing activity or field writes null.
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFileName, activityCurrFileNameGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSizeTime, activityCurrFileInfoGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity.currFileName
        flag 1 (0x2L): activity.currFileInfo
        flag 2 (0x4L): activity
        flag 3 (0x8L): null
    flag mapping end*/
}
