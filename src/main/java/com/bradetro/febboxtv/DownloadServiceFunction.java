/*
 * Binds a DownloadService to one of three static steps chosen by selector, so the service can be
 * passed around as a Function1. Selector 0 takes a Bundle, 1 a Throwable and any other value a
 * String, each cast before the call.
 */
package com.bradetro.febboxtv;

import android.os.Bundle;

import kotlin.jvm.functions.Function1;

public final class DownloadServiceFunction implements Function1 {
    public final int selector;
    public final DownloadService service;

    public DownloadServiceFunction(DownloadService service, int selector) {
        this.selector = selector;
        this.service = service;
    }

    @Override
    public final Object invoke(Object p) {
        return switch (selector) {
            case 0 -> DownloadService.buildDownloadTasks(service, (Bundle) p);
            case 1 -> DownloadService.reportDownloadError(service, (Throwable) p);
            default -> DownloadService.resumeDownloadingFiles(service, (String) p);
        };
    }
}
