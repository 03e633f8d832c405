package com.bradetro.febboxtv

import androidkeystore.AndroidKeyStoreStandIn

/**
 * The host's part under Robolectric, which uses this class in place of MyApplication: the device's
 * AndroidKeyStore, which the JVM lacks, is stood in for before the app starts.
 */
class TestMyApplication : MyApplication() {
    override fun onCreate() {
        AndroidKeyStoreStandIn.install()
        super.onCreate()
    }
}
