/*
 * Delivers an index and two floats to the PanTarget listener's onScale when run.
 */
package mivoTo.newspaperStra.meansBirthBu;

class ScaleTask implements Runnable {
	final PanTarget target;
	final int index;
	final float dx;
	final float dy;
	ScaleTask(PanTarget panTarget, int i, float f, float f1) { target = panTarget; index = i; dx = f; dy = f1; }

	public void run() { target.listener.onScale(index, dx, dy); }
}
