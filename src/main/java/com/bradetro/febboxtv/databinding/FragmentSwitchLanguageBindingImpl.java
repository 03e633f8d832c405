/*
 * Locates the two recycler views of the language-switch layout and passes them to the superclass,
 * then keeps a pending-binding flag. mapBindings scans the root into a 3-slot array using
 * sViewsWithIds. The private constructor casts slots 1 and 2, tags the root and schedules the
 * first pass. executeBindings only clears the flag, so no view is changed by a pass.
 */
package com.bradetro.febboxtv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bradetro.febboxtv.R;

public class FragmentSwitchLanguageBindingImpl extends FragmentSwitchLanguageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // rvWordIndex comes first in the layout and gets slot 1, while rvLanguage gets slot 2.
        // This is the reverse of the constructor argument order.
        sViewsWithIds.put(R.id.rvWordIndex, 1);
        sViewsWithIds.put(R.id.rvLanguage, 2);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentSwitchLanguageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root at 0, rvWordIndex at 1, rvLanguage at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentSwitchLanguageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is passed first because the superclass expects rvLanguage first; swapping the two
        // would bind each field to the other view.
        super(bindingComponent, root, 0
            , (com.owen.tvrecyclerview.widget.TvRecyclerView) bindings[2]
            , (com.owen.tvrecyclerview.widget.TvRecyclerView) bindings[1]
            );
        // The root must be a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings read; setRootTag then stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single pending bit, replacing the all-ones initial value.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock to schedule executeBindings.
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
        // Stores nothing and returns true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (count 0), so this never causes a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the flag so hasPendingBindings returns false; no view is written.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
