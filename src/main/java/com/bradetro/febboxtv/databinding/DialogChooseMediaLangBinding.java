/*
 * Declares the single typed handle of the media-language dialog layout, its TvRecyclerView, with
 * no bindable variables. Callers get an instance by inflating R.layout.dialog_choose_media_lang
 * through an inflate overload or by wrapping an existing view with bind. Overloads that lack a
 * component argument pass DataBindingUtil's default component to the others.
 */
package com.bradetro.febboxtv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.owen.tvrecyclerview.widget.TvRecyclerView;

public abstract class DialogChooseMediaLangBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TvRecyclerView recyclerView;

    public DialogChooseMediaLangBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TvRecyclerView recyclerView
        ) {
        // The subclass passes 0 here, since the layout has no observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
    @NonNull
    public static DialogChooseMediaLangBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogChooseMediaLangBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root only supplies layout parameters unless attachToRoot is true, in which case the
        // inflated view is added to it.
        return (DialogChooseMediaLangBinding)ViewDataBinding.inflateInternal(inflater, com.bradetro.febboxtv.R.layout.dialog_choose_media_lang, root, attachToRoot, component);
    }
    @NonNull
    public static DialogChooseMediaLangBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogChooseMediaLangBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (DialogChooseMediaLangBinding)ViewDataBinding.inflateInternal(inflater, com.bradetro.febboxtv.R.layout.dialog_choose_media_lang, null, false, component);
    }
    public static DialogChooseMediaLangBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogChooseMediaLangBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Reuses views already inflated from this layout rather than creating new ones.
        return (DialogChooseMediaLangBinding)bind(component, view, com.bradetro.febboxtv.R.layout.dialog_choose_media_lang);
    }
}
