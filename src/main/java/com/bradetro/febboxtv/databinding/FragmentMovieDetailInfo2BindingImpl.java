/*
 * Resolves the layout's seven views, keeping the root FrameLayout privately in mboundView0 and
 * handing the other six to the parent's fields. mapBindings fills seven slots: slot 0 is the root
 * and sViewsWithIds assigns each listed id to slots 1 to 6. The constructor then casts them in the
 * parent's parameter order, so slot 4 becomes rvActor and slot 6 rvRelated. With no variables, the
 * rebind cycle only sets and clears mDirtyFlags.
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

import com.owen.tvrecyclerview.widget.TvRecyclerView;

public class FragmentMovieDetailInfo2BindingImpl extends FragmentMovieDetailInfo2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131427871, 1);
        sViewsWithIds.put(2131427996, 2);
        sViewsWithIds.put(2131428511, 3);
        sViewsWithIds.put(2131428318, 4);
        sViewsWithIds.put(2131428031, 5);
        sViewsWithIds.put(2131428331, 6);
    }
    @NonNull
    private final FrameLayout mboundView0;

    private long mDirtyFlags = -1L;

    public FragmentMovieDetailInfo2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven covers the root plus the six mapped ids; a smaller count would leave slot 6
        // outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentMovieDetailInfo2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[5]
            , (TvRecyclerView) bindings[4]
            , (TvRecyclerView) bindings[6]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the root's mapping tag, then setRootTag stores this binding on the root and
        // invalidateAll queues the first rebind.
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
        // No variable is stored; every id is still reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because zero observable fields were registered in the constructor.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears the pending state set by invalidateAll; nothing else is bound.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
