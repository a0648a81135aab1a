/*
 * Holds the single UsageTracker, which is created when this holder class is first initialized.
 */
package forMet.aiArmySinging.juniDom;

class UsageTrackerHolder {
    static final UsageTracker INSTANCE = new UsageTracker();
}
