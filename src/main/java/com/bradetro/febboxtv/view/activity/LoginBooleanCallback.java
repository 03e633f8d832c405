/*
 * Feeds a Boolean result into one of two login activity handlers chosen by kind, returning
 * whatever that handler returns.
 */
package com.bradetro.febboxtv.view.activity;

import kotlin.jvm.functions.Function1;

/** kind 0 = LoginActivity.onLoginStatusChanged, otherwise LoginActivity.onAddAccountSuccess. */
public final class LoginBooleanCallback implements Function1 {
    public final int kind;
    public final LoginActivity activity;

    public LoginBooleanCallback(LoginActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            // The value is cast, not unboxed, so a null Boolean reaches the handler as null rather
            // than throwing here.
            case 0: return LoginActivity.onLoginStatusChanged(activity, (Boolean) value);
            default: return LoginActivity.onAddAccountSuccess(activity, (Boolean) value);
        }
    }
}
