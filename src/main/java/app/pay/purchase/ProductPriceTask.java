/*
 * Turns one ProductDetails into a display price and passes the product id, price, title and
 * description to saysSchools.popeBi. Subscription and one-time products read their price from
 * different offer structures. The branch is chosen by comparing the product type with a decoded
 * string. Any exception while reading prices is logged, and the task still reports with money at
 * its starting value.
 */
package app.pay.purchase;

import java.util.List;

import com.android.billingclient.api.ProductDetails;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

class ProductPriceTask implements Runnable {

    final ProductDetails details;


    ProductPriceTask(ProductDetails details) {
        this.details = details;
    }

    @Override
    public void run() {

        String offer = details.getProductId();
        // Starting value, kept when no paid phase is found or when the price lookup throws.
        String money = StringDecoder.decodeLeading((byte) -63, new byte[]{}, new byte[]{});
        try {
            LogUtil.logVerbose(StringDecoder.decodeLeading((byte) -63, new byte[]{}, new byte[]{}), StringDecoder.decodeSeeded(new byte[]{}, (byte) -63, new byte[]{}) + details.toString());
            // 获取商品标价
            if (StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -63).equals(details.getProductType())) {
                // 获取订阅商品标价
                List<ProductDetails.SubscriptionOfferDetails> offers = details.getSubscriptionOfferDetails();
                // Labelled so the inner loop can leave both loops at once.
                offers:
                for (ProductDetails.SubscriptionOfferDetails offerDetails : offers) {
                    LogUtil.logVerbose(StringDecoder.decodeLeading((byte) -63, new byte[]{}, new byte[]{}), StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -63) + offerDetails.toString());
                    // 逐个阶段获取订阅商品标价
                    ProductDetails.PricingPhases pricingPhases = offerDetails.getPricingPhases();
                    List<ProductDetails.PricingPhase> pricingPhaseList = pricingPhases.getPricingPhaseList();
                    for (ProductDetails.PricingPhase phase : pricingPhaseList) {
                        // Zero-priced phases are skipped. With phases of 0 and 4990000 micros, the
                        // second phase's formatted price is taken. Offers are searched in list
                        // order, and the first paid phase found wins.
                        if (phase.getPriceAmountMicros() > 0) {
                            // 获取该阶段的收费标准
                            money = phase.getFormattedPrice();
                            // 获取了第一个收费的阶段就应该结束
                            break offers;
                        }
                    }
                }
            } else {
                // 获取单次购买商品标价
                ProductDetails.OneTimePurchaseOfferDetails offerDetails = details.getOneTimePurchaseOfferDetails();
                // getOneTimePurchaseOfferDetails can return null; the resulting
                // NullPointerException lands in the catch below.
                money = offerDetails.getFormattedPrice();
            }
        } catch (Exception e) {
            LogUtil.logDebug(StringDecoder.decodeLeading((byte) -63, new byte[]{}, new byte[]{}), e.getMessage());
        }

        String offerName = details.getTitle();
        String offerDesc = details.getDescription();
        LogUtil.logVerbose(StringDecoder.decodeLeading((byte) -63, new byte[]{}, new byte[]{}), StringDecoder.decodeSeeded(new byte[]{}, (byte) -63, new byte[]{}) + offer + StringDecoder.decodeSeeded(new byte[]{}, (byte) -63, new byte[]{}) + money + StringDecoder.decodeSeeded(new byte[]{}, (byte) -63, new byte[]{}) + offerName + StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -63) + offerDesc);

        // Reached on every path, including after a caught exception.
        saysSchools.popeBi(offer, money, offerName, offerDesc);
    }
}
