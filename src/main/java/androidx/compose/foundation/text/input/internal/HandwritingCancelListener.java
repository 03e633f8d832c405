/*
 * CancellationSignal listener that, when cancellation fires, hands its stored target to one of two
 * HandwritingGestureApi34 helpers.
 */
package androidx.compose.foundation.text.input.internal;

import android.os.CancellationSignal;

import androidx.compose.foundation.text.selection.TextFieldSelectionManager;

public final class HandwritingCancelListener implements CancellationSignal.OnCancelListener {
    public final int classId;
    /**
     * Selector 0 requires a TextFieldSelectionManager here, and any other selector requires a
     * TransformedTextFieldState; otherwise the cast in onCancel fails.
     */
    public final Object target;

    public HandwritingCancelListener(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    @Override
    public final void onCancel() {
        switch (this.classId) {
            case 0:
                HandwritingGestureApi34.d((TextFieldSelectionManager) this.target);
                return;
            default:
                HandwritingGestureApi34.b((TransformedTextFieldState) this.target);
                return;
        }
    }
}
