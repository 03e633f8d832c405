/*
 * Defers a call on a stored VideoPlayVideoModel until invoke. Kind 0 runs requestLambda31 and any
 * other kind runs requestLambda32, and invoke returns whatever that method returns.
 */
package com.bradetro.febboxtv.view.activity;

import kotlin.jvm.functions.Function0;

public final class VideoPlayModelSupplier implements Function0 {
    public final int kind;
    public final VideoPlayVideoModel model;

    public VideoPlayModelSupplier(VideoPlayVideoModel videoPlayVideoModel, int i) {
        this.kind = i;
        this.model = videoPlayVideoModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return VideoPlayVideoModel.requestLambda31(this.model);
            default:
                return VideoPlayVideoModel.requestLambda32(this.model);
        }
    }
}
