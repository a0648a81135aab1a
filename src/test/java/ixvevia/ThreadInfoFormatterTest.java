/*
 * Checks that ThreadInfoFormatter shows a thread as "Thread: " followed by its name.
 */
package ixvevia;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThreadInfoFormatterTest {

    @Test
    public void aThreadIsShownByItsName() {
        assertEquals("Thread: worker", new ThreadInfoFormatter().format(new Thread("worker")));
    }
}
