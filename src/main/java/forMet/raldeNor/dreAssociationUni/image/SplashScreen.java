/*
 * Builds a splash overlay for an Activity and drives its progress display. show() reads settings
 * through siteGrow.fieldLibe, turns each JSON stage block into a scaled ItemData with parseStage,
 * and stacks a background, bottom image, title, progress track, progress bar and percentage text
 * in rootLayout, which is then added to the container returned by drAverIntention.getRootLayout().
 * Any other kind gets only a centred loading view, animated with frames read from the asset
 * directory. The bar's value lives in progress: updateProgress moves it, animateProgress animates
 * the bar's width, and advance() jumps to 100 and ends through finishSplash(). finishSplash()
 * calls release(), which stops the animators, drops the pending tick and empties the container;
 * the static needsReload flag decides whether images are loaded at all.
 */
package forMet.raldeNor.dreAssociationUni.image;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.logging.StringUtils;
import forMet.eaAccuracyPleasant.util.log.LogUtil;
import forMet.eaAccuracyPleasant.prefs.RemoteConfig;
import forMet.eaAccuracyPleasant.util.imageloader.ImageLoader;
import forMet.eaAccuracyPleasant.util.imageloader.common.BitmapDecoder;
import forMet.raldeNor.dreAssociationUni.drAverIntention;
import forMet.raldeNor.dreAssociationUni.liActuNa.ItemData;
import forMet.raldeNor.dreAssociationUni.operatingDryPa.OrientationLock;
import forMet.raldeNor.dreAssociationUni.siteGrow;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import org.json.JSONObject;

/**
 * Views, animators and the handler are created in show() and kept on the instance, so a later
 * show() reuses rootLayout, handler, loadingView and fallbackAnimation instead of building them
 * again.
 */
public class SplashScreen {
    private static final String LOG_TAG = StringDecoder.decodeLeading((byte) -45, new byte[]{}, new byte[]{});
    /**
     * Static, so it is shared by every instance. show() only ever sets it to true, and nothing in
     * this class sets it back to false, so once set it stays set for later splashes. While it is
     * false, show() skips every loadImage call.
     */
    private static boolean needsReload = false;
    /**
     * show() compares kind with this value to choose between the full configured layout and the
     * plain loading view.
     */
    private static String layoutMode = StringDecoder.decodeLeading((byte) -45, new byte[]{}, new byte[]{});
    private static final String[] stageKeys = {};
    ImageView frameView;
    Handler handler;
    private RelativeLayout container;
    private ImageView loadingView;
    private boolean shown;
    private String assetDir;
    /**
     * show() sets this to true before attaching, and finishSplash() clears it. When it is false at
     * attach time, rootLayout is not added to the container and needsReload is set instead.
     */
    private boolean canStart = true;
    private ViewResizer animTarget;
    ObjectAnimator progressAnimator;
    private RelativeLayout blackCover;
    private int screenWidth;
    private int heightPx;
    ImageView bottomImage;
    ImageView backgroundView;
    TextView titleText;
    TextView progressText;
    ImageView progressImage;
    Activity activity;
    AnimationDrawable frameAnimation;
    private AnimationDrawable fallbackAnimation;
    private RelativeLayout rootLayout;
    private String kind;
    String subtitle;
    JSONObject config;
    private AlphaAnimation fadeOut;
    private AlphaAnimation fadeIn;
    private Animation.AnimationListener fadeOutListener;
    private ValueAnimator typingAnimator;
    /**
     * Percentage shown by the bar and the text, normally 0..99 while loading. Only advance() sets
     * it to 100.
     */
    int progress = 0;
    /**
     * Snapshot of progress taken by advance(), used as the start of the final bar animation.
     */
    int lastProgress = 0;
    private String typingText = StringDecoder.decodeLeading((byte) -45, new byte[]{}, new byte[]{});
    /**
     * Duration in ms of one pass of the typing animator. An unset or zero setting falls back to
     * 400.
     */
    private int typingDelay = 400;
    /**
     * Read only when progressAnimator is first built, so changing it later does not affect an
     * animator that already exists.
     */
    int progressDuration = 250;
    /**
     * Inclusive upper bound of the random step in updateProgress. With 5, each step is 0, 1, 2, 3,
     * 4 or 5.
     */
    private int maxIncrement = 5;
    /**
     * Width ratio (screen width / design width) left by the most recent parseStage call.
     * scaleDimension uses it to scale text sizes.
     */
    private double scale = 1;
    /**
     * One slot per stage index as parseStage fills them: 0 bottom image, 1 title, 2 progress
     * track, 3 progress bar, 4 percentage text. A null slot makes show() skip that element, and a
     * slot left from an earlier show() is reused if that stage is not parsed again.
     */
    ItemData[] layouts = new ItemData[5];
    /**
     * Posted by postTick and removed in advance() and release(). The same instance is used each
     * time, so removeCallbacks can find it.
     */
    Runnable tickRunnable = new ProgressTask(this);

    /**
     * 构造函数
     */
    public SplashScreen(Activity mActivity, String assertFilePath, String mKind) {
        // Only stores the arguments; no view exists until show() is called.
        assetDir = assertFilePath;
        activity = mActivity;
        kind = mKind;
    }

