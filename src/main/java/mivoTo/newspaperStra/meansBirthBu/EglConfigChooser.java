/*
 * Picks an EGL configuration for a GLSurfaceView from seven requested values. chooseConfig builds
 * four attribute lists, from strictest to loosest, and asks eglChooseConfig for one match from
 * each in turn, returning the first hit. The last list asks only for OpenGL ES 2 rendering. If
 * every list fails, a debug message is logged and null is returned.
 */
package mivoTo.newspaperStra.meansBirthBu;

import android.opengl.EGL14;
import android.opengl.GLSurfaceView;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

/**
 * 作用：OpenGL 配置选择器，依次尝试多组属性来选择 EGL 配置。
 */
public class EglConfigChooser implements GLSurfaceView.EGLConfigChooser {
	/**
	 * Must hold at least seven entries in the order red, green, blue, alpha, depth, stencil,
	 * samples, because chooseConfig reads indexes 0 through 6.
	 */
	private int configAttribs[];

	/**
	 * 构造函数，初始化配置参数
	 */
	public EglConfigChooser(int rSize, int gSize, int bSize, int aSize, int depthSize, int stencilSize, int multisamplingCount) {
		configAttribs = new int[] { rSize, gSize, bSize, aSize, depthSize, stencilSize, multisamplingCount };
	}

	/**
	 * 构造函数，使用配置数组初始化参数
	 * @param configAttribs - 配置数组
	 */
	public EglConfigChooser(int configAttribs[]) {
		// The array is stored as is, so later changes to it by the caller reach chooseConfig.
		this.configAttribs = configAttribs;
	}
	/**
	 * 尝试选择合适的 egl 配置
	 */
	private EGLConfig tryChooseConfig(EGL10 egl, EGLDisplay dpy, int configAttribs[]) {
		EGLConfig[] result = new EGLConfig[1];
		int[] configsNum = new int[1];
		// At most one config is requested, and a true return with zero matches still counts as
		// failure.
		if (egl.eglChooseConfig(dpy, configAttribs, result, 1, configsNum) && configsNum[0] > 0) {
			return result[0];
		}
		return null;
	}
	/**
	 * 得到 egl 配置，依次尝试各组属性，全部失败时返回 null
	 */
	public EGLConfig chooseConfig(EGL10 egl, EGLDisplay dpy) {
		final int glesVersion = EGL14.EGL_OPENGL_ES2_BIT;
		int[] configAttribs = this.configAttribs, clampedDepthAttr;
		int rSize = configAttribs[0], gSize = configAttribs[1], bSize = configAttribs[2], aSize = configAttribs[3], depthSize = configAttribs[4], stencilSize = configAttribs[5], multisamplingCount = configAttribs[6];
		int[] defaultAttr, stencilOnlyAttr, simpleAttr;
		// 深度位数不低于 24 时改用 16
		int clampedDepth = depthSize >= 24 ? 16 : depthSize;
		// Four samples give a sample-buffer count of 1, and zero samples gives 0.
		int hasMultisampling = multisamplingCount > 0 ? 1 : 0;
		clampedDepthAttr = new int[] { EGL10.EGL_RED_SIZE, rSize, EGL10.EGL_GREEN_SIZE, gSize, EGL10.EGL_BLUE_SIZE, bSize, EGL10.EGL_ALPHA_SIZE, aSize, EGL10.EGL_DEPTH_SIZE, clampedDepth, EGL10.EGL_STENCIL_SIZE, stencilSize, EGL10.EGL_SAMPLE_BUFFERS, hasMultisampling, EGL10.EGL_SAMPLES, multisamplingCount, EGL10.EGL_RENDERABLE_TYPE, glesVersion,
				EGL10.EGL_NONE };
		simpleAttr = new int[] { EGL10.EGL_RENDERABLE_TYPE, glesVersion, EGL10.EGL_NONE };
		defaultAttr = clampedDepthAttr.clone();
		// Index 9 is the value slot after EGL_DEPTH_SIZE, so the first attempt asks for the full
		// requested depth.
		defaultAttr[9] = depthSize;
		stencilOnlyAttr = new int[] { EGL10.EGL_RED_SIZE, rSize, EGL10.EGL_GREEN_SIZE, gSize, EGL10.EGL_BLUE_SIZE, bSize, EGL10.EGL_ALPHA_SIZE, aSize, EGL10.EGL_STENCIL_SIZE, stencilSize, EGL10.EGL_RENDERABLE_TYPE, glesVersion, EGL10.EGL_NONE };
		EGLConfig result = null;
		if ((result = tryChooseConfig(egl, dpy, defaultAttr)) != null) return result;
		if ((result = tryChooseConfig(egl, dpy, clampedDepthAttr)) != null) return result;
		if ((result = tryChooseConfig(egl, dpy, stencilOnlyAttr)) != null) return result;
		if ((result = tryChooseConfig(egl, dpy, simpleAttr)) != null) return result;
		LogUtil.logDebug(StringDecoder.decodeSeeded(new byte[]{}, (byte)0x35, new byte[]{}), StringDecoder.decodeLeading((byte)0x35, new byte[]{}, new byte[]{}));
		return null;
	}

	private final int glesVersion = 4;
	private final int maxSize = 64;
}
