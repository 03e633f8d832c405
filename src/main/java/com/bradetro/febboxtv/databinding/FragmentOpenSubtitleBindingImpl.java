/*
 * Concrete binding for fragment_open_subtitle. mapBindings fills a four-slot array from the root
 * view: slot 0 is the root LinearLayout, and slots 1 to 3 are the views keyed in sViewsWithIds.
 * The private constructor passes those three to the superclass in the order flLoading, rvLanguage,
 * rvSubtitle. No variables or observed fields exist, so invalidateAll, hasPendingBindings and
 * executeBindings only set, test and clear a dirty flag under the object's lock.
 */
package com.bradetro.febboxtv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.owen.tvrecyclerview.widget.TvRecyclerView;

public class FragmentOpenSubtitleBindingImpl extends FragmentOpenSubtitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each entry maps a key to a slot: the first goes to slot 1 (flLoading), the second to
        // slot 2 (rvLanguage), the third to slot 3 (rvSubtitle).
        sViewsWithIds.put(2131427762, 1);
        sViewsWithIds.put(2131428324, 2);
        sViewsWithIds.put(2131428333, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentOpenSubtitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 matches the root plus the three entries above. A smaller count would leave
        // no slot for the highest index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentOpenSubtitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero here is the local field count: nothing is observed, so onFieldChange has no fields
        // to react to.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (TvRecyclerView) bindings[2]
            , (TvRecyclerView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the plain tag on the root view after mapBindings has read it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules a rebind, so hasPendingBindings is true from
        // construction until executeBindings runs.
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
        // Reads the flag under the same lock that invalidateAll and executeBindings write it
        // under.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Holds no variables, yet returns true for every variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // A rebind has nothing to evaluate, so it only resets the flag to zero.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
