/*
 * Stand-in for the native game library cocos2dcpp (the cocos2d-x game): it implements the calls that
 * the Java side makes into native code by logging what it received through android.util.Log.
 */
#include <jni.h>
#include <stdio.h>

static void logReceived(JNIEnv *env, const char *call, jstring info)
{
	char line[512];
	const char *text = (*env)->GetStringUTFChars(env, info, NULL);
	snprintf(line, sizeof line, "%s(%s)", call, text);
	(*env)->ReleaseStringUTFChars(env, info, text);
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID i = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, i, (*env)->NewStringUTF(env, "cocos2dcpp"), (*env)->NewStringUTF(env, line));
}

JNIEXPORT void JNICALL Java_com_renbeno_mahjong_mahjong_SendInfo(JNIEnv *env, jclass cls, jstring infoType)
{
	logReceived(env, "SendInfo", infoType);
}

JNIEXPORT void JNICALL Java_com_renbeno_mahjong_mahjong_sendReady(JNIEnv *env, jclass cls, jstring infoType)
{
	logReceived(env, "sendReady", infoType);
}
