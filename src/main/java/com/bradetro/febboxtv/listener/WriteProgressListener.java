/*
 * Receives a running progress count while data is written.
 */
package com.bradetro.febboxtv.listener;

public interface WriteProgressListener {
    void onProgress(long progress);
}
