/*
 * Fills a request parameter map one common field at a time. Each static method writes its argument
 * under one fixed key, so a caller builds the payload by calling the ones it needs on the same
 * map. A later call for the same key replaces the earlier value, as Map.put does. Whether a null
 * value is accepted depends on the Map passed in.
 */
package com.alibaba.fastjson.parser.deserializer;

import java.util.Map;

/**
 * Puts the common fields of a v2 request payload (http/v2/env/TvHttpCommonParams). The key names
 * are the ones the app's other request code spells (Request.kt, TvHttpCommonParams
 * .applyToModernRequest).
 */
public final class c_2 {
    /**
     * No instances: every method is static.
     */
    private c_2() {
    }

    public static void o(String versionName, Map<String, Object> target) {
        target.put("app_version", versionName);
    }

    public static void y(String channel, Map<String, Object> target) {
        target.put("channel", channel);
    }

    public static void z(String language, Map<String, Object> target) {
        target.put("lang", language);
    }

    public static void A(String openUdid, Map<String, Object> target) {
        target.put("open_udid", openUdid);
    }

    public static void B(String deviceModel, Map<String, Object> target) {
        target.put("device_model", deviceModel);
    }

    public static void C(String deviceName, Map<String, Object> target) {
        target.put("device_name", deviceName);
    }

    public static void D(String platformVersion, Map<String, Object> target) {
        target.put("platform_version", platformVersion);
    }

    public static void u(String childMode, Map<String, Object> target) {
        target.put("childmode", childMode);
    }

    public static void s(String environment, Map<String, Object> target) {
        target.put("env", environment);
    }

    public static void v(String timezone, Map<String, Object> target) {
        target.put("timezone", timezone);
    }

    public static void x(String uid, Map<String, Object> target) {
        target.put("uid", uid);
    }

    /**
     * The argument order is reversed here, with the map first; the long is stored boxed as a Long,
     * not as text.
     */
    public static void p(Map<String, Object> target, long expiredDate) {
        target.put("expired_date", expiredDate);
    }
}
