/*
 * Holds the mutable position that one ad unit's load sequence has reached.
 */
package forMet.adapters.customad;

public class AdLoadCounter {
    private int count;

    public void setCount(final int count) {
        this.count = count;
    }

    public int getCount() {
        return this.count;
    }
}
