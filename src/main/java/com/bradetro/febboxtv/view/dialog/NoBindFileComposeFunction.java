/*
 * Composable content function for NoBindFileDialog: called with the Composer and a boxed Integer,
 * it runs the surface content for type 0 and the column content for any other type.
 */
package com.bradetro.febboxtv.view.dialog;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class NoBindFileComposeFunction implements Function2 {
    public final int type;
    public final NoBindFileDialog dialog;

    public NoBindFileComposeFunction(NoBindFileDialog noBindFileDialog, int i) {
        this.type = i;
        this.dialog = noBindFileDialog;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                // Compose passes an int next to the Composer to such lambdas; it is unboxed here
                // and passed on unchanged.
                return NoBindFileDialog.onSurfaceContent(this.dialog, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return NoBindFileDialog.onColumnContent(this.dialog, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
