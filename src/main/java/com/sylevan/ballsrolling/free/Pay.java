/*
 * Static relay between the game and billing. onCreate must install the payable before pay is
 * called. pay records the caller's listener and hands the request on, and payOK later forwards a
 * success to that listener. Only the latest listener is kept, so a second pay replaces the first
 * one's.
 */
package com.sylevan.ballsrolling.free;

import com.android.billingclient.api.Purchase;

/**
 * Joins the game's purchase requests to the payable that carries them out, and its results to the
 * listener of the purchase that was started.
 */
public class Pay {
    private static Payable payable;
    private static Payable.PayResultsListening listener;

    public static void onCreate(Payable p) {
        payable = p;
    }

    public static void pay(int pid, Payable.PayResultsListening payResultsListening) {
        listener = payResultsListening;
        payable.pay(pid, payResultsListening);
    }

    public static void payOK(int pid, Purchase purchase) {
        if (listener != null) {
            listener.payOk(pid, purchase);
        }
    }
}
