/*
 * Zero-argument Function0 that passes one stored object to a static helper on one of five
 * text-input classes. The selector decides both the helper and the type the object is cast to.
 */
package androidx.compose.foundation.text.input.internal;

import kotlin.jvm.functions.Function0;

public final class InputConfirmClickListener implements Function0 {
    public final int classId;
    public final Object target;

    public InputConfirmClickListener(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        // Selectors 0 to 3 map in turn to the input session, cursor anchor monitoring, input
        // method manager and legacy request helpers. All other values cast the target to
        // TextLayoutState.
        switch (this.classId) {
            case 0:
                return AndroidTextInputSession_androidKt$platformSpecificTextInputSession$3.a((TransformedTextFieldState) this.target);
            case 1:
                return CursorAnchorInfoController$startOrStopMonitoring$1.a((CursorAnchorInfoController) this.target);
            case 2:
                return InputMethodManagerImpl.a((InputMethodManagerImpl) this.target);
            case 3:
                return LegacyTextInputMethodRequest.a((LegacyTextInputMethodRequest) this.target);
            default:
                return TextLayoutState.a((TextLayoutState) this.target);
        }
    }
}
