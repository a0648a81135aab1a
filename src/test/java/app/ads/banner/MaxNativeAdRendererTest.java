package app.ads.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

import forMet.eaAccuracyPleasant.oxyTrue.widget.TouchInterceptLayout;
import forMet.eaAccuracyPleasant.res.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MaxNativeAdRendererTest {

    @Test
    public void nativeAdViewIsBuiltAndRenderedIntoTheSlot() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        AdLoader loader = new AdLoader("main");
        AdSlot<NativeAdHolder> slot = new AdSlot<>();
        slot.setAd(new NativeAdHolder(AdLoaderTest.ad(loader, "network-a", 0.001), 0, new MaxNativeAdLoader("unit", context)));
        slot.setAdView(new TouchInterceptLayout(context));
        MaxNativeAdRenderer renderer = new MaxNativeAdRenderer(context, 50);

        View content = renderer.createAdView(context, slot);
        renderer.renderAd(content, slot);

        MaxNativeAdView adView = (MaxNativeAdView) slot.getAdView().getChildAt(0);
        assertSame(content, adView.getChildAt(0));
        TextView title = adView.findViewById(ViewIds.TITLE);
        assertEquals(View.VISIBLE, title.getVisibility());
        assertTrue(adView.findViewById(ViewIds.CALL_TO_ACTION) != null && adView.findViewById(ViewIds.MEDIA) != null);
    }
}
