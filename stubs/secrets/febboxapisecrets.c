/*
 * Stand-in for the native secrets library (libfebboxapisecrets.so) that
 * http/v2/secrets/FebBoxNativeApiSecrets loads, which is not in the project. It hands the app the
 * app key pair the stand-in API server (stubs/stubserver) is set up with on this machine: the
 * environment variables API_APP_KEY and API_APP_SKEY. It holds no key of its own; an unset
 * variable gives an empty array, which the stand-in server refuses.
 */
#include <jni.h>
#include <stdlib.h>
#include <string.h>

static jbyteArray bytes_of(JNIEnv *env, const char *name) {
    const char *value = getenv(name);
    jsize len = value ? (jsize) strlen(value) : 0;
    jbyteArray out = (*env)->NewByteArray(env, len);
    if (out && len) (*env)->SetByteArrayRegion(env, out, 0, len, (const jbyte *) value);
    return out;
}

JNIEXPORT jbyteArray JNICALL
Java_com_bradetro_febboxtv_http_v2_secrets_FebBoxNativeApiSecrets_appKeyBytes(JNIEnv *env, jobject self) {
    return bytes_of(env, "API_APP_KEY");
}

JNIEXPORT jbyteArray JNICALL
Java_com_bradetro_febboxtv_http_v2_secrets_FebBoxNativeApiSecrets_appSkeyBytes(JNIEnv *env, jobject self) {
    return bytes_of(env, "API_APP_SKEY");
}
