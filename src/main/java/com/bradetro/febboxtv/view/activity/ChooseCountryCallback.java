/*
 * Handles the IP information request of ChooseCountryActivity in one of three roles chosen by
 * kind. Kind 0 takes the loaded IpInfoModel, kind 1 takes the ApiException of a failed request,
 * and any other kind takes the RetrofitCoroutineDSL that configures the request.
 */
package com.bradetro.febboxtv.view.activity;

import com.bradetro.febboxtv.http.ApiException;
import com.bradetro.febboxtv.http.RetrofitCoroutineDSL;
import com.bradetro.febboxtv.model.IpInfoModel;

import kotlin.jvm.functions.Function1;

/**
 * ChooseCountryActivity IP 信息请求回调的分发器。
 */
public final class ChooseCountryCallback implements Function1<Object, Object> {
    public final int kind;
    public final ChooseCountryActivity activity;

    public ChooseCountryCallback(ChooseCountryActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * 按 kind 分发回调参数。
     */
    @Override
    public final Object invoke(Object ipInfo) {
        // Despite its name, the parameter means something different for each kind; only kind 0
        // receives IP information.
        switch (kind) {
            case 0:
                return ChooseCountryActivity.onIpInfoLoaded(this.activity, (IpInfoModel) ipInfo);
            case 1:
                return ChooseCountryActivity.onIpInfoError(this.activity, (ApiException) ipInfo);
            default:
                return ChooseCountryActivity.configureIpInfoRequest(this.activity, (RetrofitCoroutineDSL) ipInfo);
        }
    }
}
