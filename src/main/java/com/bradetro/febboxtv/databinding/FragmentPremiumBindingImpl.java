/*
 * Concrete binding for fragment_premium. The public constructor has mapBindings fill a six-slot
 * array: slot 0 is the root LinearLayout and slots 1 to 5 are the views keyed in sViewsWithIds.
 * The private constructor hands those to the superclass in field order and marks the binding
 * dirty. No variables or observed fields exist, so rebinds only set and clear a dirty flag under
 * the object's lock.
 */
package com.bradetro.febboxtv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class FragmentPremiumBindingImpl extends FragmentPremiumBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Entries assign slots 1 to 5. The constructor maps them to fields in a different order.
        sViewsWithIds.put(2131428605, 1);
        sViewsWithIds.put(2131428461, 2);
        sViewsWithIds.put(2131428023, 3);
        sViewsWithIds.put(2131428329, 4);
        sViewsWithIds.put(2131428338, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentPremiumBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 holds the root in slot 0 and the five keyed views in slots 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentPremiumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach fields out of order. For example, llPackage comes from slot 3, textView from
        // slot 2 and tvTitle from slot 1. A slot number changed here must match sViewsWithIds, or
        // a view lands in the wrong field.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (RecyclerView) bindings[4]
            , (RecyclerView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the plain tag on the root view after mapBindings has read it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules a rebind, so a pending binding is reported until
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
        // Holds no variables and reports true for every variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // With nothing to evaluate, executing the bindings only clears the flag, after which
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
