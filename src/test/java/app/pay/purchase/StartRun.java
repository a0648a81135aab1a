package app.pay.purchase;

import android.app.Application;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import forMet.raldeNor.dreAssociationUni.localBe.ProcessAwareApplication;

/**
 * README command 2: starts the program in Robolectric the way Android does and prints how far it gets.
 * Not a test of the suite (its name matches no test pattern); run it by name.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class StartRun {

    // Robolectric creates the manifest's Application before this runs; if its onCreate throws, the run reports it here.
    @Test
    @Config(application = ProcessAwareApplication.class)
    public void step1ManifestApplication() {
        System.out.println("== the manifest's Application started");
    }

    @Test
    @Config(application = Application.class)
    public void step2MainActivity() {
        System.out.println("== MainActivity under the framework's plain Application");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        String[] steps = {"create", "start", "resume", "back", "pause", "stop", "destroy"};
        for (String step : steps) {
            try {
                switch (step) {
                    case "create": controller.create(); break;
                    case "start": controller.start(); break;
                    case "resume": controller.resume().visible(); break;
                    case "back":
                        controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                        break;
                    case "pause": controller.pause(); break;
                    case "stop": controller.stop(); break;
                    default: controller.destroy(); break;
                }
                System.out.println("== " + step + ": done");
            } catch (Throwable t) {
                System.out.println("== " + step + ": stopped by " + t);
                for (StackTraceElement frame : t.getStackTrace()) {
                    if (!frame.getClassName().startsWith("android.") && !frame.getClassName().startsWith("org.")
                            && !frame.getClassName().startsWith("java") && !frame.getClassName().startsWith("jdk.")
                            && !frame.getClassName().startsWith("sun.")
                            && !frame.getClassName().startsWith("com.android.")) {
                        System.out.println("     at " + frame);
                    }
                }
                break;
            }
        }
        System.out.println("== on screen:");
        print(controller.get().getWindow().getDecorView(), "  ");
    }

    private static void print(View view, String indent) {
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getName() + (view.isShown() ? "" : " (not shown)") + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
