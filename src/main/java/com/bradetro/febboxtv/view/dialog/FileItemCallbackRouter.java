/*
 * Routes a single-argument Kotlin callback to one of four handlers, pairing a captured target with
 * the incoming value. The target is sometimes a dialog and sometimes data: a FileItem for type 0
 * and a File for the default case. RxFunctionRouter casts its function to this class for its file
 * response and subtitle file mappings.
 */
package com.bradetro.febboxtv.view.dialog;

import com.bradetro.febboxtv.model.FileItem;
import com.bradetro.febboxtv.model.WaitingTranscodeSubtitle;

import java.io.File;
import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/** Routes single-argument callbacks to the handler chosen by {@code type}. */
public final class FileItemCallbackRouter implements Function1 {
    public final int type;
    public final Object target;

    public FileItemCallbackRouter(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1) {
        // Type 0 expects a String and type 1 an Integer interval. Type 2 expects a
        // WaitingTranscodeSubtitle, and the default an ArrayList of subtitle files.
        switch (this.type) {
            case 0:
                return ChoosePlayFileDialog.handleFileResponse((FileItem) this.target, (String) p1);
            case 1:
                return CustomIntervalFragment.onIntervalSelected((CustomIntervalFragment) this.target, (Integer) p1);
            case 2:
                return OpenSubtitleDialog2.onTranscodeSubtitle((OpenSubtitleDialog2) this.target, (WaitingTranscodeSubtitle) p1);
            default:
                return SubtitleDialogFragment$initListener$4$2.handleSubtitleFiles((File) this.target, (ArrayList) p1);
        }
    }
}
