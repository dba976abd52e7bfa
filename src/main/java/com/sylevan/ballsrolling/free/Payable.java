/*
 * The contract that Pay calls into: pay starts a purchase by index, and its listener hears payOk
 * or payFail with that index and the purchase.
 */
package com.sylevan.ballsrolling.free;

import com.android.billingclient.api.Purchase;

/**
 * Something that can carry out a purchase by its pay index.
 */
public interface Payable {
    void pay(int pid, PayResultsListening payListenering);

    /**
     * Told how a purchase started by Pay.pay ended.
     */
    interface PayResultsListening {
        void payOk(int payIndex, Purchase purchase);

        void payFail(int payIndex, Purchase purchase);
    }
}
