/*
 * Request callback for the speed-test data of TestNetSpeedFragment, split into error, subscribe
 * and success: type 0 gets the ApiException, type 1 the RxJava Disposable, and any other type the
 * TestSpeedModel.
 */
package com.bradetro.febboxtv.view.dialog;

import com.bradetro.febboxtv.http.ApiException;
import com.bradetro.febboxtv.model.TestSpeedModel;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.functions.Function1;

public final class TestNetSpeedCallback implements Function1 {
    public final int type;
    public final TestNetSpeedFragment fragment;

    public TestNetSpeedCallback(TestNetSpeedFragment testNetSpeedFragment, int i) {
        this.type = i;
        this.fragment = testNetSpeedFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                // Each branch returns the handler's result unchanged as the callback's value.
                return TestNetSpeedFragment.onRequestDataError(this.fragment, (ApiException) obj);
            case 1:
                return TestNetSpeedFragment.onRequestDataSubscribe(this.fragment, (Disposable) obj);
            default:
                return TestNetSpeedFragment.onRequestDataSuccess(this.fragment, (TestSpeedModel) obj);
        }
    }
}
