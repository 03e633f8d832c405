// Stand-in for okdownload's com.liulishuo.okdownload.core.exception.ServerCanceledException (fork API, see EndCause):
// the server answered with a status that ends the download.
package com.liulishuo.okdownload.core.exception;

import java.io.IOException;

public class ServerCanceledException extends IOException {
    private final int responseCode;

    public ServerCanceledException(int responseCode, long currentOffset) {
        super("Server ended the download at byte " + currentOffset + " with HTTP " + responseCode);
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
