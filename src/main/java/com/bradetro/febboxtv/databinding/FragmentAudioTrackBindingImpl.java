/*
 * Wires the inflated fragment_audio_track tree into the base binding's thirteen view fields. The
 * layout has no expressions, so the only state is a dirty flag. The public constructor has
 * mapBindings fill a 14-slot array, with slot 0 the root and slots 1 to 13 the ids below. The
 * private constructor casts those slots into the super call, tags the root and requests a first
 * rebind. invalidateAll, hasPendingBindings and executeBindings read and write mDirtyFlags under
 * the object's lock.
 */
package com.bradetro.febboxtv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bradetro.febboxtv.R;

/**
 * Binding implementation with no variables for fragment_audio_track: the root is found by its tag,
 * every other view by its id.
 */
public class FragmentAudioTrackBindingImpl extends FragmentAudioTrackBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers start at 1 because slot 0 is the root; the highest slot is 13, which is why
        // mapBindings is asked for 14 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llContainer, 1);
        sViewsWithIds.put(R.id.llAudioTracks, 2);
        sViewsWithIds.put(R.id.tvAudioHint, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.progress_bar, 5);
        sViewsWithIds.put(R.id.tvTryAgain, 6);
        sViewsWithIds.put(R.id.llDelay, 7);
        sViewsWithIds.put(R.id.ivDelaySub, 8);
        sViewsWithIds.put(R.id.tvDelay, 9);
        sViewsWithIds.put(R.id.ivDelayAdd, 10);
        sViewsWithIds.put(R.id.llExternalAudios, 11);
        sViewsWithIds.put(R.id.llExternalAudio, 12);
        sViewsWithIds.put(R.id.ivShowTrack, 13);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentAudioTrackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentAudioTrackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order: slot 10
        // (R.id.ivDelayAdd) goes first and slot 8 (R.id.ivDelaySub) second. The 0 means no fields
        // are observed.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ProgressBar) bindings[5]
            , (com.owen.tvrecyclerview.widget.TvRecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last so that the rebind it requests sees every field already set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L replaces the all-ones start value; any nonzero value counts as pending.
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
        // The layout has no variables: any id is accepted and nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so binding is just clearing the flags, after
            // which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
