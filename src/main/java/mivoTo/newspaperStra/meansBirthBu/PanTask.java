package mivoTo.newspaperStra.meansBirthBu;

/**
 * 作用：将索引和两个坐标值转交给目标监听器的回调类
 */
class PanTask implements Runnable {
	final PanTarget target;
	final int index;
	final float dx;
	final float dy;
	/**
	 * 构造函数，对类使用的数据进行初始化
	 * @param panTarget - 目标控制对象
	 * @param i - 索引
	 * @param f - x 方向的值
	 * @param f1 - y 方向的值
	 */
	PanTask(PanTarget panTarget, int i, float f, float f1) { target = panTarget; index = i; dx = f; dy = f1; }
	/**
	 * 执行回调的方法
	 */
	public void run() { target.listener.onMove(index, dx, dy); }
}
