/*
 * Checks LogUtil's file logging under Robolectric: exteFo starts a logger for a named folder under
 * the app's files dir, logged lines land in a file there, and a folder that cannot be made is
 * reported once on the Android log. Writing happens off the test thread, so the tests poll the
 * directory or ShadowLog with sleeps before asserting.
 */
package forMet.eaAccuracyPleasant.util.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LogUtilFileTest {

    /**
     * The activity is created but not set up; the tests use it only as a context for file paths.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).get();

    // SymmetricCipher's algorithm name is hidden (""), so encrypt throws and FileLogger writes the laid-out line itself.
    @Test
    public void afterExteFoEachLoggedLineLandsInAFileOfTheLogDir() throws Exception {
        LogUtil.exteFo(activity, "game");
        LogUtil.logDebug("tag", "first line");
        // Debug and warn lines carry their Android priority numbers, 3 and 5, between pipes.
        LogUtil.logWarn("tag", "second line");

        File dir = new File(LogUtil.buildLogDir(activity));
        // Waits up to 600 x 50 ms (30 s) for a file holding both lines.
        for (int i = 0; i < 600 && (dir.list().length == 0 || readLines(dir.listFiles()[0]).size() < 2); i++) {
            Thread.sleep(50);
        }
        File[] files = dir.listFiles();
        // Both lines go to one file.
        assertEquals(1, files.length);
        List<String> lines = readLines(files[0]);
        assertTrue(lines.get(0).endsWith("|3|tag|first line"));
        assertTrue(lines.get(1).endsWith("|5|tag|second line"));
    }

    @Test
    public void buildLogDirNamesTheFolderExteFoStartedTheLoggerIn() {
        LogUtil.exteFo(activity, "game");

        // The name given to exteFo becomes the folder logs/<name> under getFilesDir, and that
        // folder exists once exteFo has run.
        assertEquals(new File(activity.getFilesDir(), "logs/game").getAbsolutePath(), LogUtil.buildLogDir(activity));
        assertTrue(new File(LogUtil.buildLogDir(activity)).isDirectory());
    }

    // The file logger reports its own failure on the Android log, not through LogUtil back into itself.
    @Test
    public void aLogFileThatCannotBeCreatedIsReportedOnce() throws Exception {
        File blocked = new File(activity.getFilesDir(), "logs/blocked");
        blocked.getParentFile().mkdirs();
        // A plain file at logs/blocked takes the place of the logger's folder, so making the
        // folder fails.
        blocked.createNewFile();
        LogUtil.exteFo(activity, "blocked");
        LogUtil.logInfo("tag", "line");

        for (int i = 0; i < 400 && failures() == 0; i++) {
            Thread.sleep(50);
        }
        // After the first report, a further 300 ms gives any repeat time to appear before exactly
        // one is counted.
        Thread.sleep(300);
        assertEquals(1, failures());
    }

    private static long failures() {
        // Counts Android log entries whose message is exactly "Not a directory".
        return ShadowLog.getLogs().stream().filter(l -> "Not a directory".equals(l.msg)).count();
    }

    private static List<String> readLines(File file) throws IOException {
        // Reads the whole file as UTF-8 lines.
        return Files.readAllLines(file.toPath());
    }
}
