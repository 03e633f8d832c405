/*
 * Declares the typed view handles and the bindable activity variable for the video preview layout,
 * and leaves setActivity and the update logic to a subclass. A binding is obtained either by
 * inflating the layout through one of the inflate overloads or by wrapping an existing view with
 * bind. The overloads without a component argument fill in DataBindingUtil's default component and
 * delegate to the ones that take it, and all of them resolve the same layout resource. The
 * constructor only stores the views it is handed, so callers must pass them in the declared
 * parameter order.
 */
package com.bradetro.febboxtv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bradetro.febboxtv.view.detail.VideoPreviewActivity;
import com.bradetro.febboxtv.view.widget.DownloadView;
import com.bradetro.febboxtv.view.widget.NoSkinFrameLayout;

public abstract class ActivityVideoPreviewBinding extends ViewDataBinding {

    // views
    @NonNull
    public final DownloadView downloadView;
    @NonNull
    public final android.widget.FrameLayout flContainer;
    @NonNull
    public final android.widget.FrameLayout flInfo;
    @NonNull
    public final NoSkinFrameLayout flPlayMode;
    @NonNull
    public final android.widget.ImageView ivCover;
    @NonNull
    public final android.widget.ImageView ivMode;
    @NonNull
    public final android.widget.ImageView ivPlay;
    @NonNull
    public final android.widget.LinearLayout llBottom;
    @NonNull
    public final android.widget.TextView tvFileName;
    @NonNull
    public final android.widget.TextView tvSizeTime;
    // variables
    @Bindable
    protected VideoPreviewActivity mActivity;

    public ActivityVideoPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , DownloadView downloadView
        , android.widget.FrameLayout flContainer
        , android.widget.FrameLayout flInfo
        , NoSkinFrameLayout flPlayMode
        , android.widget.ImageView ivCover
        , android.widget.ImageView ivMode
        , android.widget.ImageView ivPlay
        , android.widget.LinearLayout llBottom
        , android.widget.TextView tvFileName
        , android.widget.TextView tvSizeTime
        ) {
        // The local field count is forwarded before any view is stored. The subclass passes 2 for
        // its two observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.downloadView = downloadView;
        this.flContainer = flContainer;
        this.flInfo = flInfo;
        this.flPlayMode = flPlayMode;
        this.ivCover = ivCover;
        this.ivMode = ivMode;
        this.ivPlay = ivPlay;
        this.llBottom = llBottom;
        this.tvFileName = tvFileName;
        this.tvSizeTime = tvSizeTime;
    }
    /**
     * The implementation stores the activity, marks it dirty and requests a rebind. Null is
     * accepted and results in null text in both bound text views.
     */
    public abstract void setActivity(@Nullable VideoPreviewActivity Activity);
    /**
     * Returns the activity last passed to setActivity, or null before the first call. The subclass
     * reads the same field when it rebinds.
     */
    @Nullable
    public VideoPreviewActivity getActivity() {
        return mActivity;
    }
    @NonNull
    public static ActivityVideoPreviewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityVideoPreviewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_video_preview and returns the binding built
        // for it. With attachToRoot false, root only supplies layout parameters.
        return (ActivityVideoPreviewBinding)ViewDataBinding.inflateInternal(inflater, com.bradetro.febboxtv.R.layout.activity_video_preview, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityVideoPreviewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityVideoPreviewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the inflated view stays detached until the caller adds the
        // binding's root view.
        return (ActivityVideoPreviewBinding)ViewDataBinding.inflateInternal(inflater, com.bradetro.febboxtv.R.layout.activity_video_preview, null, false, component);
    }
    public static ActivityVideoPreviewBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityVideoPreviewBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Binds views already inflated from this layout instead of inflating new ones.
        return (ActivityVideoPreviewBinding)bind(component, view, com.bradetro.febboxtv.R.layout.activity_video_preview);
    }
}
