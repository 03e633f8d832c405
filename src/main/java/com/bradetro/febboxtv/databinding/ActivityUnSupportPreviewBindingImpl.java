/*
 * Walks the view tree once, fills an array by a table from view id to slot, and casts each slot
 * into the parent constructor in the order it declares. With no variables or expressions in the
 * layout, a binding pass only sets and clears a dirty flag.
 */
package com.bradetro.febboxtv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityUnSupportPreviewBindingImpl extends ActivityUnSupportPreviewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 1 to 6 are listed here and slot 0 is the root, which is why mapBindings gets a size of
    // 7.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131427876, 1);
    sViewsWithIds.put(2131427998, 2);
    sViewsWithIds.put(2131428541, 3);
    sViewsWithIds.put(2131428593, 4);
    sViewsWithIds.put(2131427752, 5);
    // Slot 5 becomes flDownload, the first view the parent receives, and slot 6 becomes flInfo.
    sViewsWithIds.put(2131427761, 6);
  }

  // views
  @NonNull
  private final FrameLayout mboundView0;

  /**
   * Every bit is set initially, so hasPendingBindings is true until the first executeBindings.
   */
  private long mDirtyFlags = -1L;

  public ActivityUnSupportPreviewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ActivityUnSupportPreviewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero observable fields. The casts follow parameter order: ivCover comes from slot 1 and
    // llBottom from slot 2.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[5]
        , (android.widget.FrameLayout) bindings[6]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // The root's plain tag is cleared after mapping, then setRootTag ties the root to this
    // binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit is enough without variables; requestRebind then schedules the pass.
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
    // No variable is declared, so the arguments are ignored and true comes back for any id.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable object is watched, so nothing here triggers a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Only the flag is reset; no view is written.
        mDirtyFlags = 0;
    }
  }
}
