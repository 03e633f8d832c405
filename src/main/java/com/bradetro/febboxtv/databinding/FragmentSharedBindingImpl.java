/*
 * Finds the eight named views of the shared-items layout and hands them to the superclass. It also
 * keeps a dirty flag that tells the library whether a binding pass is pending. mapBindings fills a
 * 9-slot array from sViewsWithIds, the private constructor casts the slots and tags the root, and
 * then invalidateAll schedules the first pass. executeBindings only clears the flag, so rebinding
 * leaves every view unchanged.
 */
package com.bradetro.febboxtv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bradetro.febboxtv.R;

public class FragmentSharedBindingImpl extends FragmentSharedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow layout order. For example, flShared maps to slot 1 and is passed second, as
        // flShared, while flReceive maps to slot 5 and is passed first.
        sViewsWithIds.put(R.id.flShared, 1);
        sViewsWithIds.put(R.id.tvShared, 2);
        sViewsWithIds.put(R.id.rvShared, 3);
        sViewsWithIds.put(R.id.pbShared, 4);
        sViewsWithIds.put(R.id.flReceive, 5);
        sViewsWithIds.put(R.id.tvReceive, 6);
        sViewsWithIds.put(R.id.rvReceive, 7);
        sViewsWithIds.put(R.id.pbReceive, 8);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentSharedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root at 0 plus the eight ids at 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentSharedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the superclass parameter order (flReceive, flShared, pbReceive, and
        // so on), so the slot indices jump around. A mismatched cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.ProgressBar) bindings[4]
            , (com.owen.tvrecyclerview.widget.TvRecyclerView) bindings[7]
            , (com.owen.tvrecyclerview.widget.TvRecyclerView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        // Slot 0 is the root, which must be a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings read; setRootTag then stores this binding on the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field starts all ones, and this call sets it to 1, marking a full pass as
                // pending.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; it schedules executeBindings instead of running it immediately.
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
        // Stores nothing and reports true for every variable id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields, nothing is observed, so this never requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resets the flag to 0, after which hasPendingBindings returns false. No view is
            // written.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
