/*
 * Forces creation of the analytics bridge singleton, whose constructor registers it with
 * ListenerRegistry.
 */
package forMet.raldeNor.dreAssociationUni.activitylistener;

import codec.StringDecoder;

public class AnalyticsInitializer
{
    private static final String LOG_TAG = StringDecoder.decodeLeading((byte) -5, new byte[]{}, new byte[]{});

    public static void initAnalytics()
    {
        GameAnalyticsBridge.getInstance();
    }
}
