/*
 * STAND-IN for the native host library "pesutil" that com.qualara.pes.util.jni.NativeHelper loads.
 * The real library opens the web help of a help command in the system browser; this one only
 * reports the request (window handle and help command) on standard error and answers true.
 */
#include <jni.h>
#include <stdio.h>

JNIEXPORT jboolean JNICALL
Java_com_qualara_pes_util_jni_NativeHelper_launchWebHelp(JNIEnv *env, jclass cls, jlong windowHandle, jint command)
{
    (void) env;
    (void) cls;
    fprintf(stderr, "pesutil stand-in: launchWebHelp(window handle %lld, help command %d)\n",
            (long long) windowHandle, (int) command);
    fflush(stderr);
    return JNI_TRUE;
}
