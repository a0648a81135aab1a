/*
 * Checks that deStared tells the game about purchase progress through drAverIntention's
 * dispatcher. The test replaces the dispatcher with a list that collects the posted runnables
 * instead of running them, and tearDown sets it back to null.
 */
package sdk.ads.display;

import static org.junit.Assert.assertEquals;

import forMet.raldeNor.dreAssociationUni.drAverIntention;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeStaredTest {

    @After
    public void tearDown() {
        drAverIntention.setDispatcher(null);
    }

    // Progress is told to the game when there is some; a recorded count that went down is not.
    @Test
    public void purchaseProgressIsToldToTheGameButACountThatWentDownIsNot() {
        List<Runnable> toGame = new ArrayList<>();
        drAverIntention.setDispatcher(toGame::add);

        // The first call posts one runnable. The progress call with 0 and the recordPurchase call
        // with 0, 8 and 10 post nothing, so the count stays at 1.
        deStared.recordPurchase(2, 10, 0, "gold_hash", "gold_count", "gold");
        assertEquals(1, toGame.size());
        deStared.recordPurchaseProgress(0, 10, "gold_hash", "gold_count", "gold");
        assertEquals(1, toGame.size());

        deStared.recordPurchase(0, 8, 10, "gold_hash", "gold_count", "gold");
        assertEquals(1, toGame.size());
    }
}
