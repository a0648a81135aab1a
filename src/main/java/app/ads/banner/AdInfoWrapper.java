/*
 * Presents an AdConfig response as an AppLovin MaxAd so that code written against the MaxAd
 * interface can consume it. Each getter reads one field of the response, often a field whose name
 * differs from the MaxAd method's name. getFormat turns the response's network string into a
 * MaxAdFormat and logs that string with the handler's prefix, which is the handler's only use
 * here. The waterfall and native-ad getters return null, and both getAdValue overloads return an
 * empty string whatever the key or default.
 */
package app.ads.banner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdWaterfallInfo;
import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.sdk.AppLovinSdkUtils;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

class AdInfoWrapper implements MaxAd {
    /**
     * The response is the single source for every value this wrapper reports, and it is read on
     * each call rather than cached.
     */
    final AdConfig response;
    final MaxAdManager handler;

    @Override
    public String getAdValue(String key) {
        return "";
    }

    @Override
    public String getAdValue(String key, String defaultValue) {
        return "";
    }

    /**
     * Neither argument is checked, so a null response only fails once a getter is called.
     */
    AdInfoWrapper(MaxAdManager handler, AdConfig response) {
        this.handler = handler;
        this.response = response;
    }

    @Nullable
    @Override
    public String getAdReviewCreativeId() {
        return response.getBody();
    }

    @Override
    public String getAdUnitId() {
        return response.getCtaText();
    }

    @Nullable
    @Override
    public String getCreativeId() {
        return response.getMediaUrl();
    }

    @Nullable
    @Override
    public String getDspId() {
        return response.getPlacement();
    }

    @Nullable
    @Override
    public String getDspName() {
        return response.getCreative();
    }

    @Override
    public MaxAdFormat getFormat() {
        // getFormat is also called from toString, so printing this object writes this verbose line
        // as well.
        LogUtil.logVerbose(MaxAdManager.TAG, handler.getLogPrefix() + StringDecoder.decodeSeeded(new byte[]{}, (byte) 0x66, new byte[]{}) + response.getNetwork());
        String network = response.getNetwork();
        // Matches on the hash first, then confirms with the encoded format label
        switch (network.hashCode()) {
            case -2053424887:
                if (network.equals(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, ((byte) 0x66)))) {
                    return MaxAdFormat.LEADER;
                }
                break;
            case -1999289321:
                if (network.equals(StringDecoder.decodeLeading(((byte) 0x66), new byte[]{}, new byte[]{}))) {
                    return MaxAdFormat.NATIVE;
                }
                break;
            case -75156533:
                if (network.equals(StringDecoder.decodeSeeded(new byte[]{}, (byte) 0x66, new byte[]{}))) {
                    return MaxAdFormat.APP_OPEN;
                }
                break;
            case 2374915:
                if (network.equals(StringDecoder.decodeLeading(((byte) 0x66), new byte[]{}, new byte[]{}))) {
                    return MaxAdFormat.MREC;
                }
                break;
            case 69823676:
                if (network.equals(StringDecoder.decodeSeeded(new byte[]{}, (byte) 0x66, new byte[]{}))) {
                    return MaxAdFormat.INTERSTITIAL;
                }
                break;
            case 543046670:
                if (network.equals(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, ((byte) 0x66)))) {
                    return MaxAdFormat.REWARDED;
                }
                break;
            case 1654540619:
                if (network.equals(StringDecoder.decodeLeading(((byte) 0x66), new byte[]{}, new byte[]{}))) {
                    return MaxAdFormat.REWARDED_INTERSTITIAL;
                }
                break;
            case 1951953708:
                if (network.equals(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, ((byte) 0x66)))) {
                    return MaxAdFormat.BANNER;
                }
                break;
            default:
                break;
        }
        // Every string matching no case, including an empty one, is reported as NATIVE rather than
        // causing an error.
        return MaxAdFormat.NATIVE;
    }

    @Nullable
    @Override
    public MaxNativeAd getNativeAd() {
        return null;
    }

    @Override
    public String getNetworkName() {
        return response.getIconUrl();
    }

    @Override
    public String getNetworkPlacement() {
        return response.getLandingUrl();
    }

    @Override
    public String getPlacement() {
        return response.getAdId();
    }

    @Override
    public long getRequestLatencyMillis() {
        // The response timestamp is returned unchanged as the latency, without subtracting any
        // start time.
        return response.getTimestamp();
    }

    @Override
    public double getRevenue() {
        return response.getPrice();
    }

    @Override
    public String getRevenuePrecision() {
        return response.getTitle();
    }

    @Override
    public AppLovinSdkUtils.Size getSize() {
        // The Size constructor takes width then height, so the retry count becomes the width and
        // the priority the height; for example, retry count 2 and priority 5 give a size of 2 by
        // 5.
        return new AppLovinSdkUtils.Size(response.getRetryCount(), response.getPriority());
    }

    @Override
    public MaxAdWaterfallInfo getWaterfall() {
        return null;
    }

    @Override
    @NonNull
    public String toString() {
        // Joins the network placement, ad unit id, format label and network name between encoded
        // separator strings.
        return StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, ((byte) 0x66)) + getNetworkPlacement() + StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, ((byte) 0x66)) + getAdUnitId() + StringDecoder.decodeSeeded(new byte[]{}, (byte) 0x66, new byte[]{}) + getFormat().getLabel() + StringDecoder.decodeSeeded(new byte[]{}, (byte) 0x66, new byte[]{}) + getNetworkName() + StringDecoder.decodeLeading(((byte) 0x66), new byte[]{}, new byte[]{});
    }
}
