/*
 * Routes nine LoginFragment callbacks through one class by an index fixed at construction. A
 * Disposable goes to storeClickDisposable for index 0, or to storeDisposable for 8 and any
 * unlisted value. Index 1 takes a UserInfoResponse, and 2 and 4 take an ApiException for
 * onLoginFailed or onQrCodeFailed. Index 3 takes a HashMap, 5 a QrCodeResponse, 6 a
 * RetrofitCoroutineDSL, and 7 a Locale.
 */
package com.bradetro.febboxtv.view.page;

import com.bradetro.febboxtv.http.ApiException;
import com.bradetro.febboxtv.http.RetrofitCoroutineDSL;
import com.bradetro.febboxtv.model.QrCodeResponse;
import com.bradetro.febboxtv.model.UserInfoResponse;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Locale;

import kotlin.jvm.functions.Function1;

public final class LoginFragmentEventDispatcher implements Function1 {
    public final int index;
    public final LoginFragment fragment;

    public LoginFragmentEventDispatcher(LoginFragment loginFragment, int i) {
        this.index = i;
        this.fragment = loginFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Same-typed pairs, 0 with the default and 2 with 4, are told apart only by the index. A
        // wrong index therefore calls the other handler without any cast error.
        switch (this.index) {
            case 0:
                return LoginFragment.storeClickDisposable(this.fragment, (Disposable) obj);
            case 1:
                return LoginFragment.onUserInfoLoaded(this.fragment, (UserInfoResponse) obj);
            case 2:
                return LoginFragment.onLoginFailed(this.fragment, (ApiException) obj);
            case 3:
                // The HashMap is cast as a raw type, so its key and value types are not checked
                // here.
                return LoginFragment.onQrCodeReceived(this.fragment, (HashMap) obj);
            case 4:
                return LoginFragment.onQrCodeFailed(this.fragment, (ApiException) obj);
            case 5:
                return LoginFragment.onQrLoginSuccess(this.fragment, (QrCodeResponse) obj);
            case 6:
                return LoginFragment.configureQrCodeRequest(this.fragment, (RetrofitCoroutineDSL) obj);
            case 7:
                return LoginFragment.handleLocaleChanged(this.fragment, (Locale) obj);
            default:
                return LoginFragment.storeDisposable(this.fragment, (Disposable) obj);
        }
    }
}
