package forMet.eaAccuracyPleasant.util.logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import app.files.NameBuilder;
import app.files.SizedNameBuilder;

import forMet.logkit.core.printer.file.naming.FileNamer;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FileLoggerTest {

    private final File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "logs");

    @Test
    public void filesOlderThanTheLimitAreDeletedWhenALogFileOpens() throws Exception {
        dir.mkdirs();
        File stale = new File(dir, "stale");
        File recent = new File(dir, "recent");
        stale.createNewFile();
        recent.createNewFile();
        stale.setLastModified(System.currentTimeMillis() - 8L * 24 * 60 * 60 * 1000);

        new FileLoggerBuilder(dir.getPath()).build().log(Log.INFO, "tag", "line");
        await(() -> Arrays.stream(dir.listFiles()).anyMatch(f -> f.length() > 0));

        assertFalse(stale.exists());
        assertTrue(recent.exists());
    }

    @Test
    public void aFullFileRollsOverAndOnlyTheLevelsBackupsAreKept() throws Exception {
        FileLogger logger = logger(new SizedNameBuilder(4, 2));
        for (int i = 1; i <= 4; i++) {
            logger.log(Log.INFO, "tag", "line" + i);
        }

        await(() -> lines("app").contains("line4"));
        assertEquals(Arrays.asList("app", "app1", "app2"), names());
        assertEquals(Collections.singletonList("line4"), lines("app"));
        assertEquals(Collections.singletonList("line3"), lines("app1"));
    }

    @Test
    public void withoutALevelEveryRolledFileIsKept() throws Exception {
        FileLogger logger = logger(new SizedNameBuilder(4, NameBuilder.START_INDEX));
        for (int i = 1; i <= 4; i++) {
            logger.log(Log.INFO, "tag", "line" + i);
        }

        await(() -> lines("app").contains("line4"));
        assertEquals(Arrays.asList("app", "app1", "app2", "app3"), names());
        assertEquals(Collections.singletonList("line1"), lines("app1"));
        assertEquals(Collections.singletonList("line3"), lines("app3"));
    }

    private FileLogger logger(NameBuilder rollPolicy) {
        return new FileLoggerBuilder(dir.getPath())
                .setFileNamer(new FileNamer() {
                    @Override
                    public boolean isDynamic() {
                        return false;
                    }

                    @Override
                    public String generateFileName(int level, long timestamp) {
                        return "app";
                    }
                })
                .setRollPolicy(rollPolicy)
                .setLegacyLayout((level, tag, message) -> message)
                .build();
    }

    private List<String> names() {
        List<String> names = Arrays.asList(dir.list());
        Collections.sort(names);
        return names;
    }

    private List<String> lines(String name) {
        try {
            return Files.readAllLines(new File(dir, name).toPath());
        } catch (IOException e) {
            return Collections.emptyList();
        }
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
    }
}
