/*
 * Stand-in for the app's native library libMyColorData (CommonConfigManager's native methods).
 * DecodeString/EncodeString answer "" so CommonConfigManager keeps its input text as it is (no decoder
 * is written here); IsValidPack answers false, so the package check stays in force.
 */
#include <jni.h>

JNIEXPORT jstring JNICALL
Java_com_melnelia_bankenglish_data_CommonConfigManager_DecodeString(JNIEnv *env, jobject self, jstring pkg, jstring text) {
    return (*env)->NewStringUTF(env, "");
}

JNIEXPORT jstring JNICALL
Java_com_melnelia_bankenglish_data_CommonConfigManager_EncodeString(JNIEnv *env, jobject self, jstring pkg, jstring text) {
    return (*env)->NewStringUTF(env, "");
}

JNIEXPORT jboolean JNICALL
Java_com_melnelia_bankenglish_data_CommonConfigManager_IsValidPack(JNIEnv *env, jobject self, jstring pkg) {
    return JNI_FALSE;
}
