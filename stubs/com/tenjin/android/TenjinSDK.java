package com.tenjin.android;

import android.content.Context;

import java.util.UUID;

/**
 * Stand-in for the Tenjin attribution SDK, which no registry here serves. There is no Tenjin service to
 * reach: it sends no event, and never has attribution to give back.
 */
public class TenjinSDK {
    public enum AppStoreType { googleplay }

    private static TenjinSDK instance;
    private final String installationId = UUID.randomUUID().toString();
    private String customerUserId;

    public static synchronized TenjinSDK getInstance(Context context, String apiKey) {
        if (instance == null) {
            instance = new TenjinSDK();
        }
        return instance;
    }

    public void connect() {
    }

    public void eventWithName(String name) {
    }

    public void transaction(String productName, String currencyCode, int quantity, double unitPrice,
                            String purchaseData, String dataSignature) {
    }

    public void eventAdImpressionAppLovin(Object adData) {
    }

    public void eventAdImpressionTopOn(Object adData) {
    }

    public void setCacheEventSetting(boolean cache) {
    }

    public void appendAppSubversion(int subversion) {
    }

    public void setAppStore(AppStoreType type) {
    }

    public void setCustomerUserId(String id) {
        customerUserId = id;
    }

    public String getCustomerUserId() {
        return customerUserId;
    }

    public String getAnalyticsInstallationId() {
        return installationId;
    }

    // No Tenjin service here, so no attribution ever arrives.
    public void getAttributionInfo(AttributionInfoCallback callback) {
    }
}
