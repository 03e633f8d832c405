/*
 * Carries five captured values and forwards them, plus the call's argument, to one of four static
 * helpers chosen by the selector fixed at construction. The branches are unrelated. One receives a
 * LegacyTextInputMethodRequest with a text value, IME options and two callbacks, and one receives
 * a String with four captured strings and a DownloadService. Another receives a LazyListScope with
 * state, a focus requester, a context, a view model and a callback, and the last receives a Long
 * with a VideoPlayVideoModel and four strings. Each branch casts the captured Objects to the
 * parameter types its helper declares, so the constructor's argument order must match the branch
 * the selector will pick.
 */
package androidx.compose.foundation.text.input.internal;

import android.content.Context;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.State;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.text.input.ImeOptions;
import androidx.compose.ui.text.input.TextFieldValue;

import com.bradetro.febboxtv.DownloadService;
import com.bradetro.febboxtv.DownloadService$onCreate$1;
import com.bradetro.febboxtv.compose.ui.screens.download.ChooseMovieDownloadFileScreenKt;
import com.bradetro.febboxtv.compose.vm.ChooseMovieDownloadFileViewModel;
import com.bradetro.febboxtv.view.activity.VideoPlayVideoModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DaoFactory implements Function1 {
    public final int classId;
    /**
     * second holds the constructor's first argument, third holds its second, and so on. Every
     * branch passes them to its helper in that same order, with invoke's argument last.
     */
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

    public DaoFactory(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i) {
        this.classId = i;
        this.second = obj;
        this.third = obj2;
        this.fourth = obj3;
        this.fifth = obj4;
        this.sixth = obj5;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                LegacyTextInputMethodRequest request = (LegacyTextInputMethodRequest) obj;
                return AndroidLegacyPlatformTextInputServiceAdapter.a((TextFieldValue) this.second, (AndroidLegacyPlatformTextInputServiceAdapter) this.third, (ImeOptions) this.fourth, (Function1) this.fifth, (Function1) this.sixth, request);
            case 1:
                String it = (String) obj;
                return DownloadService$onCreate$1.deleteDownloadAndFile((String) this.second, (String) this.third, (DownloadService) this.fourth, (String) this.fifth, (String) this.sixth, it);
            case 2:
                return ChooseMovieDownloadFileScreenKt.populateFileItems((State) this.second, (FocusRequester) this.third, (Context) this.fourth, (ChooseMovieDownloadFileViewModel) this.fifth, (Function0) this.sixth, (LazyListScope) obj);
            default:
                // Any selector other than 0, 1 or 2 takes this branch, so the argument must then
                // be a Long (or null, which the cast lets through).
                return VideoPlayVideoModel.onTimerUploadTick((VideoPlayVideoModel) this.second, (String) this.third, (String) this.fourth, (String) this.fifth, (String) this.sixth, (Long) obj);
        }
    }
}
