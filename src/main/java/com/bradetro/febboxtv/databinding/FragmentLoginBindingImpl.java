/*
 * Maps the layout's eleven views into the parent's fields and keeps the root LinearLayout
 * privately in mboundView0, since the parent exposes no field for it. mapBindings fills eleven
 * slots: slot 0 is the root, and sViewsWithIds sends each of the ten listed ids to slots 1 to 10,
 * which the constructor casts and passes in the parent's parameter order. The dirty-flag cycle
 * carries no bound data: invalidateAll sets one bit, executeBindings clears it, and
 * hasPendingBindings reports whether it is still set.
 */
package com.bradetro.febboxtv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentLoginBindingImpl extends FragmentLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry pairs a view id with its slot; the id mapped to 8 ends up as llSwitch and the
        // one mapped to 3 as tvWebUrl.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131427849, 1);
        sViewsWithIds.put(2131428461, 2);
        sViewsWithIds.put(2131428619, 3);
        sViewsWithIds.put(2131427902, 4);
        sViewsWithIds.put(2131428292, 5);
        sViewsWithIds.put(2131428609, 6);
        sViewsWithIds.put(2131428551, 7);
        sViewsWithIds.put(2131428042, 8);
        sViewsWithIds.put(2131428523, 9);
        sViewsWithIds.put(2131427922, 10);
    }
    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public FragmentLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 11 must cover the root plus the highest mapped slot, 10, or that slot would
        // fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[4]
            , (ImageView) bindings[10]
            , (LinearLayout) bindings[8]
            , (ProgressBar) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag used to find the root during mapping, before setRootTag attaches this
        // binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads the flags under the same lock that invalidateAll and executeBindings write them with,
     * so the long value is never seen half-written.
     */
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
