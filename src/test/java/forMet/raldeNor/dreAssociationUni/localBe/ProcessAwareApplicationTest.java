/*
 * Checks how the application object starts and how ActivityLifecycleLogger feeds the ActivityStack
 * singleton and the static ProcessAwareApplication.currentActivity while Robolectric drives real
 * activities through their lifecycle. Each test builds a fresh application with newApplication.
 * The logger is registered on the Robolectric runtime application, because that is the application
 * the built activities report to. The stack is shared by every test in the process, so each test
 * that fills it destroys or finishes its activities before it ends.
 */
package forMet.raldeNor.dreAssociationUni.localBe;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import forMet.eaAccuracyPleasant.app.activity.ActivityStack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class ProcessAwareApplicationTest {

    /**
     * Constructing the application attaches no context, so attachBaseContext, which is protected,
     * is called through reflection with the runtime application as the base; Context calls made
     * inside onCreate then resolve against it.
     */
    private ProcessAwareApplication newApplication() {
        ProcessAwareApplication app = new ProcessAwareApplication();
        ReflectionHelpers.callInstanceMethod(android.content.ContextWrapper.class, app, "attachBaseContext",
                ClassParameter.from(Context.class, RuntimeEnvironment.getApplication()));
        return app;
    }

    // The process check looks the activity service up by a hidden name, which gives no service.
    @Test
    public void startStopsAtTheHiddenActivityServiceName() {
        ProcessAwareApplication app = newApplication();
        // onCreate throws before it completes, and the initialized flag is still false afterwards,
        // so it is not set before the failing lookup.
        assertThrows(NullPointerException.class, app::onCreate);
        assertFalse(app.isInitialized());
    }

    @Test
    public void lifecycleLoggerKeepsTheActivityStackAndTracksTheResumedActivity() {
        ProcessAwareApplication app = newApplication();
        // Set directly because onCreate throws before it gets far enough to set it in this
        // environment.
        app.isMainProcess = true;
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new ActivityLifecycleLogger(app));

        // setup() runs create, start and resume, so the logger has seen both the created and the
        // resumed callbacks before the asserts.
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = controller.get();
        assertSame(activity, ActivityStack.getInstance().getTopActivity());
        assertSame(activity, ProcessAwareApplication.currentActivity);

        // After a full pause, stop and destroy the stack has no top activity, so the logger
        // removes destroyed activities.
        controller.pause().stop().destroy();
        assertNull(ActivityStack.getInstance().getTopActivity());
    }

    @Test
    public void exitWithRestartFinishesEveryTrackedActivity() {
        ProcessAwareApplication app = newApplication();
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new ActivityLifecycleLogger(app));
        // Two activities are built so the test can show that exitApp finishes more than the one it
        // is given.
        Activity first = Robolectric.buildActivity(Activity.class).setup().get();
        Activity second = Robolectric.buildActivity(Activity.class).setup().get();

        // The second argument is true, which the test name calls a restart; both tracked
        // activities end up finishing and the stack is left empty.
        ActivityStack.getInstance().exitApp(first, true);

        assertTrue(first.isFinishing());
        assertTrue(second.isFinishing());
        assertNull(ActivityStack.getInstance().getTopActivity());
    }
}
