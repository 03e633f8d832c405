/*
 * Maps fourteen slots from the layout's view tree: slot 0 is the root FrameLayout, kept privately
 * in mboundView0, and sViewsWithIds sends thirteen view ids to slots 1 to 13. The constructor
 * casts each slot to its widget type and passes them in the parent's parameter order, so slot 9
 * becomes downloadBtnView, slot 12 flLoading and slot 13 loadView. The binding has no variables or
 * expressions, so invalidateAll, hasPendingBindings and executeBindings only set, test and clear
 * mDirtyFlags under the instance lock.
 */
package com.bradetro.febboxtv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bradetro.febboxtv.view.widget.LoadStateView;

public class FragmentMovieDetailInfoBindingImpl extends FragmentMovieDetailInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keyed by view id with the slot as value; lookup is by id, so the order of the put calls
        // does not matter.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131427776, 1);
        sViewsWithIds.put(2131427871, 2);
        sViewsWithIds.put(2131427778, 3);
        sViewsWithIds.put(2131428605, 4);
        sViewsWithIds.put(2131428549, 5);
        sViewsWithIds.put(2131428604, 6);
        sViewsWithIds.put(2131428024, 7);
        sViewsWithIds.put(2131428570, 8);
        sViewsWithIds.put(2131427639, 9);
        sViewsWithIds.put(2131428012, 10);
        sViewsWithIds.put(2131428528, 11);
        sViewsWithIds.put(2131427762, 12);
        sViewsWithIds.put(2131428070, 13);
    }
    @NonNull
    private final FrameLayout mboundView0;

    private long mDirtyFlags = -1L;

    public FragmentMovieDetailInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the root plus the thirteen mapped ids, so the highest slot, 13, fits in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentMovieDetailInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ComposeView) bindings[9]
            , (FrameLayout) bindings[12]
            , (FrameLayout) bindings[1]
            , (FrameLayout) bindings[3]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[7]
            , (LoadStateView) bindings[13]
            , (TextView) bindings[11]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the mapping tag on the root before setRootTag records this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first rebind, so hasPendingBindings reports true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
