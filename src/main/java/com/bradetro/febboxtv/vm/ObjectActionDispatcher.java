/*
 * Combines a value captured at construction with the incoming argument and passes both to a static
 * helper. The captured value's real type depends on kind: an ApiException for kinds 0 and 1, and a
 * FileItem for any other kind.
 */
package com.bradetro.febboxtv.vm;

import com.bradetro.febboxtv.http.ApiException;
import com.bradetro.febboxtv.model.FileItem;

import kotlin.jvm.functions.Function1;

// Routes a callback with a captured value; kind selects the target.
public final class ObjectActionDispatcher implements Function1<Object, Object> {
    public final int kind;
    public final Object value;

    public ObjectActionDispatcher(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The captured error goes first and the incoming MovieDetailUiState second.
                return MovieDetailViewModel$loadDetail$1$1.mapToErrorState((ApiException) this.value, (MovieDetailUiState) obj);
            case 1:
                return TvShowsDetailViewModel.errorState((ApiException) this.value, (TvShowsDetailUiState) obj);
            default:
                return TvShowsDetailViewModel.fetchParentFilesFor((FileItem) this.value, (FileItem) obj);
        }
    }
}
