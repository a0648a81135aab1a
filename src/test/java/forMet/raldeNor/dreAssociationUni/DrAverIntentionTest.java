/*
 * Covers drAverIntention's static bridge between the game and Android: lifecycle hooks, the start
 * cover, messages to the game, clipboard, image saving, intents, vibration, package and view
 * queries, NoticeDialog and the store rating launcher. Before each test, setUp sets the activity,
 * initializes siteGrow and installs a dispatcher that collects posted Runnables into a list.
 * tearDown clears the activity, the dispatcher and the siteGrow status callback again, because all
 * three live in static state shared across tests.
 */
package forMet.raldeNor.dreAssociationUni;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import forMet.raldeNor.dreAssociationUni.bBinary.indicateDis;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DrAverIntentionTest {

    private Activity activity;
    /**
     * Collects every task drAverIntention dispatches, so tests can check tasks by type and order
     * and run them by hand.
     */
    private final List<Runnable> posted = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        siteGrow.init(activity);
        drAverIntention.setActivity(activity);
        // posted::add makes dispatching synchronous and ordered, so a list index equals the order
        // of the calls.
        drAverIntention.setDispatcher(posted::add);
    }

    @After
    public void tearDown() {
        // Resetting to null keeps one test's activity and dispatcher from reaching the next test
        // through static fields.
        drAverIntention.setActivity(null);
        drAverIntention.setDispatcher(null);
        siteGrow.setStatusCallback(null);
    }

    /**
     * Shadow of the application, read for started activities and sent broadcasts.
     */
    private ShadowApplication app() {
        return shadowOf(activity.getApplication());
    }

    @Test
    public void lifecycleHooksTakeTheActivityThenStopAtTheHiddenSensorServiceName() {
        // Cleared first so that getCurrentActivity can only return the activity if onCreate stored
        // it.
        drAverIntention.setActivity(null);

        // onCreate throws, yet the activity, the storage suffix and portrait orientation are
        // already set afterwards, so those steps run before the throwing one.
        assertThrows(NullPointerException.class, () -> drAverIntention.onCreate(activity, null));
        assertSame(activity, drAverIntention.getCurrentActivity());
        // The suffix is the file separator followed by the package name.
        assertEquals(File.separator + activity.getPackageName(), drAverIntention.storageSuffix);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertThrows(NullPointerException.class, () -> drAverIntention.onPause(activity));
        assertThrows(NullPointerException.class, () -> drAverIntention.onResume(activity));
        // onDestroy is the only lifecycle hook here that completes without throwing.
        drAverIntention.onDestroy(activity);

        assertThrows(UnsatisfiedLinkError.class,
                () -> drAverIntention.onActivityResult(indicateDis.REQUEST_FILE, Activity.RESULT_OK, new Intent()));
        // selectedPath is still empty after the failing call, so no path was stored before it
        // failed.
        assertEquals("", indicateDis.selectedPath);
    }

    @Test
    public void coverWithoutAConfiguredIconIsDoneAtOnceAndItsViewFadesOutOfTheContainer() {
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        int[] done = {0};

        // Without an activity, showOverlay does nothing and onDone is not called.
        drAverIntention.setActivity(null);
        drAverIntention.showOverlay(container, () -> done[0]++);
        assertEquals(0, done[0]);

        drAverIntention.setActivity(activity);
        drAverIntention.showOverlay(container, () -> done[0]++);
        // With an activity and no configured icon, onDone runs at once and no view is added to the
        // container.
        assertEquals(1, done[0]);
        assertEquals(0, container.getChildCount());

        // requestShow(true, 100) marks the cover as delayed. Idling 100 ms lets any step posted
        // with that delay run.
        drAverIntention.requestShow(true, 100);
        assertTrue(drAverIntention.isDelayed());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        TextView text = new TextView(activity);
        drAverIntention.contentImage = new ImageView(activity);
        container.addView(drAverIntention.contentImage);
        container.addView(text);
        // fadeOutView removes both the given view and contentImage, which is why the container is
        // empty after a second of animation.
        drAverIntention.fadeOutView(container, text);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, container.getChildCount());
    }

    // The text cover is what showOverlay builds when its hidden kind is configured; its backdrop is the pinned colour.
    @Test
    public void textCoverIsShownOnItsColourAndEndsInOnDone() {
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        int[] done = {0};
        // The fields showTextOverlay reads are filled in by hand, and dismissListener counts how
        // often the overlay finishes.
        drAverIntention.dismissListener = () -> done[0]++;
        drAverIntention.pendingShow = true;
        drAverIntention.textView = new TextView(activity);
        drAverIntention.contentImage = new ImageView(activity);
        drAverIntention.textContainer = new LinearLayout(activity);

        drAverIntention.showTextOverlay(container);
        // Child 0 is the backdrop and child 1 the text container, so the text is drawn above the
        // coloured backdrop.
        assertEquals(0xFF1E2A38, ((ColorDrawable) container.getChildAt(0).getBackground()).getColor());
        assertSame(drAverIntention.textContainer, container.getChildAt(1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After a second the overlay has finished and called the dismiss listener exactly once.
        assertEquals(1, done[0]);
    }

    @Test
    public void messagesToTheGameArePostedAsTasksOnTheDispatcher() {
        // The four overloads each produce a different task: text alone, text with a number, class
        // with method, and label with count.
        drAverIntention.postMessage("saved");
        drAverIntention.postMessage("level", 3);
        drAverIntention.postMessage("Shop", "open");
        drAverIntention.postMessage("Shop", "buy", 2);

        EatAlthoughTask plain = (EatAlthoughTask) posted.get(0);
        assertEquals("saved", plain.speechText);
        // Without a number, the text task carries 0.
        assertEquals(0, plain.startListeningEvenWithoutTagsImmediately);
        assertEquals(3, ((EatAlthoughTask) posted.get(1)).startListeningEvenWithoutTagsImmediately);
        PlaysLoopTask call = (PlaysLoopTask) posted.get(2);
        assertEquals("Shop", call.className);
        assertEquals("open", call.methodName);
        BriefingTask counted = (BriefingTask) posted.get(3);
        assertEquals("buy", counted.label);
        assertEquals(2, counted.count);
        // Running a task calls a native method with no library loaded here, hence
        // UnsatisfiedLinkError.
        assertThrows(UnsatisfiedLinkError.class, () -> posted.get(0).run());

        // With no dispatcher the message is dropped without error, and the list still holds the
        // four earlier tasks.
        drAverIntention.setDispatcher(null);
        drAverIntention.postMessage("dropped");
        assertEquals(4, posted.size());
    }

    @Test
    public void clipboardCopyAndReadStopAtTheHiddenServiceName() {
        // With an activity, both clipboard calls throw before anything is posted. After the
        // activity is cleared, both return false.
        assertThrows(NullPointerException.class, () -> drAverIntention.uniForwarding("code"));
        assertThrows(NullPointerException.class, () -> drAverIntention.builPower());
        assertTrue(posted.isEmpty());

        drAverIntention.setActivity(null);
        assertFalse(drAverIntention.uniForwarding("code"));
        assertFalse(drAverIntention.builPower());
    }

    @Test
    public void imageThatCannotBeReadIsReportedToTheGameWithoutAMediaBroadcast() {
        // A missing image still returns true. The game is told through one EatAlthoughTask, and no
        // media broadcast is sent.
        assertTrue(drAverIntention.electricInternational(new File(activity.getFilesDir(), "missing.png").getPath()));

        assertEquals(1, posted.size());
        assertTrue(posted.get(0) instanceof EatAlthoughTask);
        assertTrue(app().getBroadcastIntents().isEmpty());
    }

    @Test
    public void activityUrlAndEmailIntentsAreStarted() {
        // showDialog starts the named activity of another package with FLAG_ACTIVITY_NEW_TASK set.
        drAverIntention.showDialog("com.example.other", "com.example.other.ShopActivity");
        Intent launch = app().getNextStartedActivity();
        assertEquals("com.example.other.ShopActivity", launch.getComponent().getClassName());
        assertTrue((launch.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // openUrl starts an intent whose data is the parsed address and returns true.
        assertTrue(drAverIntention.openUrl("https://example.com/help"));
        assertEquals(Uri.parse("https://example.com/help"), app().getNextStartedActivity().getData());

        // The mail intent is wrapped in a chooser that carries it as EXTRA_INTENT.
        drAverIntention.boatCoTaking(new String[]{"help@example.com"}, "Hi", "Body");
        Intent chooser = app().getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertNotNull(chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class));
    }

    @Test
    public void vibrationPatternIsRecordedPlayedScheduledAndCancelled() {
        // After aheadGrFears no pattern is recorded.
        drAverIntention.aheadGrFears();
        assertNull(drAverIntention.cachedItems);

        // Trace: piFatOh(100, 200) stores 0 and 200, then piFatOh(300, 400) appends 300 and 400.
        // Only the very first value is stored as 0, while later pairs are kept whole.
        drAverIntention.piFatOh(100, 200);
        drAverIntention.piFatOh(300, 400);
        assertEquals(Arrays.asList(0L, 200L, 300L, 400L), drAverIntention.cachedItems);

        // acAgreed(false) appends 100 and 0 to the pattern and sets interval to 1000.
        drAverIntention.acAgreed(false);
        assertEquals(Arrays.asList(0L, 200L, 300L, 400L, 100L, 0L), drAverIntention.cachedItems);
        assertEquals(1000L, drAverIntention.interval);

        // wasEvil(true) schedules a VibratePatternTask holding the pattern as a long array. The
        // task is still queued on the handler after 500 ms.
        drAverIntention.wasEvil(true);
        Runnable scheduled = drAverIntention.pendingRunnable;
        assertArrayEquals(new long[]{0, 200, 300, 400, 100, 0}, ((VibratePatternTask) scheduled).pattern);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(drAverIntention.handler.hasCallbacks(scheduled));

        // lifeMak takes the scheduled task off the handler.
        drAverIntention.lifeMak();
        assertFalse(drAverIntention.handler.hasCallbacks(scheduled));
    }

    @Test
    public void packageViewAndSignatureQueries() {
        // The test's own package counts as installed, an unknown one does not.
        assertTrue(drAverIntention.isPackageInstalled(activity, activity.getPackageName()));
        assertFalse(drAverIntention.isPackageInstalled(activity, "com.example.absent"));

        FrameLayout layout = new FrameLayout(activity);
        activity.setContentView(layout);
        // Idling lets the content view attach, so it can count as visible. A GONE view or a null
        // view gives false.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(drAverIntention.isViewVisible(activity, layout));
        layout.setVisibility(View.GONE);
        assertFalse(drAverIntention.isViewVisible(activity, layout));
        assertFalse(drAverIntention.isViewVisible(activity, null));

        // For the test package the signature query yields null.
        assertNull(drAverIntention.getSignatureHash(activity));
    }

    @Test
    public void noticeDialogShowsOverTheGameAndReportsEachButton() {
        List<String> calls = new ArrayList<>();
        // Only the shown, dismissed and closed hooks record anything. The other two hooks are left
        // empty.
        siteGrow.setStatusCallback(new DialogCallback() {
            public void onPrepare() {
            }

            public void somethingFougShut() {
                calls.add("shown");
            }

            public void onFinish() {
            }

            public void onDialogDismissed() {
                calls.add("dismissed");
            }

            public void onDialogClosed() {
                calls.add("closed");
            }
        });

        // NoticeDialog is run as a Runnable on the UI thread and shows an AlertDialog titled with
        // the application label.
        activity.runOnUiThread(new NoticeDialog());
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getPackageManager().getApplicationLabel(activity.getApplicationInfo()),
                shadowOf(dialog).getTitle());
        // The negative button dismisses the dialog and reports dismissed.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());

        activity.runOnUiThread(new NoticeDialog());
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Once the activity is finishing, a third NoticeDialog adds no call, as the final list of
        // four shows.
        activity.finish();
        activity.runOnUiThread(new NoticeDialog());
        assertEquals(Arrays.asList("shown", "dismissed", "shown", "closed"), calls);
    }

    @Test
    public void reviewFlowFailsWithTheStoresErrorCodeWhereNoStoreIsInstalled() {
        ShadowLog.clear();
        // With no store installed, the launcher logs -1 as the error code.
        ReviewLauncher.launch(activity);

        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> "-1".equals(log.msg)));
    }
}
