/*
 * Lets one class serve as four different single-argument callbacks for BaseFilePreviewFragment.
 * The index fixed at construction picks the static handler. Index 0 takes a HomeTabType, 1 an
 * OnBackPressedEvent, 2 a Boolean, and any other value a SaveVideoProgress. The fragment captured
 * at construction is always passed first.
 */
package com.bradetro.febboxtv.view.file;

import com.bradetro.febboxtv.model.HomeTabType;
import com.bradetro.febboxtv.model.OnBackPressedEvent;
import com.bradetro.febboxtv.model.SaveVideoProgress;

import kotlin.jvm.functions.Function1;

public final class FilePreviewDispatcher implements Function1 {
    public final int index;
    public final BaseFilePreviewFragment fragment;

    public FilePreviewDispatcher(BaseFilePreviewFragment baseFilePreviewFragment, int i) {
        this.index = i;
        this.fragment = baseFilePreviewFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Each branch casts the argument to its handler's type. An argument of another type throws
        // ClassCastException, while null passes the cast and reaches the handler.
        switch (this.index) {
            case 0:
                return BaseFilePreviewFragment.handleTabSelected(this.fragment, (HomeTabType) obj);
            case 1:
                return BaseFilePreviewFragment.handleBackPressedEvent(this.fragment, (OnBackPressedEvent) obj);
            case 2:
                return BaseFilePreviewFragment.refreshFilesOnEvent(this.fragment, (Boolean) obj);
            default:
                return BaseFilePreviewFragment.saveVideoProgress(this.fragment, (SaveVideoProgress) obj);
        }
    }
}
