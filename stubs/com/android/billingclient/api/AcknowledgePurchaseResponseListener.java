package com.android.billingclient.api;

/** Stand-in for Play Billing's AcknowledgePurchaseResponseListener (Play Billing is not served by any registry here). */
public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
