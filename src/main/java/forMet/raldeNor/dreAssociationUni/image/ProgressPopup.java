/*
 * Shows a full-screen busy indicator in a PopupWindow over an activity's content view, in one of
 * two styles chosen by mode. In the first style a single asset image spins inside a fixed-size
 * framed box; in the other, every file in an asset folder becomes one frame of a looping frame
 * animation. The container, frame, image view, popup and frame animation are created lazily on the
 * first show and reused by later calls. The popup is displayed later by a task posted to the
 * content view, and shouldShow records whether show or dismiss was called last.
 */
package forMet.raldeNor.dreAssociationUni.image;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

import java.io.File;
import java.io.InputStream;

public class ProgressPopup {
    /**
     * Package-private, so the helper classes that receive this instance can reach it directly.
     */
    PopupWindow popup;

    private String assetPath;
    private Activity activity;
    private String mode;

    private AnimationDrawable frameAnimation;

    private RelativeLayout frame;
    private ImageView imageView;
    private RelativeLayout container;

    private AlphaAnimation fadeIn;
    private AlphaAnimation fadeOut;
    private Animation.AnimationListener animationListener;

    /**
     * Set to true by show and to false by dismiss, even when the popup has not been displayed yet.
     */
    boolean shouldShow = true;

    public ProgressPopup(Activity activity, String assetPath, String mode) {
        this.assetPath = assetPath;
        this.activity = activity;
        this.mode = mode;

    }

    /**
     * Creates each fade only once, but applies the settings on every call. Both fades last 20 ms,
     * and fillAfter keeps the final alpha once they end. The end listener is attached only to
     * fadeOut.
     */
    private void initAnimations() {
        if(this.fadeIn == null)
            this.fadeIn = new AlphaAnimation(0, 1);
        this.fadeIn.setFillAfter(true);
        this.fadeIn.setDuration(20);
        this.fadeIn.setInterpolator(new LinearInterpolator());

        if(this.fadeOut == null)
            this.fadeOut = new AlphaAnimation(1, 0);
        this.fadeOut.setFillAfter(true);
        this.fadeOut.setDuration(20);
        this.fadeOut.setInterpolator(new LinearInterpolator());

        if(this.animationListener == null)
            this.animationListener = new AnimationEndListener(this);
        this.fadeOut.setAnimationListener(this.animationListener);
    }

