/*
 * Supplies a value from VideoPlayVideoModel without any input. Kind 0 returns
 * createDefaultValue(), and every other kind returns createSecondaryValue().
 */
package com.bradetro.febboxtv.view.activity;

import kotlin.jvm.functions.Function0;

public final class VideoPlayDefaultSupplier implements Function0 {
    public final int kind;

    public VideoPlayDefaultSupplier(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return VideoPlayVideoModel.createDefaultValue();
            default:
                return VideoPlayVideoModel.createSecondaryValue();
        }
    }
}
