package sdk.ads.display;

import android.widget.RelativeLayout;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

import app.ads.banner.AdLoader;

/**
 * Runnable that builds wrap-content RelativeLayout parameters, centered horizontally and pinned to
 * the parent's top or bottom. It stores them and the alignment flag in BannerController's shared
 * static fields, then attaches every loader to the header layout with them. Nothing changes when
 * there is no header layout.
 */
class LayoutApplyTask implements Runnable {
    final int leftMargin, topMargin;
    final boolean alignTop;

    LayoutApplyTask(int leftMargin, int topMargin, boolean alignTop) {
        this.leftMargin = leftMargin;
        this.topMargin = topMargin;
        this.alignTop = alignTop;
    }

    @Override
    public void run() {
        LogUtil.logDebug(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 39), StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 39) + leftMargin + StringDecoder.decodeSeeded(new byte[]{}, (byte) 39, new byte[]{}) + topMargin + StringDecoder.decodeLeading((byte) 39, new byte[]{}, new byte[]{}) + alignTop);

        // Checked first so the shared layout params are replaced only when there is a layout to
        // attach to.
        if(AdLoader.getHeaderLayout() != null) {
            BannerController.layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            BannerController.enabled = alignTop;
            BannerController.layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

            // For example, alignTop true with margins 10 and 20 pins the ad to the top center,
            // offset by a left margin of 10 and a top margin of 20.
            BannerController.layoutParams.addRule(alignTop ? RelativeLayout.ALIGN_PARENT_TOP : RelativeLayout.ALIGN_PARENT_BOTTOM);
            BannerController.layoutParams.leftMargin = leftMargin;
            BannerController.layoutParams.topMargin = topMargin;

            for(AdLoader module: suPaletteLine.modules.values()){
                // Every loader receives the same params object held in the static field.
                module.attachLayout(AdLoader.getHeaderLayout(), BannerController.layoutParams);
            }
        }
    }
}
