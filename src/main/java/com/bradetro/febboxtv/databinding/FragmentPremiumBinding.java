/*
 * Gives typed access to five views of the fragment_premium layout: a LinearLayout, two
 * RecyclerViews and two TextViews. Static inflate overloads create the layout with its binding.
 * Bind overloads wrap a view already inflated from it. The overloads without a component argument
 * supply DataBindingUtil's default component and forward to the deprecated ones, which pass the
 * fragment_premium layout id to ViewDataBinding. Fields are final and assigned once by the
 * constructor, which a subclass calls with views it has located.
 */
package com.bradetro.febboxtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bradetro.febboxtv.R;

public abstract class FragmentPremiumBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llPackage;

  @NonNull
  public final RecyclerView rvPackage;

  @NonNull
  public final RecyclerView rvVipInfo;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvTitle;

  /**
   * The two RecyclerViews and the two TextViews share types, so a subclass must pass them in
   * exactly these positions. Swapped arguments would compile and bind the wrong views.
   */
  public FragmentPremiumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llPackage, RecyclerView rvPackage, RecyclerView rvVipInfo, TextView textView,
      TextView tvTitle) {
    // The base class receives the component, the root and the observed field count before the
    // views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.llPackage = llPackage;
    this.rvPackage = rvPackage;
    this.rvVipInfo = rvVipInfo;
    this.textView = textView;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component. With attachToRoot false, root only lends layout parameters
    // and the tree stays unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPremiumBinding>inflateInternal(inflater, R.layout.fragment_premium, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the caller must attach the returned root view itself.
    return ViewDataBinding.<FragmentPremiumBinding>inflateInternal(inflater, R.layout.fragment_premium, null, false, component);
  }

  public static FragmentPremiumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPremiumBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general binding the library returns to this type, with the layout id telling it
    // which binding to build.
    return (FragmentPremiumBinding)bind(component, view, R.layout.fragment_premium);
  }
}
