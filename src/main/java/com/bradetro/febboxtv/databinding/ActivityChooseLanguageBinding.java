/*
 * Typed access to the two views of the activity_choose_language layout, a TvRecyclerView and a
 * TextView, each captured once by the constructor. The bind overloads wrap an already inflated
 * view and the inflate overloads build the tree. All of them pass this layout id to
 * ViewDataBinding's bind or inflateInternal and cast the result, using DataBindingUtil's default
 * component unless a component is supplied.
 */
package com.bradetro.febboxtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bradetro.febboxtv.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

public abstract class ActivityChooseLanguageBinding extends ViewDataBinding {
  @NonNull
  public final TvRecyclerView rvCountry;

  @NonNull
  public final TextView tvIpLocation;

  /**
   * _localFieldCount is forwarded to ViewDataBinding to size its observed-object table; the two
   * views follow in the order the subclass passes them.
   */
  public ActivityChooseLanguageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TvRecyclerView rvCountry, TextView tvIpLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvCountry = rvCountry;
    this.tvIpLocation = tvIpLocation;
  }

  public static ActivityChooseLanguageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChooseLanguageBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityChooseLanguageBinding)bind(component, view, R.layout.activity_choose_language);
  }

  @NonNull
  public static ActivityChooseLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller adds the root view itself.
   */
  @NonNull
  public static ActivityChooseLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChooseLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityChooseLanguageBinding)inflateInternal(inflater, R.layout.activity_choose_language, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityChooseLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityChooseLanguageBinding)inflateInternal(inflater, R.layout.activity_choose_language, null, false, component);
  }
}
