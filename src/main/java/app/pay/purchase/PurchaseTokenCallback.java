/*
 * Receives the result of a token request made for one purchase. It then either reports the failure
 * or sends the purchase on for server verification. The listener, SKU, Purchase and payload are
 * fixed at construction. On success the token is stored in the shared saysSchools.cachedToken
 * before verification starts, so later code reading that field sees it. The verification result
 * goes to a PurchaseResponseHandler built around this object, which gives it access to these same
 * fields.
 */
package app.pay.purchase;

import com.android.billingclient.api.Purchase;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.billing.BillingManager;
import forMet.eaAccuracyPleasant.billing.TokenCallback;
import forMet.eaAccuracyPleasant.util.log.LogUtil;

import java.io.IOException;

class PurchaseTokenCallback implements TokenCallback {
    final BillingPurchaseListener listener;
    final String sku;
    final Purchase purchase;
    final String payload;

    PurchaseTokenCallback(BillingPurchaseListener listener, String sku, Purchase purchase, String payload) {
        this.listener = listener;
        this.sku = sku;
        this.purchase = purchase;
        this.payload = payload;
    }

    @Override
    public void onError(String errorMsg) {
        // Token failures are logged and reported with code -1, the same code used when
        // verification cannot be started.
        LogUtil.logWarn(StringDecoder.decodeLeading((byte) 0x34, new byte[0], new byte[0]),
                StringDecoder.decodeLeading((byte) 0x34, new byte[0], new byte[0]) + errorMsg);
        saysSchools.reportPurchaseError(-1, errorMsg);
    }

    @Override
    public void onSuccess(String token) {
        // The token is stored first because both the log line and the verification call read it
        // back from saysSchools.cachedToken rather than from the parameter.
        saysSchools.cachedToken = token;
        LogUtil.logDebug(StringDecoder.decodeLeading((byte) 0x34, new byte[0], new byte[0]),
                StringDecoder.decodeSeeded(new byte[0], (byte) 0x34, new byte[0])
                        + saysSchools.cachedToken);

        try {
            // The Purchase's own token is sent alongside the cached token, and
            // listener.activityRef gives the call its activity reference.
            BillingManager.verifyOnServer(listener.activityRef,
                    sku,
                    purchase.getPurchaseToken(), saysSchools.cachedToken, new PurchaseResponseHandler(this));
        } catch (IOException e) {
            // An IOException while starting verification is logged and reported as -1 with the
            // exception's message, so the caller sees it like a token failure.
            LogUtil.logDebug(StringDecoder.decodeLeading((byte) 0x34, new byte[0], new byte[0]),
                    e.getMessage());
            saysSchools.reportPurchaseError(-1, e.getMessage());
        }
    }
}
