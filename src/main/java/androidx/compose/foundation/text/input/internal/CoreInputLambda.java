/*
 * Provides a single Function1 adapter shared by several text-input classes. The untyped target and
 * the integer selector set at construction decide which static helper receives the call, and
 * invoke casts both the stored target and the incoming argument to the types that branch needs.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.ui.draganddrop.DragAndDropEvent;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.text.input.EditCommand;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CoreInputLambda implements Function1 {
    public final int classId;
    /**
     * Held as Object because its real type depends on the selector: a RecordingInputConnection, a
     * TextFieldCoreModifierNode, a Function0 or a Placeable.
     */
    public final Object target;

    public CoreInputLambda(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        // A selector outside 0 to 2 lands in the default branch, which treats the target as a
        // Placeable and the argument as a placement scope.
        switch (this.classId) {
            case 0:
                return RecordingInputConnection.a((RecordingInputConnection) this.target, (EditCommand) obj);
            case 1:
                return TextFieldCoreModifierNode.c((TextFieldCoreModifierNode) this.target, (LayoutCoordinates) obj);
            case 2:
                return TextFieldDragAndDropNode_androidKt.a((Function0) this.target, (DragAndDropEvent) obj);
            default:
                return TextFieldTextLayoutModifierNode.a((Placeable) this.target, (Placeable.PlacementScope) obj);
        }
    }
}
