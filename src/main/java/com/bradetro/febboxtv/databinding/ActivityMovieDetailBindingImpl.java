/*
 * Finds the movie detail layout's 22 id views and its root once, at construction, and passes them
 * to the base binding. With no variables or observed fields, the dirty flag is the only state:
 * invalidateAll sets it and schedules a pass, and executeBindings just clears it.
 */
package com.bradetro.febboxtv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bradetro.febboxtv.R;

/**
 * Binding implementation with no variables for activity_movie_detail: the root is found by its tag,
 * every other view by its id.
 */
public class ActivityMovieDetailBindingImpl extends ActivityMovieDetailBinding  {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so the ids fill
        // slots 1 to 22.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg, 1);
        sViewsWithIds.put(R.id.ivBlackBg, 2);
        sViewsWithIds.put(R.id.fl_trailer, 3);
        sViewsWithIds.put(R.id.flUi, 4);
        sViewsWithIds.put(R.id.scrollView, 5);
        sViewsWithIds.put(R.id.flTop, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.tvLang, 8);
        sViewsWithIds.put(R.id.tvTimeInfo, 9);
        sViewsWithIds.put(R.id.ll_play, 10);
        sViewsWithIds.put(R.id.tv_progress, 11);
        sViewsWithIds.put(R.id.downloadBtnView, 12);
        sViewsWithIds.put(R.id.llInfo, 13);
        sViewsWithIds.put(R.id.tvDesc, 14);
        sViewsWithIds.put(R.id.flBottom, 15);
        sViewsWithIds.put(R.id.llActor, 16);
        sViewsWithIds.put(R.id.tvActorTitle, 17);
        sViewsWithIds.put(R.id.actorComposeView, 18);
        sViewsWithIds.put(R.id.llRelated, 19);
        sViewsWithIds.put(R.id.rvRelated, 20);
        sViewsWithIds.put(R.id.flLoading, 21);
        sViewsWithIds.put(R.id.loadView, 22);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityMovieDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots: the root plus the 22 mapped ids, filled in one pass over the view tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityMovieDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views go in the order of their camel-cased ids, not their slots, so slot 18
        // (actorComposeView) comes first and slot 7 (tv_title) last. Each cast must match the
        // layout's view type or construction throws. The 0 means no observed local fields.
        super(bindingComponent, root, 0
            , (androidx.compose.ui.platform.ComposeView) bindings[18]
            , (androidx.compose.ui.platform.ComposeView) bindings[12]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[19]
            , (com.bradetro.febboxtv.view.widget.LoadStateView) bindings[22]
            , (com.owen.tvrecyclerview.widget.TvRecyclerView) bindings[20]
            , (android.widget.ScrollView) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            );
        // The lookup tag is cleared once the root is found. setRootTag then tags the root with
        // this binding, so the binding can later be looked up from the root view.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the only flag, as there is nothing finer to invalidate. requestRebind
                // schedules executeBindings rather than running it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first pass, as the field starts with every bit set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables: any id is accepted and nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change ever calls for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view is written. Clearing the flag is the whole pass, and it ends pending
            // bindings until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
