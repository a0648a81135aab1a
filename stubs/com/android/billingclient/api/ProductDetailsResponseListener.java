package com.android.billingclient.api;

/** Stand-in for Play Billing's ProductDetailsResponseListener (Play Billing is not served by any registry here). */
public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult billingResult, QueryProductDetailsResult productDetailsResult);
}
