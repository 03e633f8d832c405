/*
 * Gives typed access to the views of the activity_actor_detail layout. Each public field is filled
 * once by the constructor from the views the binding machinery finds in the inflated tree. The
 * static bind and inflate overloads all end in ViewDataBinding's bind or inflateInternal with that
 * layout id, and cast the returned binding to this type. The non-deprecated overloads differ from
 * the deprecated ones only by supplying DataBindingUtil's default component.
 */
package com.bradetro.febboxtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bradetro.febboxtv.R;
import com.bradetro.febboxtv.view.widget.UserAvatarView;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

public abstract class ActivityActorDetailBinding extends ViewDataBinding {
  @NonNull
  public final UserAvatarView avatarView;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llMovies;

  @NonNull
  public final LinearLayout llTvShows;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TvRecyclerView rvMovies;

  @NonNull
  public final TvRecyclerView rvTvShows;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRole;

  /**
   * Arguments must arrive in this exact order, since the subclass constructor passes its matched
   * views positionally, and _localFieldCount tells the base class how many observed slots to
   * track.
   */
  public ActivityActorDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UserAvatarView avatarView, LinearLayout llInfo, LinearLayout llMovies,
      LinearLayout llTvShows, NestedScrollView nestedScrollView, TvRecyclerView rvMovies,
      TvRecyclerView rvTvShows, TextView tvDesc, TextView tvName, TextView tvRole) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.llInfo = llInfo;
    this.llMovies = llMovies;
    this.llTvShows = llTvShows;
    this.nestedScrollView = nestedScrollView;
    this.rvMovies = rvMovies;
    this.rvTvShows = rvTvShows;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvRole = tvRole;
  }

  /**
   * Wraps an already inflated view of this layout instead of inflating a new one.
   */
  public static ActivityActorDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityActorDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityActorDetailBinding)bind(component, view, R.layout.activity_actor_detail);
  }

  /**
   * When attachToRoot is true the new tree is added to root; otherwise root, if given, only
   * supplies layout parameters for the inflated root view.
   */
  @NonNull
  public static ActivityActorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so nothing is attached and the caller must add the returned root
   * view itself.
   */
  @NonNull
  public static ActivityActorDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityActorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityActorDetailBinding)inflateInternal(inflater, R.layout.activity_actor_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityActorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityActorDetailBinding)inflateInternal(inflater, R.layout.activity_actor_detail, null, false, component);
  }
}
