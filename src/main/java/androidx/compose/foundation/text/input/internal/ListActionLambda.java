/*
 * Function1 with two construction paths that share one set of fields. The five-argument
 * constructor captures a TextFieldCoreModifierNode, an int, a Placeable and a MeasureScope for
 * placement callbacks that receive a PlacementScope. The four-argument constructor captures three
 * strings and an int and fixes the selector at 2, giving a query callback that receives an
 * SQLiteConnection.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.sqlite.SQLiteConnection;

import com.bradetro.febboxtv.db.dao.DownloadFileDao_Impl;

import kotlin.jvm.functions.Function1;

public final class ListActionLambda implements Function1 {
    public final int classId;
    public final Object first;
    public final int number;
    public final Object second;
    public final Object third;

    public ListActionLambda(TextFieldCoreModifierNode textFieldCoreModifierNode, int i, Placeable placeable, MeasureScope measureScope, int i2) {
        this.classId = i2;
        this.first = textFieldCoreModifierNode;
        this.number = i;
        this.second = placeable;
        this.third = measureScope;
    }

    /**
     * This constructor always sets selector 2, so instances it builds only ever run the default
     * branch of invoke.
     */
    public ListActionLambda(String str, String str2, String str3, int i) {
        this.classId = 2;
        this.first = str;
        this.second = str2;
        this.third = str3;
        this.number = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
                return TextFieldCoreModifierNode.b((TextFieldCoreModifierNode) this.first, this.number, (Placeable) this.second, (MeasureScope) this.third, placementScope);
            case 1:
                Placeable.PlacementScope placementScope2 = (Placeable.PlacementScope) obj;
                return TextFieldCoreModifierNode.a((TextFieldCoreModifierNode) this.first, this.number, (Placeable) this.second, (MeasureScope) this.third, placementScope2);
            default:
                // The query helper takes the int third and the third string fourth, so the call
                // order differs from the constructor's parameter order. For constructor arguments
                // (a, b, c, n), the call receives (a, b, n, c, connection).
                return DownloadFileDao_Impl.queryByUidLocalPathFileNameStatus((String) this.first, (String) this.second, this.number, (String) this.third, (SQLiteConnection) obj);
        }
    }
}
