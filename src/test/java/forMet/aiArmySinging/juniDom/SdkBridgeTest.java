/*
 * Checks that the game-facing static calls of SdkBridge reach the analytics listeners in
 * ListenerRegistry, in call order, through a RecordingListener that stores each call as a string.
 * A host activity is built first. The notice shown by SdkBridge.start must be accepted before the
 * other calls, and a later showNotice must not open a second dialog.
 */
package forMet.aiArmySinging.juniDom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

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
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SdkBridgeTest {

    /**
     * An empty subclass, so Robolectric builds an activity whose behaviour is all prCourtsCom's.
     */
    public static class Host extends prCourtsCom {
    }

    // The game's activity makes itself the current one, then its start stops at a hidden sensor name.
    static Activity startHost() {
        siteGrow.init(RuntimeEnvironment.getApplication());
        ActivityController<Host> controller = Robolectric.buildActivity(Host.class);
        // Here create must throw. The partly created activity is still returned, and siteGrow is
        // initialised with the application before this.
        assertThrows(NullPointerException.class, controller::create);
        return controller.get();
    }

    @Test
    public void gameCallsReachTheAnalyticsListeners() {
        Activity activity = startHost();
        RecordingListener listener = new RecordingListener();
        ListenerRegistry.addListener("recorder", listener);

        SdkBridge.start(activity);
        // the start shows the notice until it is accepted
        AlertDialog notice = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work posted by the accept click, so the notice's tracked steps are recorded
        // before the later calls.
        shadowOf(Looper.getMainLooper()).idle();
        siteGrow.showNotice();
        assertSame(notice, ShadowAlertDialog.getLatestDialog());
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
        // Two timestamps for one key give a single timing call. Its elapsed value varies, so the
        // end check strips it off the list first.
        SdkBridge.recordTimestamp("boss");
        SdkBridge.setUserInfo("user7", 2);

        assertTrue(listener.calls.remove(listener.calls.size() - 1).startsWith("timing boss "));
        // the notice reports its shown and closed steps
        assertEquals(Arrays.asList("resumed", "track notice shut", "track notice closed", "started", "paused", "event level 3", "property coins 12",
                "screenName shop", "counter gold 5", "track menu open", "session user7", "screenView map",
                "destroyed"), listener.calls);
        // The user id passed to setUserInfo becomes the current EventRegistry event's value.
        assertEquals("user7", EventRegistry.getCurrent().eventValue);
    }
}
