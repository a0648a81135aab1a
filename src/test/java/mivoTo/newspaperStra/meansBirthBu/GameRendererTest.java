/*
 * Tests the game renderer and the EGL config chooser without a GPU. onSurfaceChanged stores the
 * screen size in OrientationLock before its native resize throws, so the size can be read
 * afterwards. EglConfigChooser is run against ChooseOnlyEgl, a stub EGL10 that records every
 * attribute list it is given and matches only one with a depth of 16, which shows how many lists
 * the chooser tries and what each holds.
 */
package mivoTo.newspaperStra.meansBirthBu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.app.Activity;

import forMet.raldeNor.dreAssociationUni.drAverIntention;
import forMet.raldeNor.dreAssociationUni.operatingDryPa.OrientationLock;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameRendererTest {

    @Test
    public void surfaceChangeRecordsTheScreenSizeThenStopsAtTheNativeResize() {
        // The renderer works with drAverIntention's current activity, so one is set before
        // onSurfaceChanged runs.
        drAverIntention.setActivity(Robolectric.buildActivity(Activity.class).setup().get());

        // A null GL is enough, because the native resize throws before anything would use it.
        assertThrows(UnsatisfiedLinkError.class, () -> new GameRenderer().onSurfaceChanged(null, 480, 800));

        assertEquals(480, OrientationLock.getScreenWidth());
        assertEquals(800, OrientationLock.getScreenHeight());
    }

    @Test
    public void eglChooserTriesTerminatedAttributeListsUntilOneMatches() {
        // An empty anonymous EGLConfig serves only as an identity marker for assertSame.
        EGLConfig match = new EGLConfig() {
        };
        ChooseOnlyEgl egl = new ChooseOnlyEgl(match);

        // The first list carries 24 at index 9, just after EGL_DEPTH_SIZE at index 8, so the stub
        // rejects it; the second list asks for depth 16 and matches, which makes two tries.
        EGLConfig chosen = new EglConfigChooser(new int[]{8, 8, 8, 8, 24, 8, 0}).chooseConfig(egl, null);

        assertSame(match, chosen);
        assertEquals(2, egl.tried.size());
        assertEquals(24, egl.tried.get(0)[9]);
    }

    // Accepts only a list with a 16-bit depth, and refuses a list without the EGL_NONE end as Android's EGL does.
    private static class ChooseOnlyEgl implements EGL10 {
        /**
         * Every list the chooser passes, in call order.
         */
        final List<int[]> tried = new ArrayList<>();
        final EGLConfig match;

        ChooseOnlyEgl(EGLConfig match) {
            this.match = match;
        }

        public boolean eglChooseConfig(EGLDisplay display, int[] attribs, EGLConfig[] configs, int size, int[] count) {
            // Any list that is empty or does not end in EGL_NONE throws, so each list the chooser
            // builds must be terminated.
            if (attribs.length == 0 || attribs[attribs.length - 1] != EGL10.EGL_NONE) {
                throw new IllegalArgumentException("attrib_list must be terminated with EGL_NONE");
            }
            tried.add(attribs);
            // A match needs EGL_DEPTH_SIZE at index 8 and 16 at index 9; the length check keeps
            // index 9 in bounds.
            boolean found = attribs.length > 9 && attribs[8] == EGL10.EGL_DEPTH_SIZE && attribs[9] == 16;
            // With no match the stub still returns true but reports a count of 0 and a null
            // config, so the chooser must read the count, not the return value, to move on to the
            // next list.
            count[0] = found ? 1 : 0;
            configs[0] = found ? match : null;
            return true;
        }

        /**
         * These EGL10 methods are not called by the chooser here and return false, null or 0.
         */
        public boolean eglCopyBuffers(EGLDisplay d, EGLSurface s, Object p) { return false; }
        public EGLContext eglCreateContext(EGLDisplay d, EGLConfig c, EGLContext s, int[] a) { return null; }
        public EGLSurface eglCreatePbufferSurface(EGLDisplay d, EGLConfig c, int[] a) { return null; }
        public EGLSurface eglCreatePixmapSurface(EGLDisplay d, EGLConfig c, Object p, int[] a) { return null; }
        public EGLSurface eglCreateWindowSurface(EGLDisplay d, EGLConfig c, Object w, int[] a) { return null; }
        public boolean eglDestroyContext(EGLDisplay d, EGLContext c) { return false; }
        public boolean eglDestroySurface(EGLDisplay d, EGLSurface s) { return false; }
        public boolean eglGetConfigAttrib(EGLDisplay d, EGLConfig c, int a, int[] v) { return false; }
        public boolean eglGetConfigs(EGLDisplay d, EGLConfig[] c, int s, int[] n) { return false; }
        public EGLContext eglGetCurrentContext() { return null; }
        public EGLDisplay eglGetCurrentDisplay() { return null; }
        public EGLSurface eglGetCurrentSurface(int r) { return null; }
        public EGLDisplay eglGetDisplay(Object d) { return null; }
        public int eglGetError() { return 0; }
        public boolean eglInitialize(EGLDisplay d, int[] v) { return false; }
        public boolean eglMakeCurrent(EGLDisplay d, EGLSurface w, EGLSurface r, EGLContext c) { return false; }
        public boolean eglQueryContext(EGLDisplay d, EGLContext c, int a, int[] v) { return false; }
        public String eglQueryString(EGLDisplay d, int n) { return null; }
        public boolean eglQuerySurface(EGLDisplay d, EGLSurface s, int a, int[] v) { return false; }
        public boolean eglSwapBuffers(EGLDisplay d, EGLSurface s) { return false; }
        public boolean eglTerminate(EGLDisplay d) { return false; }
        public boolean eglReleaseThread() { return false; }
        public boolean eglWaitGL() { return false; }
        public boolean eglWaitNative(int e, Object b) { return false; }
    }
}
