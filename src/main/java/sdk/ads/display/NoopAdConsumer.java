/*
 * Consumer that ignores every ad loader it receives, for use where a callback is required.
 */
package sdk.ads.display;

import androidx.core.util.Consumer;

import app.ads.banner.AdLoader;

/**
 * Consumer that does nothing.
 */
public class NoopAdConsumer implements Consumer<AdLoader> {
    @Override
    public void accept(AdLoader adLoader) {
    }
}
