/*
 * Receives the server's text reply for a purchase request whose sku, purchase and payload are held
 * in a PurchaseTokenCallback. On success it records the sku and order id, then parses the reply as
 * a JSON object. It merges that object with the request's own payload through
 * BillingManager.mergeJson and passes the merged text, with the purchase, to
 * saysSchools.postPurchaseLog. A reply that cannot be parsed and a failed request both end in
 * saysSchools.reportPurchaseError: the first with code -1, the second with the failure code.
 */
package app.pay.purchase;

import codec.StringDecoder;

import forMet.aiArmySinging.juniDom.SdkBridge;
import forMet.eaAccuracyPleasant.billing.BillingManager;
import forMet.eaAccuracyPleasant.util.log.LogUtil;
import forMet.eaAccuracyPleasant.net.http.TextResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the server response for a purchase.
 */
class PurchaseResponseHandler implements TextResponseListener {
    final PurchaseTokenCallback context;

    /**
     * Create a handler for the server response of a purchase request.
     *
     * @param context a context storing the parameters of the original request
     */
    PurchaseResponseHandler(PurchaseTokenCallback context) {
        this.context = context;
    }

    @Override
    public void onSuccess(String response) {
        try {
            SdkBridge.recordEntry(StringDecoder.decode(new byte[]{}, (byte) 0x05, new byte[]{}), this.context.sku);
            SdkBridge.recordEntry(StringDecoder.decode(new byte[]{}, (byte) 0x05, new byte[]{}), this.context.purchase.getOrderId());
            LogUtil.logDebug(StringDecoder.decode(new byte[]{}, (byte) 0x05, new byte[]{}), String.valueOf(StringDecoder.decode((byte) 0x05, new byte[]{}, new byte[]{})) + response);
            // Both the reply and context.payload must parse as JSON objects. If either does not, a
            // JSONException skips postPurchaseLog and control goes to the catch block.
            JSONObject serverParsedTokens = new JSONObject(response);
            JSONObject tokensObj = BillingManager.mergeJson(new JSONObject(this.context.payload), serverParsedTokens);
            saysSchools.postPurchaseLog(this.context.purchase, tokensObj.toString());
        } catch (JSONException e) {
            LogUtil.logDebug(StringDecoder.decode(new byte[]{}, (byte) 0x05, new byte[]{}), String.valueOf(StringDecoder.decode(new byte[]{}, (byte) 0x05, new byte[]{})) + e.getMessage());
            // The sku and order id entries recorded above stay recorded even when parsing fails
            // here.
            saysSchools.reportPurchaseError(-1, e.getMessage());
        }
    }

    @Override
    public void onFailure(int code, String message) {
        SdkBridge.recordEntry(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 0x05), this.context.sku);
        SdkBridge.recordEntry(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 0x05), this.context.purchase.getOrderId());
        LogUtil.logDebug(StringDecoder.decode(new byte[]{}, (byte) 0x05, new byte[]{}), String.valueOf(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 0x05)) + code + StringDecoder.decode((byte) 0x05, new byte[]{}, new byte[]{}) + message);
        // Only the numeric code from the failure is passed on here. The server message appears
        // only in the debug log above.
        saysSchools.reportPurchaseError(code, StringDecoder.decode(new byte[]{}, (byte) 0x05, new byte[]{}));
    }
}
