/*
 * Packages one of three calls with their arguments into a Function0 so the call can run later, for
 * example as a click handler. Each constructor fixes classId and stores its arguments in the
 * shared untyped slots firstArg and secondArg plus intArg. invoke casts the slots back according
 * to classId, so their contents must match the constructor that set it or the casts throw
 * ClassCastException.
 */
package com.bradetro.febboxtv.compose.ui.screens.music;

import com.bradetro.febboxtv.compose.vm.FileFolderUiState;
import com.bradetro.febboxtv.compose.vm.ShareLinkFilesViewModel;
import com.bradetro.febboxtv.model.FileItem;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.serialization.internal.EnumDescriptor;

public final class DeferredCall implements Function0 {
    // Selects which deferred call this instance performs.
    public final int classId;
    public final int intArg;
    public final Object firstArg;
    public final Object secondArg;

    /**
     * For classId 0, firstArg holds the Function2 and secondArg the FileItem, and intArg goes
     * between them in the call to invokeItemClick.
     */
    public DeferredCall(Function2 function2, int i, FileItem fileItem) {
        this.classId = 0;
        this.firstArg = function2;
        this.intArg = i;
        this.secondArg = fileItem;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return MusicListContentKt.invokeItemClick((Function2) this.firstArg, this.intArg, (FileItem) this.secondArg);
            case 1:
                return ShareLinkFilesViewModel.selectItem((ShareLinkFilesViewModel) this.firstArg, (FileFolderUiState.Success) this.secondArg, this.intArg);
            default:
                // Here firstArg is the String and secondArg the EnumDescriptor, with the int
                // leading, mirroring the third constructor's parameter order.
                return EnumDescriptor.e(this.intArg, (String) this.firstArg, (EnumDescriptor) this.secondArg);
        }
    }

    public DeferredCall(ShareLinkFilesViewModel shareLinkFilesViewModel, FileFolderUiState.Success success, int i) {
        this.classId = 1;
        this.firstArg = shareLinkFilesViewModel;
        this.secondArg = success;
        this.intArg = i;
    }

    public DeferredCall(int i, String name, EnumDescriptor enumDescriptor) {
        this.classId = 2;
        this.intArg = i;
        this.firstArg = name;
        this.secondArg = enumDescriptor;
    }
}
