/*
 * Holds three floats and a timestamp, then forwards them unchanged to polCollRich.deCiBehind when
 * run.
 */
package mivoTo.newspaperStra.meansBirthBu;

class DeferredDeCiTask implements Runnable {
	final float x;
	final float y;
	final float z;
	final long timeMillis;
	DeferredDeCiTask(float f, float f1, float f2, long l) { x = f; y = f1; z = f2; timeMillis = l; }

	public void run() { polCollRich.deCiBehind(x, y, z, timeMillis); }
}
