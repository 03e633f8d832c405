/*
 * Adapts stored Kotlin Function1 objects to RxJava's Function interface, so they can be passed
 * wherever RxJava expects a Function. The selector fixed at construction picks one of twenty-one
 * static helpers. apply passes that helper the delegate, cast to the concrete type it expects,
 * together with the received value unchanged. Whatever the helper returns becomes apply's result.
 */
package com.bradetro.febboxtv;

import androidx.compose.foundation.s;

import app.db.bridge.MultiDaoAction;

import com.bradetro.febboxtv.compose.ui.screens.download.CallbackDispatchLambda;
import com.bradetro.febboxtv.update.UpdatingDialog;
import com.bradetro.febboxtv.update.UpdatingDialogCallback;
import com.bradetro.febboxtv.utils.AudioPlayCallback;
import com.bradetro.febboxtv.utils.AudioPlayHelper;
import com.bradetro.febboxtv.utils.CommonUtils;
import com.bradetro.febboxtv.view.page.FileFlowDispatcher;
import com.bradetro.febboxtv.view.page.FilesFragment;
import com.bradetro.febboxtv.view.page.FilesSelectFragment;
import com.bradetro.febboxtv.view.page.ValueCallback;
import com.bradetro.febboxtv.view.widget.TvPlayVideoView;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class DispatchFunction implements Function {
    /**
     * Chooses the helper; values 0 to 19 are explicit, and all others, including 20 and negative
     * values, reach the default.
     */
    public final int selector;
    /**
     * Declared as Function1, but each case narrows it with a cast to a concrete class, so the
     * delegate's runtime class must match its selector; for example, a DownloadServiceFunction
     * delegate fits only selectors 0 and 1.
     */
    public final Function1 delegate;

    public DispatchFunction(Function1 delegate, int selector) {
        this.selector = selector;
        this.delegate = delegate;
    }

    @Override
    public final Object apply(Object value) {
        // value is passed through uncast in every case and only the delegate is checked, so a bad
        // selector and delegate pairing fails on the first apply call rather than at construction.
        return switch (selector) {
            case 0 -> DownloadService.invokeInitStep(
                    (DownloadServiceFunction) delegate,
                    value
            );
            case 1 -> DownloadService.invokeStringStep(
                    (DownloadServiceFunction) delegate,
                    value
            );
            case 2 -> DownloadService.invokeObservableFunction(
                    (MultiDaoAction) delegate,
                    value
            );
            // Cases 3, 4, 8 and 10 cast to classes named only by short names; the delegate must be
            // an instance of exactly that class.
            case 3 -> DownloadService$onCreate$1.invokeUnitFunction(
                    (androidx.compose.foundation.text.input.internal.a_2) delegate,
                    value
            );
            case 4 -> MainActivity.applyServerCheckMapper(
                    (androidx.compose.ui.text.e_2) delegate,
                    value
            );
            case 5 -> MyApplication.applyDelegate(
                    (MyApplicationFunction) delegate,
                    value
            );
            // Selectors 6 and 7 take the same callback type but call different helpers, so
            // swapping them raises no cast error and only changes which helper runs.
            case 6 -> UpdatingDialog.applyCallback(
                    (UpdatingDialogCallback) delegate,
                    value
            );
            case 7 -> UpdatingDialog.applyCallbackMapper(
                    (UpdatingDialogCallback) delegate,
                    value
            );
            case 8 -> AudioPlayHelper.applyFunction(
                    (s) delegate,
                    value
            );
            case 9 -> AudioPlayHelper.applyCallback(
                    (AudioPlayCallback) delegate,
                    value
            );
            case 10 -> AudioPlayHelper.applyHandler(
                    (androidx.compose.foundation.contextmenu.c_2) delegate,
                    value
            );
            case 11 -> CommonUtils.invokeRegionCallback(
                    (CallbackDispatchLambda) delegate,
                    value
            );
            case 12 -> CommonUtils.invokeRegionConsumer(
                    (CallbackDispatchLambda) delegate,
                    value
            );
            case 13 -> FilesFragment.invokeObservableFunction(
                    (FileFlowDispatcher) delegate,
                    value
            );
            // Selectors 14 to 17 share ValueCallback, and 13 and 18 share FileFlowDispatcher,
            // across the two fragments, so the selector alone decides which fragment's helper
            // runs.
            case 14 -> FilesFragment.invokeStringFunction(
                    (ValueCallback) delegate,
                    value
            );
            case 15 -> FilesFragment.invokeStringMapper(
                    (ValueCallback) delegate,
                    value
            );
            case 16 -> FilesSelectFragment.invokeStringFunction(
                    (ValueCallback) delegate,
                    value
            );
            case 17 -> FilesSelectFragment.invokeStringMapper(
                    (ValueCallback) delegate,
                    value
            );
            case 18 -> FilesSelectFragment.invokeObservableFunction(
                    (FileFlowDispatcher) delegate,
                    value
            );
            case 19 -> TvPlayVideoView.invokeFunctionAdapter(
                    (CallbackDispatchLambda) delegate,
                    value
            );
            // Any selector other than 0 to 19 calls the subtitle helper.
            default -> TvPlayVideoView.invokeSubtitleFunction(
                    (CallbackDispatchLambda) delegate,
                    value
            );
        };
    }
}
