/*
 * Binds AudioPreviewViewModel to the audio preview layout, where the view model's hasPre and
 * hasNext ObservableBooleans decide, through BindingAdapters.goneUnless, the state of the previous
 * and next buttons. Three observed slots feed one long of dirty bits. setVm, listener callbacks
 * and invalidateAll only set bits and request a rebind. executeBindings later snapshots and clears
 * the bits, re-reads just the properties those bits cover, re-registers listeners on the values it
 * read and pushes them to the views.
 */
package com.bradetro.febboxtv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bradetro.febboxtv.BR;
import com.bradetro.febboxtv.R;

public class ActivityAudioPreviewBindingImpl extends ActivityAudioPreviewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only views without expressions are listed; ivPre and ivNext land at indices 1 and 2
        // because mapBindings finds them through their binding tags, and index 0 is the root,
        // giving an array of 17.
        sViewsWithIds.put(R.id.iv_cover, 3);
        sViewsWithIds.put(R.id.ll_play, 4);
        sViewsWithIds.put(R.id.ll_play_control, 5);
        sViewsWithIds.put(R.id.iv_play, 6);
        sViewsWithIds.put(R.id.player_seek_bar, 7);
        sViewsWithIds.put(R.id.tv_progress_duration, 8);
        sViewsWithIds.put(R.id.progress_bar, 9);
        sViewsWithIds.put(R.id.ll_bottom, 10);
        sViewsWithIds.put(R.id.tv_file_name, 11);
        sViewsWithIds.put(R.id.tv_size_time, 12);
        sViewsWithIds.put(R.id.fl_play_mode, 13);
        sViewsWithIds.put(R.id.iv_mode, 14);
        sViewsWithIds.put(R.id.download_view, 15);
        sViewsWithIds.put(R.id.fl_info, 16);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityAudioPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityAudioPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed slots: 0 for vm.hasPre, 1 for vm and 2 for vm.hasNext,
        // matching onFieldChange.
        super(bindingComponent, root, 3
            , (com.bradetro.febboxtv.view.widget.DownloadView) bindings[15]
            , (android.widget.FrameLayout) bindings[16]
            , (com.bradetro.febboxtv.view.widget.NoSkinFrameLayout) bindings[13]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[7]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            );
        // Clears the binding tags that mapBindings used to locate these views, now that they are
        // held in fields.
        this.ivNext.setTag(null);
        this.ivPre.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit; both masks 0xb and 0xe in executeBindings include
                // it, so every property is re-read.
                mDirtyFlags = 0x8L;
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
        boolean variableSet = true;
        // Only variable id 3, the same id setVm announces, is accepted; any other id returns false
        // so the caller knows nothing was stored.
        if (3 == variableId) {
            setVm((com.bradetro.febboxtv.view.detail.AudioPreviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.bradetro.febboxtv.view.detail.AudioPreviewViewModel Vm) {
        // Registering slot 1 before storing the field moves the listener from the previous view
        // model to the new one; bit 0x2 then forces both hasPre and hasNext to be re-read.
        updateRegistration(1, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a listener callback by slot number; each handler sets its bit only for BR._all,
        // so property-specific notifications return false and change nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeVmHasPre((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVm((com.bradetro.febboxtv.view.detail.AudioPreviewViewModel) object, fieldId);
            case 2 :
                return onChangeVmHasNext((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmHasPre(androidx.databinding.ObservableBoolean VmHasPre, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVm(com.bradetro.febboxtv.view.detail.AudioPreviewViewModel Vm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmHasNext(androidx.databinding.ObservableBoolean VmHasNext, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a change arriving while views are updated
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidXDatabindingViewDataBindingSafeUnboxVmHasPreGet = false;
        androidx.databinding.ObservableBoolean vmHasPre = null;
        com.bradetro.febboxtv.view.detail.AudioPreviewViewModel vm = mVm;
        boolean androidXDatabindingViewDataBindingSafeUnboxVmHasNextGet = false;
        androidx.databinding.ObservableBoolean vmHasNext = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xb covers hasPre, vm and full refresh. For example, if only hasNext changed, bits =
            // 0x4, so 0x4 & 0xb is 0 and ivPre is skipped, while 0x4 & 0xe selects the ivNext
            // branch.
            if ((dirtyFlags & 0xbL) != 0) {

                if (vm != null) {
                    // read vm.hasPre
                    vmHasPre = vm.getHasPre();
                }
                // Registered even when vmHasPre is null, which drops any listener on an old value;
                // a null vm or hasPre leaves the flag false.
                updateRegistration(0, vmHasPre);


                if (vmHasPre != null) {
                    // read vm.hasPre.get()
                    androidXDatabindingViewDataBindingSafeUnboxVmHasPreGet = vmHasPre.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (vm != null) {
                        // read vm.hasNext
                        vmHasNext = vm.getHasNext();
                    }
                // Same pattern for slot 2: a replaced hasNext object gets the listener moved to
                // it, and a missing one yields false.
                updateRegistration(2, vmHasNext);


                if (vmHasNext != null) {
                    // read vm.hasNext.get()
                    androidXDatabindingViewDataBindingSafeUnboxVmHasNextGet = vmHasNext.get();
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            com.bradetro.febboxtv.utils.BindingAdapters.goneUnless(this.ivNext, androidXDatabindingViewDataBindingSafeUnboxVmHasNextGet);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            com.bradetro.febboxtv.utils.BindingAdapters.goneUnless(this.ivPre, androidXDatabindingViewDataBindingSafeUnboxVmHasPreGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.hasPre
        flag 1 (0x2L): vm
        flag 2 (0x4L): vm.hasNext
        flag 3 (0x8L): null
    flag mapping end*/
}
