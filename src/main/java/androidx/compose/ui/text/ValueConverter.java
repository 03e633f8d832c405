/*
 * A single Function1 class whose kind, fixed at construction, picks the static helper invoke
 * calls. Kinds 0 to 15 hand the raw argument to SaversKt or Savers_androidKt. Kinds 16 to 19 cover
 * font resolution and TextFieldValue. Kinds 20 to 22 pass an SQLiteStatement to Room helpers.
 * Kinds 23 to 25 pass a List, a Context or an image painter state. Kinds 26 onward call
 * MainActivity and MainViewModel helpers. The helper's result is returned unchanged.
 */
package androidx.compose.ui.text;

import android.content.Context;

import androidx.compose.foundation.text.contextmenu.ProcessTextApi23Impl;
import androidx.compose.ui.text.font.FontFamilyResolverImpl;
import androidx.compose.ui.text.font.FontListFontFamilyTypefaceAdapter;
import androidx.compose.ui.text.font.TypefaceRequest;
import androidx.compose.ui.text.font.TypefaceResult;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.room.RoomRawQuery;
import androidx.room.TransactorKt;
import androidx.room.TriggerBasedInvalidationTracker;
import androidx.savedstate.serialization.SavedStateConfig_androidKt;
import androidx.sqlite.SQLiteStatement;

import coil3.compose.AsyncImagePainter;

import com.bradetro.febboxtv.MainActivity;
import com.bradetro.febboxtv.MainViewModel;
import com.bradetro.febboxtv.http.RetrofitCoroutineDSL;
import com.bradetro.febboxtv.model.TestSpeedModel;
import com.bradetro.febboxtv.model.UserInfoResponse;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ValueConverter implements Function1 {
    /**
     * Never reassigned. Any value outside 0 to 28 runs the default branch.
     */
    public final int kind;

    public ValueConverter(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Kinds 0 to 15, and kind 19, pass obj uncast, so any type checking is left to the
                // called helper.
                return SaversKt.I(obj);
            case 1:
                return SaversKt.K(obj);
            case 2:
                return SaversKt.C(obj);
            case 3:
                return SaversKt.h(obj);
            case 4:
                return SaversKt.r(obj);
            case 5:
                return SaversKt.x(obj);
            case 6:
                return SaversKt.t(obj);
            case 7:
                return SaversKt.s(obj);
            case 8:
                return SaversKt.R(obj);
            case 9:
                return SaversKt.z(obj);
            case 10:
                return SaversKt.H(obj);
            case 11:
                return SaversKt.f(obj);
            case 12:
                return SaversKt.q(obj);
            case 13:
                return Savers_androidKt.e(obj);
            case 14:
                return Savers_androidKt.c(obj);
            case 15:
                return Savers_androidKt.a(obj);
            case 16:
                // From kind 16 on, except kind 19, obj is cast first. For example, kind 20 given
                // an argument that is not an SQLiteStatement throws ClassCastException before
                // RoomRawQuery.a runs.
                return FontFamilyResolverImpl.c((TypefaceResult.Immutable) obj);
            case 17:
                return FontFamilyResolverImpl.b((TypefaceResult.Immutable) obj);
            case 18:
                return FontListFontFamilyTypefaceAdapter.a((TypefaceRequest) obj);
            case 19:
                // Kind 19 goes through a TextFieldValue static, as SaverPairDispatcher's kind 7
                // does, but takes one argument instead of two.
                return TextFieldValue.b(obj);
            case 20:
                return RoomRawQuery.a((SQLiteStatement) obj);
            case 21:
                return TransactorKt.a((SQLiteStatement) obj);
            case 22:
                return TriggerBasedInvalidationTracker.c((SQLiteStatement) obj);
            case 23:
                return SavedStateConfig_androidKt.a((List) obj);
            case 24:
                return ProcessTextApi23Impl.a((Context) obj);
            case 25:
                return AsyncImagePainter.a((AsyncImagePainter.State) obj);
            case 26:
                return MainActivity.isNetworkGroupMissing((TestSpeedModel) obj);
            case 27:
                return MainActivity.clearNetworkGroup((Boolean) obj);
            case 28:
                return MainActivity.updateUserInfo2((UserInfoResponse) obj);
            default:
                // The default branch serves kind 29 and every unlisted value, casting obj to
                // RetrofitCoroutineDSL.
                return MainViewModel.configureUserInfoRequest((RetrofitCoroutineDSL) obj);
        }
    }
}
