/*
 * Packs many one-argument callbacks into a single Function1. The index set at construction picks
 * the static helper that receives the argument. The argument is first cast to that helper's
 * parameter type, and the helper's return value comes back unchanged. The only state is the final
 * index, so one instance per index can be reused across calls. Callers must pair each index with
 * an argument of the matching type.
 */
package com.bradetro.febboxtv.compose.ui.screens.download;

import android.content.Context;

import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope;

import com.bradetro.febboxtv.compose.model.BaseTheaterHomeItem;
import com.bradetro.febboxtv.compose.ui.screens.search.ArticleFilesScreenKt;
import com.bradetro.febboxtv.compose.ui.screens.search.SearchResultScreenKt;
import com.bradetro.febboxtv.compose.ui.screens.theater.TheaterScreenKt;
import com.bradetro.febboxtv.http.ApiException;
import com.bradetro.febboxtv.http.MainApiDebugLog;
import com.bradetro.febboxtv.http.ServerException;
import com.bradetro.febboxtv.http.v2.bridge.HttpV2Bridge;
import com.bradetro.febboxtv.http.v2.crypto.FebBoxApiEncryptV2;
import com.bradetro.febboxtv.model.DownloadFile;
import com.bradetro.febboxtv.model.SharedLink;
import com.bradetro.febboxtv.utils.CommonUtils;
import com.bradetro.febboxtv.utils.RxSubscribersKt;
import com.bradetro.febboxtv.utils.UserDataHelper;
import com.bradetro.febboxtv.utils.VLCInstance;
import com.bradetro.febboxtv.utils.VlcPlayerInstance;
import com.bradetro.febboxtv.view.dialog.PreviewSubtitleDialog;
import com.bradetro.febboxtv.view.widget.TvPlayVideoView;
import com.taldafen.compose.grid.GridItemSpanScope;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Implemented as a raw Function1, so types are checked only at the casts inside invoke. A
 * mismatched argument therefore fails at call time with ClassCastException, not at compile time.
 */
public final class CallbackDispatchLambda implements Function1 {
    /**
     * Fixed at construction. Values 0 through 28 have explicit cases, and every other value,
     * negative ones included, falls through to the default branch.
     */
    public final int index;

    public CallbackDispatchLambda(int i) {
        index = i;
    }

    @Override
    public final Object invoke(Object value) {
        // Each branch casts and forwards in one step and reads no field but index, so the result
        // depends only on index and value.
        switch (index) {
            case 0:
                return DownloadScreenKt.fileContentKey((DownloadFile) value);
            case 1:
                return TvDownloadScreenKt.boxSeasonKey((Integer) value);
            case 2:
                return ArticleFilesScreenKt.itemKey((SharedLink) value);
            case 3:
                // Cases 3 and 4 take the Compose foundation LazyGridItemSpanScope, while 5 and 6
                // take the GridItemSpanScope from a separate grid library. The two types are not
                // interchangeable, so the index also decides which scope type the caller must
                // pass.
                return SearchResultScreenKt.fullLineSpanOfArticles((LazyGridItemSpanScope) value);
            case 4:
                return SearchResultScreenKt.fullLineSpan((LazyGridItemSpanScope) value);
            case 5:
                return SearchResultScreenKt.singleLineSpan((GridItemSpanScope) value);
            case 6:
                return SearchResultScreenKt.doubleLineSpan((GridItemSpanScope) value);
            case 7:
                return TheaterScreenKt.homeItemSortKey((BaseTheaterHomeItem) value);
            case 8:
                return TheaterScreenKt.theaterItemTypeKey((BaseTheaterHomeItem) value);
            case 9:
                return MainApiDebugLog.formatEntry((Map.Entry) value);
            case 10:
                return HttpV2Bridge.handleLoginFailure((Integer) value);
            case 11:
                return HttpV2Bridge.passThrough((String) value);
            case 12:
                return FebBoxApiEncryptV2.formatHexByte((Byte) value);
            case 13:
                return CommonUtils.acceptRegionString((String) value);
            case 14:
                return CommonUtils.unitRegionResult((Unit) value);
            case 15:
                return CommonUtils.acceptRegionName((String) value);
            case 16:
                return CommonUtils.unitRegionCallback((Unit) value);
            case 17:
                return RxSubscribersKt.onSubscribeDefault((Disposable) value);
            case 18:
                return RxSubscribersKt.onServerErrorDefault((ServerException) value);
            case 19:
                // Cases 19 and 20 pass value without a cast, so they take an argument of any type.
                return RxSubscribersKt.onNextDefault(value);
            case 20:
                return RxSubscribersKt.onSuccessDefault(value);
            case 21:
                return RxSubscribersKt.onErrorDefault((Throwable) value);
            case 22:
                return RxSubscribersKt.onApiErrorDefault((ApiException) value);
            case 23:
                return UserDataHelper.logLoadUserInfoError((Throwable) value);
            case 24:
                return VLCInstance.createInstance((Context) value);
            case 25:
                return VlcPlayerInstance.createInstance((Context) value);
            case 26:
                return PreviewSubtitleDialog.handleSubtitleMap((HashMap) value);
            case 27:
                return TvPlayVideoView.saveSubtitleMargin((Integer) value);
            case 28:
                return TvPlayVideoView.ignoreUnit((Unit) value);
            // Reached for index 29 and for any out-of-range index, for example -1 or 100, all of
            // which save a subtitle position. A new case must be placed above this branch, or its
            // index is swallowed here.
            default:
                return TvPlayVideoView.saveSubtitlePos((Integer) value);
        }
    }
}
