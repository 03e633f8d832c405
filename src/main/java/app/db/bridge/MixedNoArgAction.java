/*
 * Holds nothing but the variant. invoke() forwards its one argument to one of thirty static calls.
 * Five are DAO queries or deletes that take a SQLiteConnection. The rest are Compose animation
 * helpers from AnimationKt, SuspendAnimationKt, TransitionKt and VectorConvertersKt. Since no data
 * is captured, the result depends only on the variant and the argument.
 */
package app.db.bridge;

import androidx.compose.animation.core.AnimationKt;
import androidx.compose.animation.core.AnimationScope;
import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.AnimationVector1D;
import androidx.compose.animation.core.AnimationVector2D;
import androidx.compose.animation.core.AnimationVector4D;
import androidx.compose.animation.core.SeekableTransitionState;
import androidx.compose.animation.core.SuspendAnimationKt;
import androidx.compose.animation.core.TransitionKt;
import androidx.compose.animation.core.VectorConvertersKt;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.DpOffset;
import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.unit.IntSize;
import androidx.sqlite.SQLiteConnection;

import com.bradetro.febboxtv.db.dao.DownloadFileDao_Impl;
import com.bradetro.febboxtv.db.dao.MediaInfoDao_Impl;
import com.bradetro.febboxtv.db.dao.UserInfoJsonDao_Impl;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MixedNoArgAction implements Function1 {
    // picks which call invoke() makes
    public final int variant;

    /**
     * The value is not range-checked here; anything outside 0 to 28 goes to the default branch in
     * invoke().
     */
    public MixedNoArgAction(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each case casts obj to the type its call expects. Passing a Float with variant 13, for
        // instance, throws ClassCastException, because that case needs an Integer.
        switch (this.variant) {
            // Variants 0 to 4 take a SQLiteConnection and reach DownloadFileDao_Impl,
            // MediaInfoDao_Impl or UserInfoJsonDao_Impl.
            case 0:
                return DownloadFileDao_Impl.findAll((SQLiteConnection) obj);
            case 1:
                return MediaInfoDao_Impl.findAll((SQLiteConnection) obj);
            case 2:
                return UserInfoJsonDao_Impl.findAll((SQLiteConnection) obj);
            case 3:
                return UserInfoJsonDao_Impl.deleteAll((SQLiteConnection) obj);
            case 4:
                return UserInfoJsonDao_Impl.observeAll((SQLiteConnection) obj);
            // Variants 5 and 6 take an AnimationVector, and 7 to 9 an AnimationScope.
            case 5:
                return AnimationKt.b((AnimationVector) obj);
            case 6:
                return AnimationKt.a((AnimationVector) obj);
            case 7:
                return SuspendAnimationKt.h((AnimationScope) obj);
            case 8:
                return SuspendAnimationKt.c((AnimationScope) obj);
            case 9:
                return SuspendAnimationKt.e((AnimationScope) obj);
            // Variant 10 expects a SeekableTransitionState and 11 a Function0.
            case 10:
                return TransitionKt.g((SeekableTransitionState) obj);
            case 11:
                return TransitionKt.f((Function0) obj);
            // Variants 12 and 13 take a Float and an Integer, and 14 an AnimationVector1D. From 15
            // on, the cases alternate between a plain value (Dp, DpOffset, Size, Offset,
            // IntOffset, IntSize, Rect) and an AnimationVector1D, 2D or 4D.
            case 12:
                return VectorConvertersKt.d((Float) obj);
            case 13:
                return VectorConvertersKt.c((Integer) obj);
            case 14:
                return VectorConvertersKt.o((AnimationVector1D) obj);
            case 15:
                return VectorConvertersKt.k((Dp) obj);
            case 16:
                return VectorConvertersKt.i((AnimationVector1D) obj);
            case 17:
                return VectorConvertersKt.l((DpOffset) obj);
            case 18:
                return VectorConvertersKt.g((AnimationVector2D) obj);
            case 19:
                return VectorConvertersKt.h((Size) obj);
            case 20:
                return VectorConvertersKt.j((AnimationVector2D) obj);
            case 21:
                return VectorConvertersKt.b((Offset) obj);
            case 22:
                return VectorConvertersKt.a((AnimationVector2D) obj);
            case 23:
                return VectorConvertersKt.q((IntOffset) obj);
            case 24:
                return VectorConvertersKt.p((AnimationVector2D) obj);
            case 25:
                return VectorConvertersKt.e((IntSize) obj);
            case 26:
                return VectorConvertersKt.r((AnimationVector2D) obj);
            case 27:
                return VectorConvertersKt.f((Rect) obj);
            case 28:
                return VectorConvertersKt.n((AnimationVector4D) obj);
            // Reached by any variant above 28 or below 0; it expects an AnimationVector1D.
            default:
                return VectorConvertersKt.m((AnimationVector1D) obj);
        }
    }
}
