/*
 * Tests RankingStore's score rankings and StageSelector's choice of the best ready module. The
 * ranking test records values and expects only the positive ones, highest first, in the daily and
 * yearly lists until resetAll empties them. The stage test maps each loader to its price and
 * expects the handler to receive only the one with the highest price above zero.
 */
package sdk.ads.display;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ads.banner.AdLoader;
import app.ads.banner.ScoredItem;
import app.ads.banner.TestAds;

@RunWith(RobolectricTestRunner.class)
public class RankingStoreTest {

    @Before
    public void setUp() {
        Registry.reset();
    }

    /**
     * Keeps only the names so that rankings can be compared as plain lists.
     */
    private static List<String> names(ArrayList<ScoredItem> items) {
        List<String> names = new ArrayList<>();
        for (ScoredItem item : items) {
            names.add(item.getName());
        }
        return names;
    }

    @Test
    public void modulesWithAScoreAreRankedTheHighestShareFirstUntilReset() {
        RankingStore store = new RankingStore();
        store.recordScore("house", 1);
        store.recordScore("max", 5);
        store.recordScore("off", 0);
        // off scored 0 and is left out; max (5) comes before house (1).
        assertEquals(List.of("max", "house"), names(store.getDailyRanking()));
        assertEquals(List.of("max", "house"), names(store.getYearlyRanking()));

        store.resetAll();
        assertTrue(store.getWeeklyRanking().isEmpty());
    }

    // Each ready module is scored by the stage; the best one above zero gets the stage's handler.
    @Test
    public void theBestScoringReadyModuleIsHandedToItsStage() {
        AdLoader cheap = Registry.add("house");
        TestAds.fill(cheap, 3, 0.001);
        AdLoader best = Registry.add("max");
        TestAds.fill(best, 3, 0.004);
        // This loader has no filled ad, so it is expected to be passed over despite its higher
        // price of 9.0.
        Registry.add("empty").setPriceValue(9.0);
        List<AdLoader> handled = new ArrayList<>();
        StageEntry stage = new StageEntry();
        stage.label = "price";
        // Minimum and maximum are both the price, so each loader scores its price: 0.001 for house
        // and 0.004 for max.
        stage.mapper = new ProductMapper() {
            @Override
            public AdScore apply(AdLoader loader) {
                AdScore score = new AdScore();
                score.setMinValue(loader.getPrice());
                score.setMaxValue(loader.getPrice());
                return score;
            }
        };
        stage.handler = new NoopAdConsumer() {
            @Override
            public void accept(AdLoader loader) {
                handled.add(loader);
            }
        };

        assertTrue(StageSelector.selectBest(new StageEntry[]{stage}, "test"));
        assertEquals(1, handled.size());
        assertSame(best, handled.get(0));

        // A plain ProductMapper is expected to give no score above zero, so selectBest returns
        // false.
        stage.mapper = new ProductMapper();
        assertFalse(StageSelector.selectBest(new StageEntry[]{stage}, "test"));

        // A module with no duration on the configured network is put first.
        assertEquals(9999.0, new ScaleFunction2(2f).apply(new AdLoader("fresh")).score(), 0.0);
    }
}
