// Stand-in for com.hjq.toast.config.IToastStyle (Toaster, not served): the app names the type only,
// as a parameter of toast/ToastStyleDefaults, and calls none of its members.
package com.hjq.toast.config;

public interface IToastStyle {
}
