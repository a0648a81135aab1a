package com.tenjin.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the Tenjin attribution SDK, which no registry here serves. There is no Tenjin service to
 * reach: it keeps what it is sent (settings, connects, events, transactions, impressions) and sends nothing.
 * Attribution comes back only from {@link #attributionInfo}, which is what the stand-in was given.
 */
public class TenjinSDK {
    public enum AppStoreType { googleplay }

    private static TenjinSDK instance;
    private final String installationId = UUID.randomUUID().toString();
    private String customerUserId;
    public String apiKey;
    public int connects;
    public boolean cacheEvents;
    public int subversion;
    public AppStoreType appStore;
    public Map<String, String> attributionInfo;
    public final List<String> events = new ArrayList<>();
    public final List<Object[]> transactions = new ArrayList<>();
    public final List<Object> impressions = new ArrayList<>();

    public static synchronized TenjinSDK getInstance(Context context, String apiKey) {
        if (instance == null) {
            instance = new TenjinSDK();
            instance.apiKey = apiKey;
        }
        return instance;
    }

    public void connect() {
        connects++;
    }

    public void eventWithName(String name) {
        events.add(name);
    }

    public void transaction(String productName, String currencyCode, int quantity, double unitPrice,
                            String purchaseData, String dataSignature) {
        transactions.add(new Object[]{productName, currencyCode, quantity, unitPrice, purchaseData, dataSignature});
    }

    public void eventAdImpressionAppLovin(Object adData) {
        impressions.add(adData);
    }

    public void eventAdImpressionTopOn(Object adData) {
        impressions.add(adData);
    }

    public void setCacheEventSetting(boolean cache) {
        cacheEvents = cache;
    }

    public void appendAppSubversion(int subversion) {
        this.subversion = subversion;
    }

    public void setAppStore(AppStoreType type) {
        appStore = type;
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

    // No Tenjin service here: the callback answers only with what the stand-in was given.
    public void getAttributionInfo(AttributionInfoCallback callback) {
        if (attributionInfo != null) {
            callback.onSuccess(attributionInfo);
        }
    }
}
