/*
 * Keeps named scores in six parallel lists and turns any of them into a ranking. recordScore
 * updates or appends the name in every list, loading the persisted list from preferences as JSON
 * when it is empty and writing it back after each call. buildRanking drops non-positive counts,
 * computes totals, gives each item its share and score, then sorts. resetAll resets every item in
 * all six lists without removing any.
 */
package sdk.ads.display;

import android.text.TextUtils;


import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;
import forMet.eaAccuracyPleasant.prefs.PreferenceStore;
import forMet.eaAccuracyPleasant.prefs.RemoteConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import app.ads.banner.ScoredItem;

import org.json.JSONObject;

public class RankingStore {
    public static final String TAG = StringDecoder.decodeLeading((byte) -30,
            new byte[]{},
            new byte[]{});
    private static final String cacheKey = StringDecoder.decodeTrailing(new byte[]{}, new byte[]{},
            (byte) -30);
    private static final String prefsName = StringDecoder.decodeTrailing(new byte[]{},
            new byte[]{}, (byte) -30);
    /**
     * When totals are summed in buildRanking, limit replaces a locked item's own count; it is 0
     * until setLimit is called.
     */
    private int limit;
    private ArrayList<ScoredItem> monthlyItems = new ArrayList();
    private ArrayList<ScoredItem> weeklyItems = new ArrayList();
    private ArrayList<ScoredItem> yearlyItems = new ArrayList();
    private ArrayList<ScoredItem> dailyItems = new ArrayList();
    private ArrayList<ScoredItem> allTimeItems = new ArrayList();
    /**
     * Filled from preferences lazily, on a recordScore or getPersistedRanking call that finds it
     * empty; if preferences hold nothing, the load repeats on each such call. It is the only list
     * written back.
     */
    private ArrayList<ScoredItem> persistedItems = new ArrayList();

