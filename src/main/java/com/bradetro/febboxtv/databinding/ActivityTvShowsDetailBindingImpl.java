/*
 * Finds every view of the layout in a single tree walk and passes each one to the parent
 * constructor. A static table maps each view id to a slot in an array. mapBindings puts the root
 * in slot 0 and fills the other slots from that table, and the constructor then casts each slot to
 * the type its field expects. The layout binds no variables or expressions, so the dirty flag only
 * records whether a rebind is pending: invalidateAll sets it and requests a rebind, and
 * executeBindings clears it without touching any view.
 */
package com.bradetro.febboxtv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityTvShowsDetailBindingImpl extends ActivityTvShowsDetailBinding {

  /**
   * Null, so mapBindings treats no view as an included layout.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Keys are view ids and values are array slots. Slot 0 is reserved for the root, so numbering
    // starts at 1 and 19 entries need an array of 20.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131427871, 1);
    sViewsWithIds.put(2131428229, 2);
    sViewsWithIds.put(2131427548, 3);
    sViewsWithIds.put(2131428605, 4);
    sViewsWithIds.put(2131428549, 5);
    sViewsWithIds.put(2131428604, 6);
    sViewsWithIds.put(2131428025, 7);
    sViewsWithIds.put(2131428024, 8);
    sViewsWithIds.put(2131428570, 9);
    sViewsWithIds.put(2131428585, 10);
    sViewsWithIds.put(2131427640, 11);
    sViewsWithIds.put(2131428528, 12);
    sViewsWithIds.put(2131428269, 13);
    sViewsWithIds.put(2131428299, 14);
    sViewsWithIds.put(2131427996, 15);
    sViewsWithIds.put(2131428511, 16);
    // The id put at slot 17 ends up in bindings[17], which the constructor passes first, as
    // actorComposeView.
    sViewsWithIds.put(2131427417, 17);
    sViewsWithIds.put(2131427762, 18);
    sViewsWithIds.put(2131428070, 19);
  }

  // views
  @NonNull
  private final FrameLayout mboundView0;

  /**
   * Starts with every bit set, so hasPendingBindings reports true until the first executeBindings
   * runs.
   */
  private long mDirtyFlags = -1L;

  public ActivityTvShowsDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 20 must be at least one more than the highest slot in sViewsWithIds, which is 19.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }

  private ActivityTvShowsDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields, because nothing observable is watched. The casts follow the parent's
    // parameter order, not slot order: clTop comes from slot 3 and downloadView from slot 11.
    super(bindingComponent, root, 0
        , (androidx.compose.ui.platform.ComposeView) bindings[17]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (androidx.compose.ui.platform.ComposeView) bindings[11]
        , (android.widget.FrameLayout) bindings[18]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[15]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[7]
        , (com.bradetro.febboxtv.view.widget.LoadStateView) bindings[19]
        , (android.widget.ScrollView) bindings[2]
        , (android.widget.ProgressBar) bindings[13]
        , (com.owen.tvrecyclerview.widget.TvRecyclerView) bindings[14]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[4]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // Clears the root view's plain tag once mapping is done; setRootTag then records this binding
    // on the root so the root can be traced back to it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules the first pass right after construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit is enough, because there are no variables to track separately.
        mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings instead of running it immediately.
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
    // The layout declares no variables, so the id and value are ignored and true comes back for
    // any input.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable object is watched, so a field change never triggers a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Clearing the flag is the whole pass, since there are no binding expressions and no view
        // values to write. The lock matches the other places that access the flag.
        mDirtyFlags = 0;
    }
  }
}
