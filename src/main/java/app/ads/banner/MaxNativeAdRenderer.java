/*
 * Builds and fills the view for an AppLovin MAX native ad. createAdView must run first: it creates
 * the content view, a RelativeLayout holding placeholder title, body, advertiser, icon, media,
 * options and call-to-action views, each tagged with a ViewIds id, and posts a
 * VisibilityCheckTask. renderAd then wraps that same content view in a MaxNativeAdView through
 * createBinder, whose ids must match those set in createAdView. It attaches that view to the
 * slot's ad view and lets the slot's loader bind the ad. Clipping is turned off on the new view,
 * the slot view and its parent, so ad content may draw past their bounds.
 */
package app.ads.banner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.res.ViewIds;
import forMet.eaAccuracyPleasant.util.log.LogUtil;

/**
 * MAX native ad renderer.
 * Handles proper layout and binding for MAX native ads.
 */
public class MaxNativeAdRenderer extends RefreshingAdView {

    private static final String TAG = StringDecoder.decodeSeeded(new byte[]{}, (byte) 67, new byte[]{});

    public MaxNativeAdRenderer(Context context, int i) {
        super(context, i);
    }

    /**
     * Returns without changing anything when the slot has no loader or no ad; otherwise it reads
     * contentView, which createAdView assigns, so createAdView has to be called first.
     */
    public void renderAd(View view, AdSlot<NativeAdHolder> adSlot) {
        TextView titleView = view.findViewById(ViewIds.TITLE);
        if (adSlot.getAd().getLoader() == null || adSlot.getAd().getAd() == null) {
            return;
        }

        LogUtil.logVerbose(TAG, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 67) + this.size);
        MaxNativeAdView maxNativeAdView = new MaxNativeAdView(createBinder(contentView), contentView.getContext());
        maxNativeAdView.setClipChildren(false);
        adSlot.getAdView().addView(maxNativeAdView);
        adSlot.getAdView().setClipChildren(false);
        // Binding happens only after the MaxNativeAdView is attached to the slot view, so the ad
        // is rendered into a view that is already in the hierarchy.
        adSlot.getAd().getLoader().render(maxNativeAdView, adSlot.getAd().getAd());
        // Runs after render, so the title placeholder ends up visible with empty text, whatever
        // the loader wrote into it.
        titleView.setText("");
        titleView.setVisibility(View.VISIBLE);
        // Clipping is lifted on the slot view's parent only when that parent exists; otherwise
        // only a log entry is written.
        if (adSlot.getAdView() != null && adSlot.getAdView().getParent() != null) {
            ((ViewGroup) adSlot.getAdView().getParent()).setClipChildren(false);
        } else {
            LogUtil.logVerbose(TAG, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 67));
        }
    }

    public View createAdView(Context context, AdSlot<NativeAdHolder> adSlot) {
        // Replaces contentView on every call, so a later renderAd binds to the layout created most
        // recently.
        contentView = new RelativeLayout(context);

        RelativeLayout nativeContainer = new RelativeLayout(context);

        // Title view
        TextView titleView = new TextView(context);
        titleView.setText("");
        // A 1x1 invisible title keeps the TITLE id present for the binder while taking almost no
        // space.
        titleView.setLayoutParams(new ViewGroup.LayoutParams(1, 1));
        titleView.setId(ViewIds.TITLE);
        titleView.setVisibility(View.INVISIBLE);
        nativeContainer.addView(titleView);

        // Body view
        TextView bodyView = new TextView(context);
        bodyView.setId(ViewIds.BODY);
        bodyView.setVisibility(View.INVISIBLE);
        nativeContainer.addView(bodyView);

        // Advertiser view
        TextView advertiserView = new TextView(context);
        advertiserView.setId(ViewIds.ADVERTISER);
        nativeContainer.addView(advertiserView);

        // Icon view
        ImageView iconView = new ImageView(context);
        iconView.setId(ViewIds.ICON);
        nativeContainer.addView(iconView);

        // Media content view
        FrameLayout mediaView = new FrameLayout(context);
        mediaView.setId(ViewIds.MEDIA);
        nativeContainer.addView(mediaView);

        // Options view
        FrameLayout optionsView = new FrameLayout(context);
        optionsView.setId(ViewIds.OPTIONS);
        nativeContainer.addView(optionsView);

        // Call to action button
        Button ctaButton = new Button(context);
        ctaButton.setText("");
        ctaButton.setVisibility(View.INVISIBLE);
        ctaButton.setId(ViewIds.CALL_TO_ACTION);
        nativeContainer.addView(ctaButton);

        ((ViewGroup) contentView).addView(nativeContainer);
        // The overlap check is posted rather than run now, because view sizes and window positions
        // stay zero until the views have been laid out.
        contentView.post(new VisibilityCheckTask(this, iconView, mediaView, nativeContainer));

        return contentView;
    }


    /**
     * Helper method to create MAX native ad view binder with standard view IDs.
     */
    public MaxNativeAdViewBinder createBinder(View contentView) {
        // The builder is given the passed view as the layout, and each setter names the id of the
        // placeholder for one asset, matching the ids set in createAdView.
        return new MaxNativeAdViewBinder.Builder(contentView)
                .setTitleTextViewId(ViewIds.TITLE)
                .setBodyTextViewId(ViewIds.BODY)
                .setAdvertiserTextViewId(ViewIds.ADVERTISER)
                .setIconImageViewId(ViewIds.ICON)
                .setMediaContentViewGroupId(ViewIds.MEDIA)
                .setOptionsContentViewGroupId(ViewIds.OPTIONS)
                .setCallToActionButtonId(ViewIds.CALL_TO_ACTION)
                .build();
    }
}
