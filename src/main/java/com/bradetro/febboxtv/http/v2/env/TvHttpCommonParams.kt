/*
 * Stamps shared client fields into request maps in place, either for the plain modern format or
 * for a v2 payload that is encrypted later. Both paths read every value from a
 * TvNetworkEnvironment and remove any "module" key first. The caller's map is changed, so that map
 * is the one to send.
 */
package com.bradetro.febboxtv.http.v2.env

import com.alibaba.fastjson.parser.deserializer.c_2

object TvHttpCommonParams {

    private const val PLATFORM = "androidtv"
    /**
     * Twelve hours in seconds: 12 × 60 × 60 = 43200.
     */
    private const val V2_PAYLOAD_EXPIRY_SECONDS = 12L * 60L * 60L

    /**
     * Prefers the current uid; when it is blank, falls back to uidOrg, which may itself be empty.
     */
    fun legacyRequestUid(
        environment: TvNetworkEnvironment
    ) = environment.currentUid().ifBlank { environment.uidOrg() }

    fun applyToModernRequest(
        target: MutableMap<String, Any?>,
        environment: TvNetworkEnvironment
    ) {
        target.remove("module")
        target["env"] = environment.requestEnvironment
        c_2.z(environment.deviceLanguage, target)
        target["app_version"] = environment.versionName
        target["platform"] = PLATFORM
        target["appid"] = environment.applicationId
        target["channel"] = environment.channel
        target["medium"] = environment.channel
        target["open_udid"] = environment.openUdid()
        target["device_model"] = environment.deviceModel()
        target["device_name"] = environment.deviceName()
        target["platform_version"] = environment.platformVersion()
        // Sent as the raw Int here, while the v2 path turns it into "1" or "0".
        target["childmode"] = environment.childMode()
        target["timezone"] = environment.timezone()
        target["uid_org"] = environment.uidOrg()
        // A uid the caller already put in the map wins; only a missing, null or blank value is
        // replaced.
        if (target["uid"]?.toString().isNullOrBlank()) {
            target["uid"] = legacyRequestUid(environment)
        }
    }

    // Fills the shared client fields of a v2 payload and stamps it to expire 12 hours from now.
    fun applyToV2EncryptedRequest(
        target: MutableMap<String, Any?>,
        environment: TvNetworkEnvironment
    ) {
        target.remove("module")
        c_2.o(environment.versionName, target)
        c_2.y(environment.channel, target)
        target["platform"] = PLATFORM
        target["appid"] = environment.applicationId
        c_2.z(environment.deviceLanguage, target)
        c_2.A(environment.openUdid(), target)
        c_2.B(environment.deviceModel(), target)
        c_2.C(environment.deviceName(), target)
        c_2.D(environment.platformVersion(), target)
        // Any non-zero child mode becomes "1"; for example 2 gives "1" and 0 gives "0".
        c_2.u(if (environment.childMode() != 0) "1" else "0", target)
        c_2.s(environment.requestEnvironment, target)
        c_2.v(environment.timezone(), target)
        // Unlike the modern path, there is no uidOrg fallback here: a blank uid leaves the field
        // unset.
        if (environment.currentUid().isNotBlank()) {
            c_2.x(environment.currentUid(), target)
        }
        // Expiry is in epoch seconds: at now = 1,000,000 s the value is 1,043,200.
        c_2.p(target, System.currentTimeMillis() / 1000 + V2_PAYLOAD_EXPIRY_SECONDS)
    }
}
