/*
 * Stamps the current time for a key in SdkBridge.lastSeen. From the key's second run on, an
 * ElapsedTimeTask runs first, while the previous stamp is still stored.
 */
package forMet.aiArmySinging.juniDom;

class TimestampedTask implements Runnable {
    final String key;

    TimestampedTask(String key) {
        this.key = key;
    }

    @Override
    public void run() {
        if (SdkBridge.lastSeen.containsKey(key)) {
            new ElapsedTimeTask(key).run();
        }
        SdkBridge.lastSeen.put(key, System.currentTimeMillis());
    }
}
