/*
 * Concrete ImagePreviewActivity binding that mirrors three observables from the activity into
 * views. startPreview controls the continue and exit texts through goneUnless, currFileName fills
 * the file-name text, and currFileInfo fills the size/time text. onFieldChange sets one dirty bit
 * per observable and setActivity sets the activity bit. executeBindings takes a snapshot of the
 * mask and clears it, re-reads only the observables whose bits are set, re-registers listeners on
 * them and then writes the views. The mask is only read and written inside synchronized(this).
 */
package com.bradetro.febboxtv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bradetro.febboxtv.utils.BindingAdapters;
import com.bradetro.febboxtv.view.detail.ImagePreviewActivity;
import com.bradetro.febboxtv.view.widget.NoSkinFrameLayout;
import com.bradetro.febboxtv.view.widget.NoSkinTextView;
import com.youth.banner.Banner;

public class ActivityImagePreviewBindingImpl extends ActivityImagePreviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 0 to 4 hold the root and the four text views that carry expressions, found by tag;
        // these ten id'd views fill slots 5 to 14, giving the 15 slots requested from mapBindings.
        sViewsWithIds.put(2131427465, 5);
        sViewsWithIds.put(2131427765, 6);
        sViewsWithIds.put(2131428265, 7);
        sViewsWithIds.put(2131427896, 8);
        sViewsWithIds.put(2131427998, 9);
        sViewsWithIds.put(2131427768, 10);
        sViewsWithIds.put(2131427764, 11);
        sViewsWithIds.put(2131427889, 12);
        sViewsWithIds.put(2131427640, 13);
        sViewsWithIds.put(2131427761, 14);
    }
    // 0x1: startPreview, 0x2: currFileName, 0x4: currFileInfo, 0x8: activity, 0x10: rebind all
    private long mDirtyFlags = -1L;

    public ActivityImagePreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityImagePreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of local observable fields, ids 0 to 2, which updateRegistration and
        // onFieldChange both use.
        super(bindingComponent, root, 3
            , (Banner) bindings[5]
            , (ComposeView) bindings[13]
            , (FrameLayout) bindings[0]
            , (FrameLayout) bindings[14]
            , (NoSkinFrameLayout) bindings[11]
            , (FrameLayout) bindings[6]
            , (NoSkinFrameLayout) bindings[10]
            , (ImageView) bindings[12]
            , (ImageView) bindings[8]
            , (LinearLayout) bindings[9]
            , (ProgressBar) bindings[7]
            , (NoSkinTextView) bindings[3]
            , (NoSkinTextView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        // Clearing the tags removes the markers mapBindings used to locate these bound views.
        this.flContainer.setTag(null);
        this.tvContinue.setTag(null);
        this.tvExit.setTag(null);
        this.tvFileName.setTag(null);
        this.tvSizeTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
        // Variable id 1 is the activity; any other id leaves state untouched and returns false so
        // the caller knows the variable was not accepted.
        if (1 == variableId) {
            setActivity((ImagePreviewActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable ImagePreviewActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Sets only bit 0x8, but 0x8 is inside all three masks 0x19, 0x1a and 0x1c, so a new
            // activity makes the next pass re-read all three observables.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the first argument given to updateRegistration in executeBindings: 0 is
        // startPreview, 1 is currFileName, 2 is currFileInfo; unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeActivityStartPreview((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeActivityCurrFileName((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeActivityCurrFileInfo((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActivityStartPreview(ObservableBoolean ActivityStartPreview, int fieldId) {
        // fieldId 0 means the whole observable changed, which is what ObservableBoolean and
        // ObservableField report on set; returning true makes the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivityCurrFileName(ObservableField<String> ActivityCurrFileName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivityCurrFileInfo(ObservableField<String> ActivityCurrFileInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and then zeroing the mask under the lock means a change arriving later in this
        // method sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String javaLangStringNullableActivityCurrFileName = null;
        ImagePreviewActivity activity = mActivity;
        // If the activity or one of its observables is null these defaults stay: goneUnless
        // receives false for both texts, and setText receives null strings.
        boolean activityStartPreviewGet = false;
        String javaLangStringNullableActivityCurrFileInfo = null;
        ObservableField<String> activityCurrFileName = null;
        ObservableField<String> activityCurrFileInfo = null;
        ObservableBoolean activityStartPreview = null;

        // 0x1f covers all five bits; when none is set, no observable is read or re-registered.
        if ((dirtyFlags & 0x1fL) != 0) {
                if ((dirtyFlags & 0x19L) != 0) {
                        if (activity != null) {
                            // read activity.startPreview
                            activityStartPreview = activity.getStartPreview();
                        }
                        // Called even when the observable is null, so a listener left on a
                        // previous activity's startPreview is replaced or dropped, for example
                        // after setActivity(null).
                        updateRegistration(0, activityStartPreview);
                        if (activityStartPreview != null) {
                            // read activity.startPreview.get()
                            activityStartPreviewGet = activityStartPreview.get();
                        }
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                        if (activity != null) {
                            // read activity.currFileName
                            activityCurrFileName = activity.getCurrFileName();
                        }
                        updateRegistration(1, activityCurrFileName);
                        if (activityCurrFileName != null) {
                            // read activity.currFileName.get()
                            javaLangStringNullableActivityCurrFileName = activityCurrFileName.get();
                        }
                }
                if ((dirtyFlags & 0x1cL) != 0) {
                        if (activity != null) {
                            // read activity.currFileInfo
                            activityCurrFileInfo = activity.getCurrFileInfo();
                        }
                        updateRegistration(2, activityCurrFileInfo);
                        if (activityCurrFileInfo != null) {
                            // read activity.currFileInfo.get()
                            javaLangStringNullableActivityCurrFileInfo = activityCurrFileInfo.get();
                        }
                }
        }
        // Example: a change to startPreview alone leaves the mask at 0x1, which passes 0x19 but
        // neither 0x1a nor 0x1c, so only these two visibility calls run and both text views are
        // left alone.
        if ((dirtyFlags & 0x19L) != 0) {
            BindingAdapters.goneUnless(this.tvContinue, activityStartPreviewGet);
            BindingAdapters.goneUnless(this.tvExit, activityStartPreviewGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The library adapter skips the write when the new text matches what the view already
            // shows, so a full rebind with unchanged names does not reset the text.
            TextViewBindingAdapter.setText(this.tvFileName, javaLangStringNullableActivityCurrFileName);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.tvSizeTime, javaLangStringNullableActivityCurrFileInfo);
        }
    }
}
