package app.core.services.network;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import forMet.raldeNor.dreAssociationUni.siteGrow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class NetworkStatusTest {

    @Test
    public void connectionFollowsTheActiveNetworkAndTransportChecksStopAtTheirHiddenServiceName() {
        Application app = RuntimeEnvironment.getApplication();
        siteGrow.init(app);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);

        assertTrue(NetworkStatus.isNetworkConnected());
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        assertFalse(NetworkStatus.isNetworkConnected());

        NetworkStatus.updateStatus();
        assertFalse(NetworkStatus.isCachedWifiConnected());
        assertFalse(NetworkStatus.isVpnConnected());
    }
}
