/*
 * Concrete binding for the main layout, with no variables or observables. The constructor fills
 * seven slots, wraps the raw ViewStub in a ViewStubProxy and links the proxy back to this binding.
 * Its only rebind work is to forward executeBindings to the binding of that stub once the stub has
 * been inflated, so the inner layout's pending bindings run in the same pass.
 */
package com.bradetro.febboxtv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.fragment.app.FragmentContainerView;

import com.bradetro.febboxtv.view.widget.SkinCompatTvTabLayout;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The root LinearLayout occupies slot 0, and these six id'd views fill slots 1 to 6,
        // matching the casts in the private constructor.
        sViewsWithIds.put(2131428430, 1);
        sViewsWithIds.put(2131428221, 2);
        sViewsWithIds.put(2131427881, 3);
        sViewsWithIds.put(2131427906, 4);
        sViewsWithIds.put(2131428497, 5);
        sViewsWithIds.put(2131427571, 6);
    }
    private long mDirtyFlags = -1L;

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields means nothing is observed, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (FragmentContainerView) bindings[6]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[0]
            , (ComposeView) bindings[2]
            , (SkinCompatTvTabLayout) bindings[1]
            , new ViewStubProxy((ViewStub) bindings[5])
            );
        this.mainBrowseFragment.setTag(null);
        // Linking the proxy to this binding lets it create the inner binding with this binding's
        // component when the stub inflates.
        this.trafficViewStub.setContainingBinding(this);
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
            // Returns true for every variable id, because nothing is stored and nothing is
            // checked.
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
        // the stub's binding only exists once it has been inflated
        if (trafficViewStub.getBinding() != null) {
            // executeBindingsOn runs the inner binding's pending updates right away as part of
            // this pass, rather than waiting for its own scheduled rebind.
            ViewDataBinding.executeBindingsOn(trafficViewStub.getBinding());
        }
    }
}
