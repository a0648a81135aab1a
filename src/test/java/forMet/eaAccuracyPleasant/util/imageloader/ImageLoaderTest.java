package forMet.eaAccuracyPleasant.util.imageloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {

    // The disk cache names its files through a hidden charset, so it is off here. Every location starts with the hidden url prefix, and the url fetch stops at its hidden request method, so the
    // load task reports an error; images then come from the memory cache, where SplashScreen puts the decoded ones.
    // Memory keys are digests with a hidden algorithm, so every url shares one key.
    @Test
    public void displayRunsTheLoadTaskThenShowsWhatTheMemoryCacheHolds() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LogUtil.exteFo(activity, "test");
        ImageLoader loader = ImageLoader.getInstance(activity);
        loader.setDiskCacheEnabled(false);
        List<String> errors = new ArrayList<>();
        ImageLoader.config.listener = new ImageListener() {
            @Override
            public void onError(String url, String reason) {
                errors.add(url);
            }
        };
        FrameLayout parent = new FrameLayout(activity);
        ImageView view = new ImageView(activity);
        parent.addView(view);

        loader.displayWithProgress(view, "http://127.0.0.1:9/a.png", true);
        assertEquals(2, parent.getChildCount());
        for (int i = 0; i < 3000 && !loader.tasks.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("[http://127.0.0.1:9/a.png]", errors.toString());
        assertEquals(1, parent.getChildCount());
        assertEquals(View.VISIBLE, view.getVisibility());
        assertNull(loader.getFromMemory("http://127.0.0.1:9/a.png"));

        Bitmap decoded = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        loader.putToMemory("b.png", decoded);
        loader.display(view, "b.png");
        assertSame(decoded, ((BitmapDrawable) view.getDrawable()).getBitmap());
        assertSame(decoded, loader.getBitmap("b.png"));
    }

    // A view that has no parent yet loads without a progress bar (the memory cache may answer, see above), and a config set
    // later is the one the fetch reports to.
    @Test
    public void aViewWithoutParentLoadsWithoutProgressAndTheNewConfigHearsTheError() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LogUtil.exteFo(activity, "test");
        ImageLoader loader = ImageLoader.getInstance(activity);
        ImageConfig config = new ImageConfig();
        config.diskCacheEnabled = false;
        List<String> errors = new ArrayList<>();
        config.listener = new ImageListener() {
            @Override
            public void onError(String url, String reason) {
                errors.add(url);
            }
        };
        loader.setConfig(config);
        ImageView view = new ImageView(activity);

        loader.displayWithProgress(view, "http://127.0.0.1:9/c.png", true);
        for (int i = 0; i < 3000 && !loader.tasks.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.VISIBLE, view.getVisibility());

        errors.clear();
        assertNull(loader.decodeBitmap("http://127.0.0.1:9/c.png", 8, 8));
        assertEquals("[http://127.0.0.1:9/c.png]", errors.toString());
    }
}
