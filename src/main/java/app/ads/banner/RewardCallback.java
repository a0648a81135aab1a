/*
 * Single no-argument onResult hook for listeners to implement.
 */
package app.ads.banner;

public interface RewardCallback {
    void onResult();
}
