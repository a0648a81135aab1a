package forMet.aiArmySinging.juniDom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import forMet.raldeNor.dreAssociationUni.activitylistener.ListenerRegistry;
import forMet.raldeNor.dreAssociationUni.activitylistener.RecordingListener;
import forMet.raldeNor.dreAssociationUni.attribution.EventRegistry;
import forMet.raldeNor.dreAssociationUni.siteGrow;

import java.util.Arrays;

import mivoTo.newspaperStra.meansBirthBu.prCourtsCom;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SdkBridgeTest {

    public static class Host extends prCourtsCom {
    }

    // The game's activity makes itself the current one, then its start stops at a hidden sensor name.
    static Activity startHost() {
        siteGrow.init(RuntimeEnvironment.getApplication());
        ActivityController<Host> controller = Robolectric.buildActivity(Host.class);
        assertThrows(NullPointerException.class, controller::create);
        return controller.get();
    }

    @Test
    public void gameCallsReachTheAnalyticsListeners() {
        Activity activity = startHost();
        RecordingListener listener = new RecordingListener();
        ListenerRegistry.addListener("recorder", listener);

        SdkBridge.start(activity);
        SdkBridge.refresh();
        SdkBridge.closeView();
        SdkBridge.copyFile("level", "3");
        SdkBridge.recordEntry("coins", "12");
        SdkBridge.reportMessage("shop");
        SdkBridge.runIndexed("gold", 5);
        SdkBridge.fallback("menu", "open");
        SdkBridge.dispatchKey("user7");
        SdkBridge.logTarget("map");
        SdkBridge.notifyUi();
        SdkBridge.recordTimestamp("boss");
        SdkBridge.recordTimestamp("boss");
        SdkBridge.setUserInfo("user7", 2);

        assertTrue(listener.calls.remove(listener.calls.size() - 1).startsWith("timing boss "));
        assertEquals(Arrays.asList("resumed", "started", "paused", "event level 3", "property coins 12",
                "screenName shop", "counter gold 5", "track menu open", "session user7", "screenView map",
                "destroyed"), listener.calls);
        assertEquals("user7", EventRegistry.getCurrent().eventValue);
    }
}