    /**
     * Multiplies by the current width ratio. For example, a scale of 1.5 and a size of 40 give
     * 60.0f pixels.
     */
    private float scaleDimension(int size) {
        return (float) (scale * size);

    }

    /**
     * Cuts by UTF-8 byte count, not by character count: it takes at most limit bytes from byte
     * offset start, decodes them, then removes every match of the decoded regex. For "héllo" (6
     * bytes) with start 0 and limit 2, the cut splits "é", so the result is "h" followed by the
     * replacement character U+FFFD. A start past the byte length gives a negative length, and new
     * String throws.
     */
    static String safeSubstring(String string, int start, int limit) {
        Charset charset = StandardCharsets.UTF_8;
        byte[] bytes = string.getBytes(charset);
        int len = Math.min(limit, bytes.length - start);
        String substring = new String(bytes, start, len, charset);
        return substring.replaceAll(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -45), "");
    }

    /**
     * A server value larger than the current one is taken as is. Otherwise progress creeps forward
     * by a random step and is capped at 99, so only advance() shows 100. Example: progress 97,
     * serverProgress 50 and a step of 4 give 101, which is capped to 99.
     */
    final void updateProgress(int serverProgress) {
        if (serverProgress > progress) {
            progress = serverProgress;
        } else {
            // A new Random is created on each call.
            int increment = new Random().nextInt(maxIncrement + 1);
            progress += increment;
            if (progress >= 100) {
                progress = 99;
            }
        }
    }

    /**
     * Does nothing before show() has created the handler or after release() has set it to null.
     */
    private void postTick() {
        if (handler != null) {
            handler.post(tickRunnable);
        }
    }

    /**
     * Tries three sources in order: the ImageLoader memory cache, then bytes from
     * drAverIntention.soundsTit decoded by BitmapDecoder, then an asset whose path is derived from
     * urlOrPath. The callback runs on the calling thread. When soundsTit returns null, the
     * callback is not called at all, and on the asset path it can receive a null bitmap.
     */
    private void loadImage(String urlOrPath, int targetWidth, int targetHeight,
                           BitmapCallback callback) {
        Bitmap cached = ImageLoader.getInstance(activity).getBitmap(urlOrPath);
        if (cached != null) {
            callback.onBitmapLoaded(cached);
            return;
        }
        byte[] rawBytes = drAverIntention.soundsTit(urlOrPath);
        if (rawBytes != null) {
            Bitmap decoded = BitmapDecoder.decode(rawBytes, 0, rawBytes.length,
                    0, 0);
            if (decoded != null) {
                // Caches the bitmap under the same key, so the next request for this path is
                // served by the cache check above.
                ImageLoader.getInstance(activity).putToMemory(urlOrPath, decoded);
                callback.onBitmapLoaded(decoded);
                LogUtil.logVerbose(LOG_TAG, StringDecoder.decodeSeeded(new byte[]{}, (byte) -45,
                        new byte[]{}) + decoded.toString());
            } else {
                AssetManager assetManager = activity.getAssets();
                try {
                    // The asset path is urlOrPath with the first match of the decoded regex
                    // removed.
                    InputStream fileNames = assetManager.open(urlOrPath.replaceFirst(
                            StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -45), ""));
                    if (fileNames == null) {
                        LogUtil.logVerbose(LOG_TAG, urlOrPath + StringDecoder.decodeSeeded(new byte[]{},
                                (byte) -45, new byte[]{}));
                    } else {
                        Bitmap bitmap = null;
                        bitmap = BitmapFactory.decodeStream(fileNames);
                        fileNames.close();
                        // When the asset cannot be decoded, this is only logged; the null bitmap
                        // is still passed to the callback below, so callbacks must handle null.
                        if (bitmap == null) {
                            LogUtil.logVerbose(LOG_TAG, StringDecoder.decodeLeading((byte) -45,
                                    new byte[]{}, new byte[]{}) + urlOrPath);
                        }
                        callback.onBitmapLoaded(bitmap);
                    }
                } catch (IOException e) {
                    LogUtil.logDebug(LOG_TAG, e.getMessage());
                }
            }
        } else {
            LogUtil.logVerbose(LOG_TAG, StringDecoder.decodeLeading((byte) -45, new byte[]{}, new byte[]{}));
        }
    }

    /**
     * screenWidth and heightPx must be set before parseStage, which scales against them.
     */
    private void refreshMetrics() {
        screenWidth = OrientationLock.getScreenWidth();
        heightPx = OrientationLock.getScreenHeight();
        boolean fitsLandscape = screenWidth >= heightPx;
        // swap when the measured orientation disagrees with the locked one
        if (fitsLandscape != OrientationLock.isLandscapeLocked()) {
            screenWidth = OrientationLock.getScreenHeight();
            heightPx = OrientationLock.getScreenWidth();
        }
    }

    /**
     * Parses one stage block and stores it in layouts[stageIdx], with size and code scaled by the
     * width ratio and flags and index by the height ratio. The design size is read from another
     * setting on every call. As side effects it overwrites the field config and scale. Every
     * exception (malformed JSON, a missing key, a null design string) is caught and logged.
     */
    private void parseStage(String jsonBlob, int stageIdx) {
        // A null or empty blob leaves layouts[stageIdx] untouched, so a value from an earlier call
        // remains.
        if (TextUtils.isEmpty(jsonBlob)) return;
        int heightLocal = heightPx;
        int widthLocal = screenWidth;
        LogUtil.logVerbose(LOG_TAG, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -45)
                + heightLocal + StringDecoder.decodeLeading((byte) -45, new byte[]{}, new byte[]{})
                + widthLocal);
        try {
            config = new JSONObject(jsonBlob);
            String designJson = siteGrow.fieldLibe(
                    StringDecoder.decodeSeeded(new byte[]{}, (byte) -45, new byte[]{}),
                    activity);
            JSONObject designSize = new JSONObject(designJson);
            double designWidth = designSize.getDouble(StringDecoder.decodeLeading((byte) -45,
                    new byte[]{}, new byte[]{}));
            double designHeight = designSize.getDouble(StringDecoder.decodeSeeded(new byte[]{},
                    (byte) -45, new byte[]{}));
            double targetWidth = widthLocal;
            double targetHeight = heightLocal;
            // Example: a 720x1280 design on a 1080x1920 screen gives scalew 1.5 and scaleh 1.5. A
            // design width of 0 gives Infinity, and casting a non-zero product of it to int yields
            // Integer.MAX_VALUE.
            double scalew = targetWidth / designWidth;
            double scaleh = targetHeight / designHeight;
            // Only the width ratio is kept for text scaling, even when the height ratio differs.
            scale = scalew;
            LogUtil.logVerbose(LOG_TAG, stageIdx + StringDecoder.decodeTrailing(new byte[]{}, new byte[]{},
                    (byte) -45) + config + StringDecoder.decodeLeading((byte) -45, new byte[]{},
                    new byte[]{}) + scale);
            // The slot is replaced before any key is read. If a later getDouble throws, the slot
            // keeps a partly filled ItemData whose unread fields stay at their defaults.
            layouts[stageIdx] = new ItemData();
            // Each value is truncated by the int cast. For example, 222.6 × 1.5 = 333.9 becomes
            // 333.
            layouts[stageIdx].size = (int) (config.getDouble(StringDecoder.decodeLeading((byte) -45,
                    new byte[]{}, new byte[]{})) * scalew);
            layouts[stageIdx].flags = (int) (config.getDouble(
                    StringDecoder.decodeSeeded(new byte[]{}, (byte) -45, new byte[]{}))
                    * scaleh);
            layouts[stageIdx].code = (int) (config.getDouble(
                    StringDecoder.decodeSeeded(new byte[]{}, (byte) -45, new byte[]{}))
                    * scalew);
            layouts[stageIdx].index = (int) (config.getDouble(
                    StringDecoder.decodeSeeded(new byte[]{}, (byte) -45, new byte[]{}))
                    * scaleh);
            layouts[stageIdx].label = config.optString(StringDecoder.decodeTrailing(new byte[]{},
                    new byte[]{}, (byte) -45));
            LogUtil.logVerbose(
                    LOG_TAG,
                    String.format(
                            Locale.CHINA,
                            StringDecoder.decodeLeading((byte) -45, new byte[]{}, new byte[]{}),
                            layouts[stageIdx].size,
                            layouts[stageIdx].flags,
                            layouts[stageIdx].code,
                            layouts[stageIdx].index));
        } catch (Exception e) {
            LogUtil.logDebug(StringDecoder.decodeSeeded(new byte[]{}, (byte) -45, new byte[]{})
                    + stageIdx + e.getMessage());
        }
    }

    /**
     * Builds the animator only once, on a ViewResizer wrapping progressImage, with the decoded
     * property name, progressDuration and a WidthAnimationListener. Later calls only reset the
     * start and end values and restart. While progressImage is still null, nothing is built and
     * the call does nothing.
     */
    final void animateProgress(int fromWidth, int toWidth) {
        try {
            if (progressAnimator == null && progressImage != null) {
                animTarget = new ViewResizer();
                animTarget.setView(progressImage);
                progressAnimator = new ObjectAnimator();
                progressAnimator.setTarget(animTarget);
                progressAnimator.setPropertyName(StringDecoder.decodeLeading((byte) -45, new byte[]{},
                        new byte[]{}));
                progressAnimator.setDuration(progressDuration);
                progressAnimator.addUpdateListener(new WidthAnimationListener(this));
            }
            if (progressAnimator != null) {
                progressAnimator.setIntValues(fromWidth, toWidth);
                progressAnimator.start();
            }
        } catch (Exception e) {
            LogUtil.logDebug(LOG_TAG, e.getMessage());
        }
    }

    /**
     * Both fades are reused across shows: each lasts 20 ms, runs linearly and keeps its end alpha.
     * Only fadeOut carries the FadeOutListener.
     */
    private void prepareFades() {
        if (fadeIn == null) {
            fadeIn = new AlphaAnimation(0.0f, 1.0f);
        }
        fadeIn.setFillAfter(true);
        fadeIn.setDuration(20);
        fadeIn.setInterpolator(new LinearInterpolator());
        if (fadeOut == null) {
            fadeOut = new AlphaAnimation(1.0f, 0.0f);
        }
        fadeOut.setFillAfter(true);
        fadeOut.setDuration(20);
        fadeOut.setInterpolator(new LinearInterpolator());
        if (fadeOutListener == null) {
            fadeOutListener = new FadeOutListener(this);
        }
        fadeOut.setAnimationListener(fadeOutListener);
    }

    /**
     * canStart is cleared before release(), so a show() already past its reset sees it false when
     * it reaches the attach step.
     */
    final void finishSplash() {
        canStart = false;
        LogUtil.logVerbose(LOG_TAG, StringDecoder.decodeLeading((byte) -45, new byte[]{}, new byte[]{}));
        release();
    }

    /**
     * 是否显示
     *
     * @return true显示
     */
    public boolean isShowing() {
        // Set to true by show() even when the activity is null or finishing, and set back to false
        // only by release().
        return shown;
    }

    /**
     * 获取布局
     */
    public RelativeLayout getRootLayout() {
        return rootLayout;
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * 回收资源
     */
    public void release() {
        if (rootLayout != null) {
            rootLayout.clearAnimation();
        }
        if (loadingView != null) {
            loadingView.clearAnimation();
        }
        if (typingAnimator != null) {
            typingAnimator.cancel();
            typingAnimator = null;
        }
        if (fallbackAnimation != null) {
            fallbackAnimation.stop();
        }
        if (frameAnimation != null) {
            frameAnimation.stop();
        }
        if (progressAnimator != null) {
            progressAnimator.cancel();
            progressAnimator = null;
        }
        if (handler != null) {
            handler.removeCallbacks(tickRunnable);
            handler = null;
        }
        // Removes every child of the container, not only the views this class added (rootLayout
        // and blackCover).
        if (container != null) {
            container.removeAllViews();
        }
        shown = false;
    }

    /**
     * 获取容器布局
     */
    public RelativeLayout getContainer() {
        return container;
    }

    /**
     * finish progress and close splash display
     */
    public void advance() {
        try {
            lastProgress = progress;
            progress = 100;
            // The else branch covers two cases: no animator exists (the bar was never animated),
            // or progress was already 100.
            if (progressAnimator != null && lastProgress != 100) {
                if (handler != null) {
                    handler.removeCallbacks(tickRunnable);
                }
                LogUtil.logVerbose(LOG_TAG, StringDecoder.decodeSeeded(new byte[]{}, (byte) -45,
                        new byte[]{}) + lastProgress + StringDecoder.decodeLeading((byte) -45,
                        new byte[]{}, new byte[]{}) + progress);
                ItemData bar = layouts[3];
                // With an animator but no bar layout there is nothing to animate, so the splash
                // ends right away.
                if (bar == null) {
                    LogUtil.logError(
                            LOG_TAG,
                            StringDecoder.decodeSeeded(new byte[]{}, (byte) -45, new byte[]{}));
                    finishSplash();
                    return;
                }
                ObjectAnimator tmpProgressAnimator = progressAnimator;
                // Example: bar.size 600 and lastProgress 40 animate the width from (int) (6.0 ×
                // 40) = 240 to 600.
                tmpProgressAnimator.setIntValues(
                        (int) (bar.size / 100.0 * lastProgress),
                        bar.size);
                // finishSplash() is not called on this branch; ending the splash here is left to
                // the added listener.
                progressAnimator.addUpdateListener(new ProgressAnimatorListener(this));
                progressAnimator.start();
            } else {
                if (handler != null) {
                    handler.removeCallbacks(tickRunnable);
                }
                if (progressText != null) {
                    progressText.setText(progress + StringDecoder.decodeLeading((byte) -45, new byte[]{},
                            new byte[]{}));
                }
                if (layouts[3] != null) {
                    ItemData bar = layouts[3];
                    progressImage.getLayoutParams().width = bar.size;
                    progressImage.requestLayout();
                }
                LogUtil.logVerbose(LOG_TAG, StringDecoder.decodeSeeded(new byte[]{}, (byte) -45,
                        new byte[]{}));
                finishSplash();
            }
        } catch (Exception e) {
            LogUtil.logDebug(LOG_TAG, e.getMessage());
            finishSplash();
        }
    }

    /**
     * show splash
     */
    public void show() {
        // A non-empty stored status that matches none of the four decoded values sets needsReload.
        // An empty stored status never triggers this.
        String oldstatus = RemoteConfig.getString(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{},
                (byte) -45), "");
        String newstatus = siteGrow.fieldLibe(
                StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -45));
        if (!TextUtils.isEmpty(oldstatus)) {
            if (!(StringDecoder.decodeSeeded(new byte[]{}, (byte) -45, new byte[]{})
                    .equalsIgnoreCase(oldstatus))) {
                if (!(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -45)
                        .equalsIgnoreCase(oldstatus))) {
                    if (!(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -45)
                            .equalsIgnoreCase(oldstatus))) {
                        if (!(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -45)
                                .equalsIgnoreCase(oldstatus))) {
                            needsReload = true;
                        }
                    }
                }
            }
        }
        // Independently, a fetched status other than the decoded value also sets needsReload.
        if (!(StringDecoder.decodeSeeded(new byte[]{}, (byte) -45, new byte[]{})
                .equalsIgnoreCase(newstatus))) {
            needsReload = true;
        }
        shown = true;
        RemoteConfig.hasString(
                StringDecoder.decodeSeeded(new byte[]{}, (byte) -45, new byte[]{}),
                StringDecoder.decodeLeading((byte) -45, new byte[]{}, new byte[]{}));
        // Must run before any parseStage call below, since the scaling uses these sizes.
        refreshMetrics();
        canStart = true;
        // The fades are prepared before fadeIn is started near the end of this method.
        prepareFades();
        // With no activity, or a finishing one, nothing is built and nothing is started, but shown
        // has already been set to true.
        if (activity != null) {
            if (!activity.isFinishing()) {
                if (rootLayout == null) {
                    rootLayout = new RelativeLayout(activity);
                }
                // Clearing first keeps repeated show() calls from stacking duplicate views in the
                // reused layout.
                rootLayout.removeAllViews();
                if (handler == null) {
                    // The no-argument Handler binds to the calling thread's Looper, so show() must
                    // run on a thread that has one, normally the main thread.
                    handler = new Handler();
                }
                if (layoutMode.equals(kind)) {
                    try {
                        RelativeLayout.LayoutParams lParams = null;
                        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT in these LayoutParams.
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                                -1, -1);
                        rootLayout.setLayoutParams(layoutParams);
                        rootLayout.setBackgroundColor(Color.WHITE);
                        lParams = new RelativeLayout.LayoutParams(-1, -1);
                        backgroundView = new ImageView(activity);
                        backgroundView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        String splashImageUrl = siteGrow.fieldLibe(
                                StringDecoder.decodeLeading((byte) -45, new byte[]{}, new byte[]{}),
                                activity);
                        // Without a background image, a colour setting is used, with a decoded
                        // default only when the setting is null. An empty or invalid colour makes
                        // Color.parseColor throw, and the catch at the end of this block skips the
                        // rest of the layout.
                        if (TextUtils.isEmpty(splashImageUrl)) {
                            String bgColor = siteGrow.fieldLibe(
                                    StringDecoder.decodeLeading((byte) -45, new byte[]{}, new byte[]{}),
                                    activity);
                            if (bgColor == null) {
                                bgColor = StringDecoder.decodeLeading((byte) -45, new byte[]{}, new byte[]{});
                            }
                            backgroundView.setBackgroundColor(Color.parseColor(bgColor));
                        } else {
                            LogUtil.logVerbose(
                                    LOG_TAG,
                                    StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -45)
                                            + splashImageUrl);
                            // While needsReload is false, no image is requested and the background
                            // view stays empty.
                            if (needsReload) {
                                loadImage(splashImageUrl, screenWidth, heightPx,
                                        new BitmapLoadListener(this));
                            }
                        }
                        rootLayout.addView(backgroundView, lParams);
                        String bottomImageUrl = siteGrow.fieldLibe(
                                StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -45), activity);
                        // Stage 0 is parsed only when a bottom image is configured, but the check
                        // below also uses a layouts[0] left over from an earlier show().
                        if (!TextUtils.isEmpty(bottomImageUrl)) {
                            String jsonString = siteGrow.fieldLibe(
                                    StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -45),
                                    activity);
                            parseStage(jsonString, 0);
                        }
                        if (layouts[0] != null) {
                            bottomImage = new ImageView(activity);
                            RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(
                                    -2, -2);
                            layoutParams2.width = layouts[0].size;
                            layoutParams2.height = layouts[0].flags;
                            layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                            // Margins are (left, top, right, bottom): code is the scaled left
                            // offset and index the scaled distance from the bottom.
                            layoutParams2.setMargins(layouts[0].code, 0, 0, layouts[0].index);
                            if (needsReload) {
                                loadImage(bottomImageUrl, layoutParams2.width, layoutParams2.height,
                                        new ResourceImageCallback(this));
                            }
                            rootLayout.addView(bottomImage, layoutParams2);
                        }
                        typingText = siteGrow.fieldLibe(StringDecoder.decodeLeading((byte) -45, new byte[]{},
                                new byte[]{}), activity);
                        subtitle = siteGrow.fieldLibe(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{},
                                (byte) -45), activity);
                        String titleLayout = siteGrow.fieldLibe(StringDecoder.decodeTrailing(new byte[]{},
                                new byte[]{}, (byte) -45), activity);
                        String typingDelayValue = siteGrow.fieldLibe(StringDecoder.decodeTrailing(new byte[]{},
                                new byte[]{}, (byte) -45), activity);
                        String titleSize = siteGrow.fieldLibe(StringDecoder.decodeTrailing(new byte[]{},
                                new byte[]{}, (byte) -45), activity);
                        // A non-numeric value throws NumberFormatException, which the outer catch
                        // turns into skipping the rest of the layout.
                        if (!StringUtils.isEmpty(typingDelayValue)) {
                            typingDelay = Integer.parseInt(typingDelayValue);
                        }
                        if (typingDelay == 0) {
                            typingDelay = 400;
                        }
                        if (titleLayout != null) {
                            parseStage(titleLayout, 1);
                        }
                        if (typingText == null)
                            typingText = StringDecoder.decodeLeading((byte) -45, new byte[]{}, new byte[]{});
                        if (layouts[1] != null) {
                            ItemData curTitle = layouts[1];
                            int mtextSize;
                            if (StringUtils.isEmpty(titleSize)) {
                                // The default text size is half the scaled height, and
                                // scaleDimension scales it again. For example, a height of 60 at a
                                // ratio of 1.5 gives flags 90, mtextSize 45, and a final size of
                                // 67.5 px.
                                mtextSize = layouts[1].flags / 2;
                            } else {
                                mtextSize = Integer.parseInt(titleSize);
                            }
                            // textView shows the fixed typingText. titleText shows subtitle and
                            // sits to its right on the same baseline, which is why textView needs
                            // a generated id for the RIGHT_OF and ALIGN_BASELINE rules.
                            TextView textView = new TextView(activity);
                            textView.setId(View.generateViewId());
                            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                            textView.getPaint().setFakeBoldText(true);
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                                    scaleDimension(mtextSize));
                            textView.setText(typingText);
                            RelativeLayout.LayoutParams lParams2 = new RelativeLayout.LayoutParams(
                                    -2, -2);
                            lParams2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                            lParams2.addRule(RelativeLayout.CENTER_HORIZONTAL);
                            lParams2.setMargins(0, 0, 0, layouts[1].index);
                            titleText = new TextView(activity);
                            titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                            titleText.getPaint().setFakeBoldText(true);
                            titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                                    scaleDimension(mtextSize));
                            titleText.setText(subtitle);
                            int mcolor;
                            // A missing or unparsable colour label falls back to white, and the
                            // same colour is used for both texts.
                            if (!StringUtils.isEmpty(curTitle.label)) {
                                try {
                                    mcolor = Color.parseColor(curTitle.label);
                                } catch (Exception e) {
                                    LogUtil.logDebug(LOG_TAG, e.getMessage());
                                    mcolor = Color.WHITE;
                                }
                            } else {
                                mcolor = Color.WHITE;
                            }
                            titleText.setTextColor(mcolor);
                            textView.setTextColor(mcolor);
                            RelativeLayout.LayoutParams lParams3 = new RelativeLayout.LayoutParams(
                                    -2, -2);
                            lParams3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                            lParams3.addRule(RelativeLayout.RIGHT_OF, textView.getId());
                            lParams3.addRule(RelativeLayout.ALIGN_BASELINE, textView.getId());
                            // Created at most once until release() sets it to null. It counts from
                            // 0 to subtitle.length() + 1 over typingDelay ms and repeats forever;
                            // a 7-character subtitle gives values 0..8. No animator is made for an
                            // empty subtitle.
                            if (typingAnimator == null) {
                                if (!TextUtils.isEmpty(subtitle)) {
                                    typingAnimator = ValueAnimator.ofInt(0, subtitle.length() + 1)
                                            .setDuration(typingDelay);
                                    typingAnimator.setRepeatCount(ValueAnimator.INFINITE);
                                    typingAnimator.addUpdateListener(new AnimatedTextUpdater(this));
                                }
                            }
                            rootLayout.addView(textView, lParams2);
                            rootLayout.addView(titleText, lParams3);
                        }
                        String progressUrl = siteGrow.fieldLibe(StringDecoder.decodeLeading((byte) -45,
                                new byte[]{}, new byte[]{}), activity);
                        // This local shadows the field config, which parseStage overwrites
                        // separately.
                        String config = siteGrow.fieldLibe(StringDecoder.decodeLeading((byte) -45,
                                new byte[]{}, new byte[]{}), activity);
                        String maxLoop = siteGrow.fieldLibe(
                                StringDecoder.decodeSeeded(new byte[]{}, (byte) -45, new byte[]{}),
                                activity);
                        if (!StringUtils.isEmpty(config)) {
                            parseStage(config, 2);
                        }
                        // The setting gives the starting percentage, with a decoded default. If it
                        // does not parse, progress keeps its current value.
                        if (StringUtils.isEmpty(maxLoop)) {
                            maxLoop = StringDecoder.decodeLeading((byte) -45, new byte[]{}, new byte[]{});
                        }
                        try {
                            progress = Integer.parseInt(maxLoop);
                        } catch (Exception e) {
                            LogUtil.logDebug(LOG_TAG, e.getMessage());
                        }
                        String progressImagePath = siteGrow.fieldLibe(
                                StringDecoder.decodeLeading((byte) -45, new byte[]{}, new byte[]{}),
                                activity);
                        // Only a null path skips stage 3. Unlike the isEmpty checks elsewhere, an
                        // empty string still parses the bar layout.
                        if (progressImagePath == null) ;
                        else {
                            String jsonString = siteGrow.fieldLibe(
                                    StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -45),
                                    activity);
                            parseStage(jsonString, 3);
                        }
                        if (layouts[2] != null) {
                            ItemData layout = layouts[2];
                            ImageView imgBlueBg = new ImageView(activity);
                            imgBlueBg.setScaleType(ImageView.ScaleType.FIT_XY);
                            RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(
                                    -1, -2);
                            layoutParams4.width = layout.size;
                            layoutParams4.height = layout.flags;
                            layoutParams4.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                            layoutParams4.setMargins(layout.code, 0, 0, layout.index);
                            if (needsReload) {
                                loadImage(progressUrl, layoutParams4.width, layoutParams4.height,
                                        new ImageViewCallback(this, imgBlueBg));
                            }
                            rootLayout.addView(imgBlueBg, layoutParams4);
                        }
                        if (layouts[3] != null) {
                            ItemData curProgress = layouts[3];
                            progressImage = new ImageView(activity);
                            progressImage.setScaleType(ImageView.ScaleType.FIT_XY);
                            // The starting width is the bar's share of the full size: size 600 at
                            // progress 30 gives (int) (6.0 × 30) = 180.
                            int tmpW = (int) (curProgress.size / 100.0 * progress);
                            RelativeLayout.LayoutParams lp5 = new RelativeLayout.LayoutParams(
                                    -2, -2);
                            lp5.width = tmpW;
                            lp5.height = curProgress.flags;
                            lp5.setMargins(curProgress.code, 0, 0, curProgress.index);
                            lp5.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                            if (needsReload) {
                                loadImage(progressImagePath, tmpW, curProgress.flags,
                                        new ImageDrawableCallback(this));
                            }
                            rootLayout.addView(progressImage, lp5);
                        }
                        String textUrl = siteGrow.fieldLibe(
                                StringDecoder.decodeLeading((byte) -45, new byte[]{}, new byte[]{}),
                                activity);
                        String textSize = siteGrow.fieldLibe(
                                StringDecoder.decodeSeeded(new byte[]{}, (byte) -45, new byte[]{}),
                                activity);
                        // Stage 4 is skipped only when the setting is null.
                        if (textUrl != null) {
                            parseStage(textUrl, 4);
                        }
                        if (layouts[4] != null) {
                            ItemData curProgressText = layouts[4];
                            // The default text size is the scaled height from stage 4, and
                            // scaleDimension scales it once more. A numeric text size setting
                            // replaces it, and a non-numeric one throws into the catch below.
                            int curTextSize = curProgressText.flags;
                            RelativeLayout.LayoutParams lp6 = new RelativeLayout.LayoutParams(
                                    -2, -2);
                            lp6.width = curProgressText.size;
                            lp6.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                            lp6.setMargins(curProgressText.code, 0, 0, curProgressText.index);
                            progressText = new TextView(activity);
                            progressText.setText(
                                    progress + StringDecoder.decodeLeading((byte) -45, new byte[]{},
                                            new byte[]{}));
                            progressText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                                    scaleDimension(StringUtils.isEmpty(textSize) ? curTextSize
                                            : Integer.parseInt(textSize)));
                            progressText.setGravity(Gravity.CENTER);
                            int mcolor;
                            if (!StringUtils.isEmpty(curProgressText.label)) {
                                try {
                                    mcolor = Color.parseColor(curProgressText.label);
                                } catch (Exception e) {
                                    LogUtil.logDebug(LOG_TAG, e.getMessage());
                                    mcolor = Color.WHITE;
                                }
                            } else {
                                mcolor = Color.WHITE;
                            }
                            progressText.setTextColor(mcolor);
                            rootLayout.addView(progressText, lp6);
                        }
                    } catch (Exception e) {
                        LogUtil.logDebug(LOG_TAG, e.getMessage());
                    }
                } else {
                    // The loading view is kept across shows and only re-laid out.
                    if (loadingView == null) {
                        LogUtil.logDebug(LOG_TAG, StringDecoder.decodeSeeded(new byte[]{}, (byte) -45,
                                new byte[]{}));
                        loadingView = new ImageView(activity);
                    }
                    DisplayMetrics dm = activity.getResources().getDisplayMetrics();
                    // The size is 80 dp or 160 dp depending on kind; adding 0.5 before the cast
                    // rounds to the nearest pixel. At density 3.0, 160 dp becomes 480 px.
                    int sizeDp = StringDecoder.decodeLeading((byte) -45, new byte[]{}, new byte[]{})
                            .equals(kind) ? 80 : 160;
                    int sizePx = (int) (sizeDp * dm.density + 0.5f);
                    RelativeLayout.LayoutParams lParams = new RelativeLayout.LayoutParams(
                            sizePx, sizePx);
                    lParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    loadingView.setLayoutParams(lParams);
                    rootLayout.addView(loadingView);
                }
                // When no container is available, rootLayout is built but never attached, yet the
                // fade-in and animations below are still started.
                container = drAverIntention.getRootLayout();
                if (container != null) {
                    if (canStart) {
                        LogUtil.logVerbose(LOG_TAG, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{},
                                (byte) -45));
                        container.addView(rootLayout);
                        // Reached only when the fetched status matches and nothing set needsReload
                        // yet. It sets needsReload, hides rootLayout, and covers the container
                        // with a black layer that plays drawable frames.
                        if (StringDecoder.decodeSeeded(new byte[]{}, (byte) -45, new byte[]{})
                                .equalsIgnoreCase(newstatus) && (needsReload == false)) {
                            needsReload = true;
                            rootLayout.setVisibility(View.INVISIBLE);
                            if (container != null) {
                                RelativeLayout.LayoutParams layoutParams;
                                layoutParams = new RelativeLayout.LayoutParams(-1, -1);
                                RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(
                                        -1, -1);
                                frameView = new ImageView(activity);
                                frameAnimation = new AnimationDrawable();
                                String duration = null;
                                duration = siteGrow.fieldLibe(StringDecoder.decodeTrailing(new byte[]{},
                                        new byte[]{}, (byte) -45));
                                // The per-frame duration defaults to 0 when the setting is null,
                                // empty or non-numeric.
                                int mduration = 0;
                                try {
                                    if (duration != null) {
                                        if (!("".equals(duration))) {
                                            mduration = Integer.parseInt(duration);
                                        }
                                    }
                                } catch (Exception e) {
                                    LogUtil.logDebug(LOG_TAG, e.getMessage());
                                }
                                List<Integer> urls = new ArrayList<Integer>();
                                final String imageUrls = siteGrow.fieldLibe(
                                        StringDecoder.decodeSeeded(new byte[]{}, (byte) -45, new byte[]{}));
                                LogUtil.logVerbose(
                                        LOG_TAG,
                                        StringDecoder.decodeLeading((byte) -45, new byte[]{}, new byte[]{})
                                                + imageUrls);
                                if (imageUrls != null) {
                                    if (!("".equals(imageUrls))) {
                                        // Each name from the split setting is resolved as a
                                        // resource of the decoded type in the app package. An
                                        // unknown name resolves to 0, and getDrawable(0) then
                                        // throws Resources.NotFoundException, which nothing in
                                        // show() catches.
                                        String[] resources = imageUrls.split(StringDecoder.decodeLeading(
                                                (byte) -45, new byte[]{}, new byte[]{}));
                                        for (String resource : resources) {
                                            int resId = activity.getResources().getIdentifier(resource,
                                                    StringDecoder.decodeSeeded(new byte[]{}, (byte) -45,
                                                            new byte[]{}),
                                                    activity.getPackageName());
                                            urls.add(resId);
                                        }
                                    }
                                }
                                for (int i = 0; i < urls.size(); i++) {
                                    Drawable drawable = activity.getResources().getDrawable(urls.get(i),
                                            null);
                                    // frameView has not been laid out yet, so its width and height
                                    // are still 0 here; the layout listener registered below is
                                    // called once layout happens.
                                    drawable.setBounds(0, 0, frameView.getWidth(), frameView.getHeight());
                                    frameAnimation.addFrame(drawable, mduration);
                                }
                                LogUtil.logVerbose(LOG_TAG, StringDecoder.decodeLeading((byte) -45,
                                        new byte[]{}, new byte[]{}) + urls.size());
                                frameView.setImageDrawable(frameAnimation);
                                frameView.getViewTreeObserver().addOnGlobalLayoutListener(
                                        new PopupLayoutListener(this));
                                // blackCover is added after rootLayout, so it is drawn above the
                                // hidden splash and fills the container.
                                blackCover = new RelativeLayout(activity);
                                blackCover.setBackgroundColor(Color.BLACK);
                                frameView.setScaleType(ImageView.ScaleType.FIT_XY);
                                blackCover.addView(frameView, layoutParams);
                                container.addView(blackCover, layoutParams3);
                            }
                        }
                    } else {
                        // While canStart is false, the splash is not attached; only needsReload is
                        // set, so images load on a later show().
                        needsReload = true;
                        LogUtil.logVerbose(LOG_TAG, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{},
                                (byte) -45));
                    }
                }
                // The fade-in runs even when rootLayout was not attached to a container.
                rootLayout.startAnimation(fadeIn);
                // This decoded value, not layoutMode, picks the animation. If it and layoutMode
                // disagree, loadingView can still be null below, and the resulting exception is
                // caught and logged.
                if (StringDecoder.decodeLeading((byte) -45, new byte[]{}, new byte[]{}).equals(kind)) {
                    try {
                        if (typingAnimator != null) {
                            typingAnimator.start();
                        }
                        postTick();
                    } catch (Exception e) {
                        LogUtil.logVerbose(
                                LOG_TAG,
                                StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -45)
                                        + e.getMessage());
                    }
                } else {
                    try {
                        // The frame animation is built once per instance and reused by later
                        // shows.
                        if (fallbackAnimation == null) {
                            fallbackAnimation = new AnimationDrawable();
                            // Each asset in assetDir becomes a 30 ms frame, in the order the list
                            // call returns them, looping forever. With 20 files, one cycle lasts
                            // 600 ms.
                            String[] fileNames = activity.getAssets().list(assetDir);
                            for (int i = 0; i < fileNames.length; i++) {
                                InputStream frameStream = activity.getAssets().open(assetDir + File.separator + fileNames[i]);
                                Bitmap bm = BitmapFactory.decodeStream(frameStream);
                                frameStream.close();
                                BitmapDrawable bmd = new BitmapDrawable(bm);
                                fallbackAnimation.addFrame(bmd, 30);
                            }
                            fallbackAnimation.setOneShot(false);
                            loadingView.setBackgroundDrawable(fallbackAnimation);
                        }
                        LogUtil.logVerbose(LOG_TAG, StringDecoder.decodeLeading((byte) -45, new byte[]{},
                                new byte[]{}));
                        fallbackAnimation.start();

                    } catch (Exception e) {
                        LogUtil.logVerbose(
                                LOG_TAG,
                                StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -45)
                                        + e.getMessage());
                    }
                }
            }
        }
    }
}
