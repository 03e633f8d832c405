/*
 * Fills the transcode-subtitle binding from an inflated tree and keeps the dirty state that the
 * data-binding runtime polls. The public constructor has mapBindings walk the tree into a
 * five-slot array: slot 0 holds the root and slots 1 to 4 hold the ids listed in sViewsWithIds.
 * The private constructor then hands those slots to the base class. The layout has no variables
 * and no observed fields, so a rebind only clears the dirty flag.
 */
package com.bradetro.febboxtv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bradetro.febboxtv.R;

/**
 * Binding implementation with no variables for activity_transcode_subtitle: the root is found by its tag,
 * every other view by its id.
 */
public class ActivityTranscodeSubtitleBindingImpl extends ActivityTranscodeSubtitleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is a slot in the bindings array. The private constructor reads the same
        // slots, so any change here must be matched there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvLanguage, 1);
        sViewsWithIds.put(R.id.rvCode, 2);
        sViewsWithIds.put(R.id.rvSubtitle, 3);
        sViewsWithIds.put(R.id.flDone, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityTranscodeSubtitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 5 is one root slot plus the four ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityTranscodeSubtitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base parameters are alphabetical, so the slots arrive out of order: flDone is slot
        // 4, rvCode 2, rvLanguage 1 and rvSubtitle 3.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (com.owen.tvrecyclerview.widget.TvRecyclerView) bindings[2]
            , (com.owen.tvrecyclerview.widget.TvRecyclerView) bindings[1]
            , (com.owen.tvrecyclerview.widget.TvRecyclerView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's lookup tag is cleared once the root is found. setRootTag then records this
        // binding on the root, so DataBindingUtil.getBinding can find it from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with a single bit. hasPendingBindings stays
                // true until executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later frame instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the same lock that invalidateAll and executeBindings use to
            // write it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables: any id is accepted and nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is ever registered and a change never
        // triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to push into views, so clearing the flags is the whole
            // rebind.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
