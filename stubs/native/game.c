/*
 * Stand-in for the game's native (C++) half: the three callbacks the Java side declares. Each prints
 * what it was called with.
 */
#include <jni.h>
#include <stdio.h>

JNIEXPORT void JNICALL Java_com_sylevan_ballsrolling_free_LongMainActivity_MySignInSuccessd(JNIEnv *env, jclass cls) {
    printf("native: MySignInSuccessd()\n");
    fflush(stdout);
}

JNIEXPORT void JNICALL Java_com_sylevan_ballsrolling_free_LongMainActivity_BuyCoinSuccessd(JNIEnv *env, jclass cls, jint index) {
    printf("native: BuyCoinSuccessd(%d)\n", index);
    fflush(stdout);
}

JNIEXPORT void JNICALL Java_com_sylevan_ballsrolling_free_LongLongAdSDK_videoOK(JNIEnv *env, jclass cls) {
    printf("native: videoOK()\n");
    fflush(stdout);
}