    /**
     * Reads the JSON object stored under cacheKey and turns each key and its integer value into a
     * ScoredItem. A missing store or an empty string gives an empty list. A parse failure is
     * logged and returns whatever items were read before it.
     */
    private ArrayList<ScoredItem> loadPersistedItems() {
        ArrayList<ScoredItem> arrayList = new ArrayList<>();
        try {
            PreferenceStore prefs = RemoteConfig.getConfig(prefsName);
            String jsonData = null;
            if (prefs != null) {
                jsonData = prefs.getString(cacheKey, null);
            }
            LogUtil.logDebug(TAG,
                    StringDecoder.decodeSeeded(new byte[]{}, (byte) -30,
                    new byte[]{}) + jsonData);
            // TextUtils.isEmpty treats both null and an empty string as no data, so a first run
            // with nothing saved yields an empty list.
            if (!TextUtils.isEmpty(jsonData)) {
                JSONObject jsonObject = new JSONObject(jsonData);
                Iterator<String> keys = jsonObject.keys();
                while (keys.hasNext()) {
                    String name = keys.next();
                    arrayList.add(new ScoredItem(name, jsonObject.getInt(name)));
                }
            }
            return arrayList;
        } catch (Exception e) {
            LogUtil.logDebug(TAG,
                    StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -30)
                    + e.toString());
            return arrayList;
        }
    }

    /**
     * Writes all items as one JSON object mapping name to count; a later item with the same name
     * overwrites the earlier one because put replaces the key.
     */
    private void savePersistedItems(ArrayList<ScoredItem> items) {
        try {
            LogUtil.logDebug(TAG,
                    StringDecoder.decodeSeeded(new byte[]{}, (byte) -30,
                    new byte[]{}) + items);
            JSONObject jSONObject = new JSONObject();
            for (ScoredItem scoredItem : items) {
                LogUtil.logDebug(TAG,
                        StringDecoder.decodeTrailing(new byte[]{},
                        new byte[]{}, (byte) -30) + scoredItem.getName()
                        + StringDecoder.decodeLeading((byte) -30,
                        new byte[]{}, new byte[]{})
                        + scoredItem.getCount());
                jSONObject.put(scoredItem.getName(), scoredItem.getCount());
            }
            // An empty list is never written, so previously saved JSON stays in place. A null
            // store makes putString throw, and the catch below logs it.
            if (!items.isEmpty()) {
                LogUtil.logDebug(TAG,
                        StringDecoder.decodeSeeded(new byte[]{}, (byte) -30,
                        new byte[]{}) + jSONObject.toString());
                RemoteConfig.getConfig(prefsName).putString(cacheKey, jSONObject.toString());
            }
        } catch (Exception e) {
            LogUtil.logDebug(TAG,
                    StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -30)
                    + e.toString());
        }
    }

    /**
     * Returns a new sorted list of the items with a positive count. The ScoredItem objects are
     * shared with the source list, so each call overwrites their share and score.
     */
    private ArrayList<ScoredItem> buildRanking(ArrayList<ScoredItem> items) {
        ArrayList ranked = new ArrayList();
        LogUtil.logDebug(RankingStore.TAG,
                StringDecoder.decodeSeeded(new byte[]{}, (byte) -30,
                new byte[]{}) + items);
        ranked.clear();
        int i = 0;
        // Only items with a positive count take part in the ranking
        for (int j = 0; j < items.size(); j++) {
            ScoredItem scoredItem = items.get(j);
            if (scoredItem.getCount() > 0) {
                LogUtil.logDebug(RankingStore.TAG,
                        StringDecoder.decodeLeading((byte) -30,
                        new byte[]{},
                        new byte[]{}) + scoredItem.toString());
                ranked.add(scoredItem);
            }
        }
        double totalCount = 0.0d;
        double totalHits = 0.0d;
        for (int j = 0; j < ranked.size(); j++) {
            ScoredItem scoredItem = (ScoredItem) ranked.get(j);
            LogUtil.logDebug(RankingStore.TAG,
                    StringDecoder.decodeTrailing(new byte[]{},
                    new byte[]{}, (byte) -30) + scoredItem.toString());
            // Example: counts 3 and 5 with the first locked and limit 10 give totalCount 15; if
            // limit was never set, the locked item adds 0.
            totalCount += scoredItem.isLocked() ? this.limit : scoredItem.getCount();
            totalHits += scoredItem.getHits();
        }
        while (i < ranked.size()) {
            ScoredItem scoredItem = (ScoredItem) ranked.get(i);
            LogUtil.logDebug(RankingStore.TAG,
                    StringDecoder.decodeLeading((byte) -30,
                    new byte[]{},
                    new byte[]{}) + scoredItem.toString());
            // Every item receives the same totals, so setShare and updateScore work against the
            // whole ranked set rather than the item alone.
            scoredItem.setShare(totalCount);
            scoredItem.updateScore(totalHits);
            i++;
        }

        // The order comes from ScoredItem's own compareTo.
        Collections.sort(ranked);
        String tag = RankingStore.TAG;
        LogUtil.logDebug(tag, StringDecoder.decodeLeading((byte) -30, new byte[]{},
                new byte[]{}) + items.toString());
        LogUtil.logDebug(tag, StringDecoder.decodeLeading((byte) -30, new byte[]{},
                new byte[]{}) + ranked.toString());
        return ranked;
    }

    private void resetItems(ArrayList<ScoredItem> items) {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).reset();
        }
    }

    /**
     * Returns true when no item has the name, telling the caller to append; otherwise it sets the
     * count on the first match and returns false.
     */
    private boolean updateExisting(ArrayList<ScoredItem> list, String name, int count) {
        for (ScoredItem scoredItem : list) {
            if (scoredItem.getName().equals(name)) {
                scoredItem.setCount(count);
                return false;
            }
        }
        return true;
    }

    public ArrayList<ScoredItem> getDailyRanking() {
        return buildRanking(this.dailyItems);
    }

    public ArrayList<ScoredItem> getWeeklyRanking() {
        return buildRanking(this.weeklyItems);
    }

    public ArrayList<ScoredItem> getMonthlyRanking() {
        return buildRanking(this.monthlyItems);
    }

    public void setLimit(int i) {
        this.limit = i;
    }

    public ArrayList<ScoredItem> getPersistedRanking() {
        if (this.persistedItems.isEmpty()) {
            this.persistedItems.addAll(loadPersistedItems());
        }
        return buildRanking(this.persistedItems);
    }

    /**
     * The same name and count go to all six lists, so each list holds at most one item per name
     * added here, and a repeated name replaces the count instead of adding to it.
     */
    public void recordScore(String name, int count) {
        LogUtil.logVerbose(TAG, StringDecoder.decodeSeeded(new byte[]{}, (byte) -30,
                new byte[]{}) + name + StringDecoder.decodeSeeded(new byte[]{}, (byte) -30,
                new byte[]{}) + count);
        if (updateExisting(this.yearlyItems, name, count)) {
            ScoredItem item = new ScoredItem(name, count);
            this.yearlyItems.add(item);
        }
        if (updateExisting(this.weeklyItems, name, count)) {
            ScoredItem item = new ScoredItem(name, count);
            this.weeklyItems.add(item);
        }
        if (updateExisting(this.monthlyItems, name, count)) {
            ScoredItem item = new ScoredItem(name, count);
            this.monthlyItems.add(item);
        }
        // Loading before the update keeps previously saved entries from being lost when the
        // persisted list is rewritten below.
        if (this.persistedItems.isEmpty()) {
            this.persistedItems.addAll(loadPersistedItems());
        }
        if (updateExisting(this.persistedItems, name, count)) {
            ScoredItem item = new ScoredItem(name, count);
            this.persistedItems.add(item);
        }
        if (updateExisting(this.dailyItems, name, count)) {
            ScoredItem item = new ScoredItem(name, count);
            this.dailyItems.add(item);
        }
        if (updateExisting(this.allTimeItems, name, count)) {
            ScoredItem item = new ScoredItem(name, count);
            this.allTimeItems.add(item);
        }
        // Saving after every call means each recorded score costs one JSON serialization and one
        // preferences write.
        savePersistedItems(this.persistedItems);
    }

    public ArrayList<ScoredItem> getYearlyRanking() {
        return buildRanking(this.yearlyItems);
    }

    /**
     * Resets items in place: list sizes are unchanged, and nothing is written to preferences.
     */
    public void resetAll() {
        resetItems(this.weeklyItems);
        resetItems(this.monthlyItems);
        resetItems(this.yearlyItems);
        resetItems(this.dailyItems);
        resetItems(this.allTimeItems);
        resetItems(this.persistedItems);
    }
}
