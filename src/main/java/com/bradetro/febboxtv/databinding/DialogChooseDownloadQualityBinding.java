/*
 * Declares typed handles for the download-quality dialog layout: a progress bar, a TvRecyclerView
 * and a file-name TextView, with no bindable variables. Instances come from the inflate overloads,
 * which inflate R.layout.dialog_choose_download_quality, or from bind on an already inflated view.
 * The overloads without a component argument fill in DataBindingUtil's default component and
 * delegate to the others. The constructor only stores the views in the order given.
 */
package com.bradetro.febboxtv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.owen.tvrecyclerview.widget.TvRecyclerView;

public abstract class DialogChooseDownloadQualityBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final TvRecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView tvFileName;

    public DialogChooseDownloadQualityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ProgressBar progressBar
        , TvRecyclerView recyclerView
        , android.widget.TextView tvFileName
        ) {
        // The local field count is forwarded unchanged. The subclass passes 0 because nothing in
        // this layout is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.tvFileName = tvFileName;
    }
    @NonNull
    public static DialogChooseDownloadQualityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogChooseDownloadQualityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root is only a source of layout parameters, and the caller adds
        // the returned binding's root view.
        return (DialogChooseDownloadQualityBinding)ViewDataBinding.inflateInternal(inflater, com.bradetro.febboxtv.R.layout.dialog_choose_download_quality, root, attachToRoot, component);
    }
    @NonNull
    public static DialogChooseDownloadQualityBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogChooseDownloadQualityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With no parent given, the inflated view stays detached until the caller adds it.
        return (DialogChooseDownloadQualityBinding)ViewDataBinding.inflateInternal(inflater, com.bradetro.febboxtv.R.layout.dialog_choose_download_quality, null, false, component);
    }
    public static DialogChooseDownloadQualityBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogChooseDownloadQualityBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Wraps views already inflated from this layout instead of creating new ones.
        return (DialogChooseDownloadQualityBinding)bind(component, view, com.bradetro.febboxtv.R.layout.dialog_choose_download_quality);
    }
}
