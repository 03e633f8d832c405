/*
 * Runnable holding three untyped objects and an int, which it casts and passes to a static method
 * chosen by type. Type 0 starts one speed test in TestNetSpeedFragment with a TestNetMultiModel,
 * the fragment, the int and an OnTestSpeedListener; any other type passes an Uploader, a
 * TransportContext, the int and a Runnable to Uploader.
 */
package com.bradetro.febboxtv.view.dialog;

import com.bradetro.febboxtv.model.TestNetMultiModel;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;

// Shared runnable: the type selects which target the stored arguments are passed to.
public final class TestNetSpeedRunnable implements Runnable {
    public final int type;
    public final Object first;
    public final Object second;
    public final int number;
    public final Object third;

    /**
     * The int comes first and the type second: new TestNetSpeedRunnable(2, 0, model, fragment,
     * listener) passes 2 to startSingleTest.
     */
    public TestNetSpeedRunnable(int i, int i2, Object obj, Object obj2, Object obj3) {
        this.type = i2;
        this.first = obj;
        this.second = obj2;
        this.number = i;
        this.third = obj3;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                TestNetSpeedFragment.startSingleTest((TestNetMultiModel) this.first, (TestNetSpeedFragment) this.second, this.number, (TestNetSpeedFragment.OnTestSpeedListener) this.third);
                return;
            default:
                Uploader.i((Uploader) this.first, (TransportContext) this.second, this.number, (Runnable) this.third);
                return;
        }
    }
}
