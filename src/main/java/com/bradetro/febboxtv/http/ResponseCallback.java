/*
 * Receives a request's start, its typed result, or an error code with a message.
 */
package com.bradetro.febboxtv.http;

public interface ResponseCallback<T> {

    void onStart();
    void onSuccess(T mode);
    void onFailure(int errorCode,String msg);

}
