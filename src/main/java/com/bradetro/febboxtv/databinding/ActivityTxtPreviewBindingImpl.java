/*
 * Finds the layout's views in one tree walk, using a table from view id to array slot, and passes
 * them to the parent constructor in the order it declares. The layout has no variables or
 * expressions, so a binding pass only moves a dirty flag: invalidateAll sets it and
 * executeBindings clears it.
 */
package com.bradetro.febboxtv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityTxtPreviewBindingImpl extends ActivityTxtPreviewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 1 to 7 are listed here and slot 0 holds the root, so mapBindings is given a size of 8.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131427998, 1);
    sViewsWithIds.put(2131428541, 2);
    sViewsWithIds.put(2131428593, 3);
    sViewsWithIds.put(2131427764, 4);
    sViewsWithIds.put(2131427889, 5);
    // Slot 6 becomes downloadView, the first view handed to the parent.
    sViewsWithIds.put(2131427640, 6);
    sViewsWithIds.put(2131427761, 7);
  }

  // views
  @NonNull
  private final FrameLayout mboundView0;

  /**
   * All bits are set at the start, so a rebind counts as pending until the first executeBindings.
   */
  private long mDirtyFlags = -1L;

  public ActivityTxtPreviewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ActivityTxtPreviewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts go in parameter order: llBottom comes from slot 1 and flInfo from slot 7.
    super(bindingComponent, root, 0
        , (com.bradetro.febboxtv.view.widget.DownloadView) bindings[6]
        , (android.widget.FrameLayout) bindings[7]
        , (android.widget.FrameLayout) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // The root's plain tag is cleared after mapping, and setRootTag then links the root to this
    // binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit is enough, since there are no variables.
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
    // No variable exists here; the input is ignored and true is returned for any id.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing observable is watched, so this never requests a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Only the flag is cleared; no view is changed.
        mDirtyFlags = 0;
    }
  }
}
