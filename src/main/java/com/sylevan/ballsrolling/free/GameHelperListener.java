/*
 * GameHelper calls these from its connection callbacks, and may report success synchronously.
 */
package com.sylevan.ballsrolling.free;

/**
 * Told how a Play Games sign-in ended.
 */
public interface GameHelperListener {
    void onSignInFailed();

    void onSignInSucceeded();
}
