/*
 * Fills the eight subtitle-layout fields from the view tree and tracks whether a binding pass is
 * pending. The public constructor has mapBindings scan the root into a 9-slot array using
 * sViewsWithIds. The private constructor casts the slots into the superclass fields, tags the root
 * and calls invalidateAll to schedule the first pass. The dirty flag is read and written only
 * under the instance lock.
 */
package com.bradetro.febboxtv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bradetro.febboxtv.R;

public class FragmentSubtitleBindingImpl extends FragmentSubtitleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Values give each view's slot. For example, tvFilename goes to slot 1 and is passed
        // seventh, while llFebBox goes to slot 7 and is passed first.
        sViewsWithIds.put(R.id.tvFilename, 1);
        sViewsWithIds.put(R.id.tvOpenSubtitle, 2);
        sViewsWithIds.put(R.id.rvLanguage, 3);
        sViewsWithIds.put(R.id.rvSubtitle, 4);
        sViewsWithIds.put(R.id.llSubtitle, 5);
        sViewsWithIds.put(R.id.llSearch, 6);
        sViewsWithIds.put(R.id.llFebBox, 7);
        sViewsWithIds.put(R.id.rvAddSubtitle, 8);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentSubtitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root plus eight ids. Any slot index in sViewsWithIds must stay below this
        // count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentSubtitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields and then the views in superclass order. A slot holding the
        // wrong view type fails the cast here.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (com.owen.tvrecyclerview.widget.TvRecyclerView) bindings[8]
            , (com.owen.tvrecyclerview.widget.TvRecyclerView) bindings[3]
            , (com.owen.tvrecyclerview.widget.TvRecyclerView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The root in slot 0 must be a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the tag that mapBindings used; setRootTag then stores this binding on the root
        // so the view can be mapped back to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with 1, the single pending bit.
                mDirtyFlags = 0x1L;
        }
        // Done after releasing the lock, so scheduling the pass does not hold it.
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
        // Nothing is stored, and every id reports true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never force a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flag; no view is updated, so a pass leaves the screen unchanged.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