    public void dismiss() {
        // Cleared before the showing check, so a dismiss that arrives while the posted show task
        // is still pending is still recorded.
        this.shouldShow = false;
        LogUtil.logDebug(StringDecoder.decodeLeading((byte) 20,new byte[]{}, new byte[]{}), StringDecoder.decodeSeeded(new byte[]
                {}, (byte) 20, new byte[]{}));
        if (popup != null && popup.isShowing()) {

            LogUtil.logDebug(StringDecoder.decodeLeading((byte) 20,new byte[]{}, new byte[]{}), StringDecoder.decodeLeading((byte) 20,new byte[]{}, new byte[]{}));

            // When the activity is gone or finishing, the popup is left as it is and no dismiss is
            // attempted.
            if(activity == null || activity.isFinishing())
                return;
            LogUtil.logDebug(StringDecoder.decodeLeading((byte) 20,new byte[]{}, new byte[]{}), StringDecoder.decodeSeeded(new byte[]{}, (byte) 20, new byte[]{}));
            try {
                // Animations are cleared before the window is dismissed.
                this.clearAnimations();
                this.popup.dismiss();

            } catch (Exception e) {
                LogUtil.logDebug(StringDecoder.decodeLeading((byte) 20,new byte[]{}, new byte[]{}), StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 20) + e.getMessage());
            }
        }
    }

    public boolean isShowing() {
        return popup != null && popup.isShowing();
    }

    public void show() {
        this.shouldShow = true;

        this.initAnimations();

        if (this.activity == null)
            return;

        if (activity != null && !activity.isFinishing()) {

            if (container == null)
                container = new RelativeLayout(activity);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.FILL_PARENT,
                    RelativeLayout.LayoutParams.FILL_PARENT);

            container.setLayoutParams(params);

            if (imageView == null) {

                LogUtil.logDebug(StringDecoder.decodeLeading((byte) 20,new byte[]{}, new byte[]{}), StringDecoder.decodeLeading((byte) 20,new byte[]{}, new byte[]{}));
                imageView = new ImageView(activity);
            }

            // Sizes are in dp and become pixels below. Adding 0.5 rounds to the nearest pixel: 80
            // dp at density 3.0 gives 240.5, which becomes 240 px.
            float density = activity.getResources().getDisplayMetrics().density;
            int size = 0;
            if (StringDecoder.decodeSeeded(new byte[]{}, (byte) 20, new byte[]{}).equals(mode))
                size = 80;
            else
                size = 160;
            size = (int) (size * density + 0.5f);

            RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(size, size);
            imageParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            imageView.setLayoutParams(imageParams);
            // Framed style: a box of 180 dp with the framing asset as its background, and the
            // image view centered inside it.
            if (StringDecoder.decodeSeeded(new byte[]{}, (byte) 20, new byte[]{}).equals(mode)) {
                // The frame is built only once, so the image view is placed into it only on the
                // first show. Later calls only update its layout params.
                if (frame == null) {
                    try {
                        frame = new RelativeLayout(activity);
                        size = 180;
                        size = (int) (size * density + 0.5f);

                        RelativeLayout.LayoutParams frameParams = new RelativeLayout.LayoutParams(size, size);
                        frame.setLayoutParams(frameParams);

                        InputStream ims = activity.getAssets().open(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 20));
                        if (ims == null) {
                            LogUtil.logDebug(StringDecoder.decodeSeeded(new byte[]{}, (byte) 20, new byte[]{}), StringDecoder.decodeLeading((byte) 20,new byte[]{}, new byte[]{}));
                        } else {
                            Bitmap defaultFrameBitmap = BitmapFactory.decodeStream(ims);
                            ims.close();

                            frame.setBackground(new BitmapDrawable(defaultFrameBitmap));
                            // frameParams is the same object already set on the frame, so adding
                            // the centering rule here still takes effect at layout.
                            frameParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                            container.addView(frame);
                            frame.addView(imageView);
                        }
                    } catch (Exception e) {
                        LogUtil.logDebug(StringDecoder.decodeLeading((byte) 20,new byte[]{}, new byte[]{}), e.getMessage());
                    }
                }
            } else {

                // Other style: the frame fills the container, and the image view is centered in it
                // at 160 dp.
                if (frame == null) {
                    frame = new RelativeLayout(activity);
                    frame.setLayoutParams(params);
                    container.addView(frame);
                    frame.addView(imageView);
                }
            }

            if (popup == null) {
                // Full screen, with the container as its content. It is built once and reused.
                popup = new PopupWindow(container, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }

            View parent = activity.getWindow().findViewById(Window.ID_ANDROID_CONTENT);
            if (parent != null) {

                // Posting moves the actual display to the content view's message queue, after this
                // method returns.
                parent.post(new PopupShowTask(this, parent));
            }

            // Applied after the post but before the posted task runs. Because the popup is not
            // touchable, touches fall through to the activity underneath.
            popup.setFocusable(false);
            popup.setOutsideTouchable(false);
            popup.setTouchable(false);


            // Starts the short fade-in on the frame each time show is called.
            frame.startAnimation(this.fadeIn);

            if (StringDecoder.decodeSeeded(new byte[]{}, (byte) 20, new byte[]{}).equals(mode)) {

                try {

                    // Decodes assetPath as one image and spins it a full turn around its center
                    // every 900 ms, repeating without end.
                    InputStream imageStream = activity.getAssets().open(assetPath);
                    Bitmap d = BitmapFactory.decodeStream(imageStream);
                    imageStream.close();
                    imageView.setImageBitmap(d);
                    RotateAnimation anim = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    anim.setDuration(900);
                    anim.setFillAfter(true);

                    anim.setRepeatCount(Animation.INFINITE);
                    anim.setRepeatMode(Animation.INFINITE);
                    anim.setInterpolator(new LinearInterpolator());
                    imageView.startAnimation(anim);
                } catch (Exception e) {
                    LogUtil.logDebug(StringDecoder.decodeLeading((byte) 20,new byte[]{}, new byte[]{}), StringDecoder.decodeSeeded(new byte[]{}, (byte) 20, new byte[]{}) + e.getMessage());
                }
            } else {
                try {

                    // Built once. It holds one 30 ms frame for every file listed under the
                    // assetPath folder, in the order returned by the asset listing; for example,
                    // 20 files make a 600 ms loop. Later show calls only restart it.
                    if(frameAnimation == null)
                    {
                        frameAnimation = new AnimationDrawable();

                        String[] al = activity.getAssets().list(assetPath);
                        for(int i = 0; i < al.length; i++)
                        {
                            InputStream frameStream = activity.getAssets().open(assetPath + File.separator + al[i]);
                            Bitmap b = BitmapFactory.decodeStream(frameStream);
                            frameStream.close();
                            BitmapDrawable d = new BitmapDrawable(b);
                            frameAnimation.addFrame(d, 30);
                        }
                        // With one-shot off, the frames loop until the drawable is stopped.
                        frameAnimation.setOneShot(false);
                        imageView.setBackgroundDrawable(frameAnimation);
                    }

                    LogUtil.logDebug(StringDecoder.decodeLeading((byte) 20,new byte[]{}, new byte[]{}), StringDecoder.decodeSeeded(new byte[]{}, (byte) 20, new byte[]{}));
                    frameAnimation.start();


                } catch (Exception e) {
                    LogUtil.logDebug(StringDecoder.decodeLeading((byte) 20,new byte[]{}, new byte[]{}), StringDecoder.decodeSeeded(new byte[]{}, (byte) 20, new byte[]{}) + e.getMessage());
                }
            }
        }
    }

    /**
     * Removes the view animations (the fade and the spin) from the frame and the image view.
     * Either view may be null if show never ran.
     */
    public void clearAnimations()
    {
        if(frame != null)
            frame.clearAnimation();
        if(imageView != null)
            imageView.clearAnimation();
    }
}
