/*
 * Generic reply holder that the JSON libraries fill through its no-arg constructor and its getter
 * and setter pairs; when the reply has no code, code stays 0, which is not success.
 */
package com.bradetro.febboxtv.http;

/**
 * Reply of the server API: {code, msg, data}; code 1 is success. Read by Gson and fastjson alike.
 */
public class BaseResponse<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
