/*
 * Declares the single typed handle of the play-file dialog layout, its TvRecyclerView, with no
 * bindable variables. An instance comes from inflating R.layout.dialog_choose_play_file through an
 * inflate overload, or from bind on a view already inflated from it. The overloads without a
 * component argument supply DataBindingUtil's default component and delegate to the others.
 */
package com.bradetro.febboxtv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.owen.tvrecyclerview.widget.TvRecyclerView;

public abstract class DialogChoosePlayFileBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TvRecyclerView recyclerView;

    public DialogChoosePlayFileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TvRecyclerView recyclerView
        ) {
        // The local field count is passed straight through. This type itself declares no observed
        // fields or variables.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
    @NonNull
    public static DialogChoosePlayFileBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogChoosePlayFileBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated view is added to root or root only lends its
        // layout parameters.
        return (DialogChoosePlayFileBinding)ViewDataBinding.inflateInternal(inflater, com.bradetro.febboxtv.R.layout.dialog_choose_play_file, root, attachToRoot, component);
    }
    @NonNull
    public static DialogChoosePlayFileBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogChoosePlayFileBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With no parent given, the caller must add the returned binding's root view itself.
        return (DialogChoosePlayFileBinding)ViewDataBinding.inflateInternal(inflater, com.bradetro.febboxtv.R.layout.dialog_choose_play_file, null, false, component);
    }
    public static DialogChoosePlayFileBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogChoosePlayFileBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Wraps existing views from this layout instead of inflating new ones.
        return (DialogChoosePlayFileBinding)bind(component, view, com.bradetro.febboxtv.R.layout.dialog_choose_play_file);
    }
}
