/*
 * Checks that StackTraceFormatter.format turns a throwable into the text of a printed Java stack
 * trace: the class and message on the first line, then tab-indented "at" frames.
 */
package briterio;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StackTraceFormatterTest {

    @Test
    public void aThrowableBecomesItsStackTrace() {
        String text = new StackTraceFormatter().format(new IllegalStateException("boom"));

        assertTrue(text.startsWith("java.lang.IllegalStateException: boom\n"));
        assertTrue(text.contains("\tat briterio.StackTraceFormatterTest.aThrowableBecomesItsStackTrace"));
    }
}
