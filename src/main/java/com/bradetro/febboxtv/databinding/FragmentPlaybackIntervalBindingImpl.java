/*
 * Concrete binding for fragment_playback_interval. mapBindings fills a twelve-slot array: slot 0
 * holds the root LinearLayout and slots 1 to 11 hold the views keyed in sViewsWithIds. The private
 * constructor passes those to the superclass in field order, not slot order. No variables or
 * observed fields exist, so the rebind methods only set, test and clear a dirty flag under the
 * object's lock.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentPlaybackIntervalBindingImpl extends FragmentPlaybackIntervalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Entries assign slots 1 to 11 in the order the views are found. The constructor below
        // reorders them into field positions.
        sViewsWithIds.put(2131427763, 1);
        sViewsWithIds.put(2131427893, 2);
        sViewsWithIds.put(2131427777, 3);
        sViewsWithIds.put(2131427928, 4);
        sViewsWithIds.put(2131427774, 5);
        sViewsWithIds.put(2131427924, 6);
        sViewsWithIds.put(2131427757, 7);
        sViewsWithIds.put(2131427884, 8);
        sViewsWithIds.put(2131428004, 9);
        sViewsWithIds.put(2131428525, 10);
        sViewsWithIds.put(2131427877, 11);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentPlaybackIntervalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 12 covers the root in slot 0 plus the eleven keyed views in slots 1 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentPlaybackIntervalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots map to fields out of order. For example, flFour takes slot 7 and flOne takes
        // slot 1, while ivCustom takes slot 11 and tvCustomInterval slot 10. Changing a slot
        // number here without changing sViewsWithIds would cast the wrong view, or fail when the
        // types differ.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[7]
            , (FrameLayout) bindings[1]
            , (FrameLayout) bindings[5]
            , (FrameLayout) bindings[3]
            , (ImageView) bindings[11]
            , (ImageView) bindings[8]
            , (ImageView) bindings[2]
            , (ImageView) bindings[6]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[10]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root view's plain tag now that mapBindings has read it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, so hasPendingBindings is true until
        // executeBindings runs.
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
        // Stores nothing and returns true for any variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // A rebind has no expressions to evaluate, so it only resets the flag to zero.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
