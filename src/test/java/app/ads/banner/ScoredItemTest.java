package app.ads.banner;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class ScoredItemTest {

    // Score is the item's share of hits less its share of the count; the lowest comes first.
    @Test
    public void rankingPutsTheItemThatIsShownLeastForItsShareFirst() {
        ScoredItem often = new ScoredItem("often", 1);
        ScoredItem rarely = new ScoredItem("rarely", 3);
        often.recordHit();
        often.recordHit();
        for (ScoredItem item : Arrays.asList(often, rarely)) {
            item.setShare(4);
            item.updateScore(2);
        }
        List<ScoredItem> ranking = new ArrayList<>(Arrays.asList(often, rarely));
        Collections.sort(ranking);

        assertEquals("rarely", ranking.get(0).getName());
        assertEquals(-0.75, rarely.getScore(), 1e-9);
        assertEquals(0.75, often.getScore(), 1e-9);
    }
}
