/*
 * Sends a named event to the Tenjin SDK only when TenjinTracker.isTrackingActive(true) returns
 * true and getSdk() returns an instance; otherwise the event is quietly dropped.
 */
package forMet.raldeNor.dreAssociationUni.attribution;

import com.tenjin.android.TenjinSDK;

import java.util.function.Consumer;

/**
 * 有条件的跟踪Tenjin 事件。
 */
class ConditionalEventConsumer implements Consumer<String> {

    @Override
    public void accept(String eventName) {
        if (TenjinTracker.isTrackingActive(true)) {
            final TenjinSDK sdk = TenjinTracker.getSdk();
            // An SDK can still be absent while tracking is active, so null is checked before the
            // call.
            if (sdk != null)
                sdk.eventWithName(eventName);
        }
    }
}
