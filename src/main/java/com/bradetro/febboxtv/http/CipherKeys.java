/*
 * Holds an app key, cipher key and IV fixed by the constructor. CipherUtils reads the key and IV,
 * and both static factories build a new StoneCipherKeys on each call.
 */
package com.bradetro.febboxtv.http;

public abstract class CipherKeys {

    private String appKey;
    private String key;
    private String iv;

    public CipherKeys(String appKey, String key, String iv) {
        super();
        this.appKey = appKey;
        this.key = key;
        this.iv = iv;
    }

    public static CipherKeys getCiperKeys(){
        return new StoneCipherKeys();
    }

    public static CipherKeys getDefaultKeys() {
        return getCiperKeys();
    }

    public  String getAppKey() {
        return appKey;
    }

    public  String getIv() {
        return iv;
    }

    public  String getKey() {
        return key;
    }

}
