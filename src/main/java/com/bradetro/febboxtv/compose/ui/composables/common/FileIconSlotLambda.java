/*
 * Supplies the loading, success and error slot content for an asynchronously loaded file icon,
 * each bound to a FileShareType. Coil's SubcomposeAsyncImage calls invoke with its scope, the
 * current painter state, the Composer and a flags int. Kind picks which state type the second
 * argument is cast to and which FileIconKt renderer gets the share type, scope and state. Each
 * instance serves a single slot, since the cast in invoke accepts only one state type.
 */
package com.bradetro.febboxtv.compose.ui.composables.common;

import androidx.compose.runtime.Composer;

import coil3.compose.AsyncImagePainter;
import coil3.compose.SubcomposeAsyncImageScope;

import com.bradetro.febboxtv.model.FileShareType;

import kotlin.jvm.functions.Function4;

// Loading, success and error slots of the file icon image, selected by kind.
public final class FileIconSlotLambda implements Function4 {
    public final int kind;
    /**
     * Passed first to every renderer; it is the only data the slots carry besides what Coil hands
     * in.
     */
    public final FileShareType shareType;

    public FileIconSlotLambda(FileShareType shareType, int kind) {
        this.kind = kind;
        this.shareType = shareType;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int i = this.kind;
        // The scope cast comes before the switch because all three slots receive the same scope
        // type; only the state cast differs per branch.
        SubcomposeAsyncImageScope SubcomposeAsyncImage = (SubcomposeAsyncImageScope) obj;
        switch (i) {
            case 0:
                {
                    AsyncImagePainter.State.Loading loading = (AsyncImagePainter.State.Loading) obj2;
                    Composer composer = (Composer) obj3;
                    int intValue = (Integer) obj4;
                    return FileIconKt.renderLoadingFileIcon(this.shareType, SubcomposeAsyncImage, loading, composer, intValue);
                }
            case 1:
                {
                    AsyncImagePainter.State.Success success = (AsyncImagePainter.State.Success) obj2;
                    Composer composer = (Composer) obj3;
                    int intValue = (Integer) obj4;
                    return FileIconKt.renderSuccessFileIcon(this.shareType, SubcomposeAsyncImage, success, composer, intValue);
                }
            // Kinds other than 0 and 1 expect AsyncImagePainter.State.Error; using such an
            // instance as a loading or success slot throws ClassCastException here.
            default:
                {
                    AsyncImagePainter.State.Error error = (AsyncImagePainter.State.Error) obj2;
                    Composer composer = (Composer) obj3;
                    int intValue = (Integer) obj4;
                    return FileIconKt.renderErrorFileIcon(this.shareType, SubcomposeAsyncImage, error, composer, intValue);
                }
        }
    }
}
