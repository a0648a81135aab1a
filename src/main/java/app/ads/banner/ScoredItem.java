/*
 * Tracks a named item's count, its rate (the count's share of a total count), its hit count, and a
 * score equal to its share of total hits minus that rate. Items sort by score in ascending order.
 * Neither rate nor score changes on its own when count or hits change, so callers must call
 * setShare and updateScore with the current totals to refresh them.
 */
package app.ads.banner;

import android.annotation.SuppressLint;

import codec.StringDecoder;

@SuppressLint("NamingConventionWarning")
public class ScoredItem implements Comparable<ScoredItem> {
    private String name;
    private int count;
    private boolean locked;
    private double rate;
    private double score;
    private int hits;

    /**
     * The one-argument form starts at count 0 and locked, while the two-argument form starts
     * unlocked.
     */
    public ScoredItem(String name) {
        this(name, 0, true);
    }

    public ScoredItem(String name, int count) {
        this(name, count, false);
    }

    public ScoredItem(String name, int count, boolean locked) {
        this.name = name;
        this.count = count;
        this.locked = locked;
        this.rate = 0.0;
        this.score = 0.0;
        this.hits = 0;
    }

    public double getScore() {
        return this.score;
    }

    public String getName() {
        return this.name;
    }

    /**
     * For example, 3 hits of 10 total with rate 0.25 gives 0.3 - 0.25 = 0.05. A total of zero or
     * less makes the hit share 0, so the score becomes minus the rate.
     */
    public void updateScore(double totalHits) {
        double d = 0.0;
        if (totalHits > 0) {
            d = hits / totalHits;
        }
        score = d - this.rate;
    }

    /**
     * Lower scores sort first, and equal scores compare as 0.
     */
    @Override
    public int compareTo(ScoredItem item) {
        if (item.getScore() > getScore()) {
            return -1;
        } else if (item.getScore() == getScore()) {
            return 0;
        } else {
            return 1;
        }
    }

    public double getRate() {
        return this.rate;
    }

    public boolean isLocked() {
        return this.locked;
    }

    /**
     * For example, count 5 of a total of 20 gives rate 0.25. A total of zero or less sets the rate
     * to 0 instead of dividing.
     */
    public void setShare(double totalCount) {
        if (totalCount <= 0.0) {
            this.rate = 0.0;
            return;
        }
        this.rate = this.count / totalCount;
    }

    /**
     * Setting a count unlocks the item, while reset zeroes the count and locks it again.
     */
    public void setCount(int count) {
        this.count = count;
        this.locked = false;
    }

    public int getCount() {
        return this.count;
    }

    public void reset() {
        this.count = 0;
        this.locked = true;
    }

    public int getHits() {
        return this.hits;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(getName());
        sb.append(StringDecoder.decodeString(new byte[]{}, (byte) 8, new byte[]{}));
        sb.append(getCount());
        sb.append(StringDecoder.decodeText((byte) 8, new byte[]{}, new byte[]{}));
        sb.append(getRate());
        sb.append(StringDecoder.decodeString(new byte[]{}, (byte) 8, new byte[]{}));
        sb.append(getScore());
        sb.append(StringDecoder.decodeText((byte) 8, new byte[]{}, new byte[]{}));
        sb.append(getHits());
        sb.append(StringDecoder.decodeText((byte) 8, new byte[]{}, new byte[]{}));
        return sb.toString();
    }

    /**
     * This only increments hits, so updateScore must run afterwards for the new hit to change the
     * score.
     */
    public void recordHit() {
        this.hits++;
    }
}
