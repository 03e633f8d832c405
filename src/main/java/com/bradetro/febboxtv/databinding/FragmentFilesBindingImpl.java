/*
 * Resolves the layout's views into the parent's fields and runs the library's rebind cycle, which
 * here has nothing to compute. The constructor asks mapBindings for four slots: slot 0 is the root
 * LinearLayout and sViewsWithIds places each listed id into slots 1 to 3, so slot 1 becomes
 * rvFolder and slot 3 content. mDirtyFlags is the only mutable state: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it, each under the instance lock.
 */
package com.bradetro.febboxtv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.owen.tvrecyclerview.widget.TvRecyclerView;

public class FragmentFilesBindingImpl extends FragmentFilesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131428322, 1);
        sViewsWithIds.put(2131428292, 2);
        sViewsWithIds.put(2131427571, 3);
    }

    /**
     * Starts with every bit set, so the binding reads as pending even before invalidateAll narrows
     * it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public FragmentFilesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentFilesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[3]
            , (LinearLayout) bindings[0]
            , (ProgressBar) bindings[2]
            , (TvRecyclerView) bindings[1]
            );
        // Clears the tag the mapping step used to find this view; setRootTag then records this
        // binding on the root so later lookups find it.
        this.linearLayout.setTag(null);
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
