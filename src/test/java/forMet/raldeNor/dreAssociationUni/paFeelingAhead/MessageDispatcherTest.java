/*
 * Checks that the MessageDispatcher singleton delivers each message to its registered listeners
 * through the main looper rather than inline, holds each listener once, and stops delivering to a
 * listener once it is removed.
 */
package forMet.raldeNor.dreAssociationUni.paFeelingAhead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessageDispatcherTest {

    @Test
    public void messageReachesEachListenerOnTheMainThreadUntilItIsRemoved() {
        List<String> received = new ArrayList<>();
        // Records each delivery as "what:obj", so message 10 with "on" becomes "10:on".
        MessageListener listener = (what, obj) -> received.add(what + ":" + obj);
        MessageDispatcher dispatcher = MessageDispatcher.getInstance();
        assertTrue(dispatcher.addListener(listener));
        // A second add of the same listener returns false, so duplicates are not registered twice.
        assertFalse(dispatcher.addListener(listener));

        dispatcher.dispatchMessage(10, "on");
        // Nothing arrives before the main looper is idled, so delivery is posted rather than
        // called inline.
        assertEquals(List.of(), received);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("10:on"), received);

        // The listener is removed from the shared singleton, which also keeps it from reaching
        // other tests; the next message, with a null object, reaches no one.
        assertTrue(dispatcher.removeListener(listener));
        dispatcher.dispatchMessage(11, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("10:on"), received);
    }
}
