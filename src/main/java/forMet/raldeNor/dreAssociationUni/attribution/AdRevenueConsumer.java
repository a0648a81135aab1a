/*
 * Passes each ad revenue event unchanged to TenjinTracker.trackPurchase and does no filtering or
 * conversion of its own.
 */
package forMet.raldeNor.dreAssociationUni.attribution;

import java.util.function.Consumer;

/**
 *跟踪广告收入事件
 */
class AdRevenueConsumer implements Consumer<AdRevenueEvent> {

    @Override
    public void accept(AdRevenueEvent event) {
        TenjinTracker.trackPurchase(event);
    }
}
