/*
 * Declares the seventeen typed view fields of fragment_user_info, a bindable UserInfoViewModel and
 * static inflate and bind entry points. The view fields are filled once in the constructor. The
 * model is read through getVm from mVm and set only through the abstract setVm, so the subclass
 * decides how a new model reaches the views. The inflate overloads use R.layout.fragment_user_info
 * through inflateInternal, and bind wraps a tree that is already inflated.
 */
package com.bradetro.febboxtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bradetro.febboxtv.R;
import com.bradetro.febboxtv.view.page.UserInfoViewModel;
import com.bradetro.febboxtv.view.widget.UserAvatarView;

/**
 * Base binding for fragment_user_info: one field for each view with an id.
 */
public abstract class FragmentUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final UserAvatarView avatarView;

  @NonNull
  public final ConstraintLayout clAccount;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivSignOut;

  @NonNull
  public final ImageView ivSwitchAccount;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final ImageView ivVipCharge;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ProgressBar pbSpace;

  @NonNull
  public final TextView tvExpiredTime;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvSpaceUsed;

  @NonNull
  public final TextView tvVersion;

  @Bindable
  protected UserInfoViewModel mVm;

  /**
   * Views come in the alphabetical order of their field names.
   */
  public FragmentUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UserAvatarView avatarView,
      ConstraintLayout clAccount,
      FrameLayout frameLayout,
      ImageView imageView,
      ImageView imageView2,
      ImageView ivLogo,
      ImageView ivSetting,
      ImageView ivSignOut,
      ImageView ivSwitchAccount,
      ImageView ivVip,
      ImageView ivVipCharge,
      LinearLayout linearLayout,
      ProgressBar pbSpace,
      TextView tvExpiredTime,
      TextView tvNickname,
      TextView tvSpaceUsed,
      TextView tvVersion) {
    // The count passed on tells the base class how many observable fields the subclass watches.
    // The views follow in parameter order, and imageView and imageView2 share a type, so swapping
    // them still compiles.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.clAccount = clAccount;
    this.frameLayout = frameLayout;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.ivLogo = ivLogo;
    this.ivSetting = ivSetting;
    this.ivSignOut = ivSignOut;
    this.ivSwitchAccount = ivSwitchAccount;
    this.ivVip = ivVip;
    this.ivVipCharge = ivVipCharge;
    this.linearLayout = linearLayout;
    this.pbSpace = pbSpace;
    this.tvExpiredTime = tvExpiredTime;
    this.tvNickname = tvNickname;
    this.tvSpaceUsed = tvSpaceUsed;
    this.tvVersion = tvVersion;
  }

  /**
   * The parameter is nullable, so passing null is a valid way to drop the current model.
   */
  public abstract void setVm(@Nullable UserInfoViewModel vm);

  @Nullable
  public UserInfoViewModel getVm() {
    // Returns whatever is in mVm, or null when no model has been set.
    return mVm;
  }

  @NonNull
  public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; with attachToRoot false, root
    // only lends layout parameters.
    return ViewDataBinding.<FragmentUserInfoBinding>inflateInternal(inflater, R.layout.fragment_user_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root gets no layout parameters from a container.
    return ViewDataBinding.<FragmentUserInfoBinding>inflateInternal(inflater, R.layout.fragment_user_info, null, false, component);
  }

  public static FragmentUserInfoBinding bind(@NonNull View view) {
    // Binds an already inflated tree using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_user_info.
    return (FragmentUserInfoBinding)bind(component, view, R.layout.fragment_user_info);
  }
}
