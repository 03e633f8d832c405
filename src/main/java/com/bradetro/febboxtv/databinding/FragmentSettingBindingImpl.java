/*
 * Turns a layout's views into typed superclass fields and tracks whether a binding pass is
 * pending. The public constructor has mapBindings walk the root and fill a 22-slot array, placing
 * each matched view by the slot given in sViewsWithIds. The private constructor casts those slots
 * into the superclass fields and then tags the root view. One dirty-flag word, guarded by the
 * instance lock, is set by invalidateAll, cleared by executeBindings and read by
 * hasPendingBindings.
 */
package com.bradetro.febboxtv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentSettingBindingImpl extends FragmentSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null tells mapBindings there are no included sub-layouts to bind.
        sIncludes = null;
        // Keys are matched against view ids under the root, and values are slot indices in the
        // bindings array. For example, the view keyed 2131427547 lands in slot 6, which the
        // private constructor casts to ConstraintLayout as its first view argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131427550, 1);
        sViewsWithIds.put(2131428515, 2);
        sViewsWithIds.put(2131428610, 3);
        sViewsWithIds.put(2131427773, 4);
        sViewsWithIds.put(2131428602, 5);
        sViewsWithIds.put(2131427547, 6);
        sViewsWithIds.put(2131428461, 7);
        sViewsWithIds.put(2131428595, 8);
        sViewsWithIds.put(2131428594, 9);
        sViewsWithIds.put(2131427766, 10);
        sViewsWithIds.put(2131428566, 11);
        sViewsWithIds.put(2131427754, 12);
        sViewsWithIds.put(2131428533, 13);
        sViewsWithIds.put(2131428534, 14);
        sViewsWithIds.put(2131427748, 15);
        sViewsWithIds.put(2131428550, 16);
        sViewsWithIds.put(2131427772, 17);
        sViewsWithIds.put(2131428590, 18);
        sViewsWithIds.put(2131427753, 19);
        sViewsWithIds.put(2131428532, 20);
        sViewsWithIds.put(2131427758, 21);
    }
    @NonNull
    private final FrameLayout mboundView0;

    public FragmentSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the slot count: slot 0 holds the root and slots 1 to 21 hold the ids above, so
        // every value in sViewsWithIds must stay below it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local observable fields, then the views in the superclass parameter order
        // rather than slot order. If a slot's view is not of the cast type, construction fails
        // with ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Slot 0 is always the root, which must be a FrameLayout.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that mapBindings read from the root; setRootTag then stores this binding
        // on the root so it can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field starts with every bit set, and the constructor's call here narrows it
                // to bit 0. In practice it holds 1 (pending) or 0 (bound).
                mDirtyFlags = 0x1L;
        }
        // Runs after the lock is released; requestRebind schedules executeBindings rather than
        // running it inline.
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
        // No variable is stored, and true is returned for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable registers and no change triggers a rebind
        // from here.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the pending flag and writes no view property, so hasPendingBindings
            // returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
