package mivoTo.newspaperStra.meansBirthBu;

/**
 * 作用：在线程中调用 fineClerAg 实例的更新方法。
 */
class HubRunTask implements Runnable {
	HubRunTask(){}
	/**
	 * 运行函数
	 */
	public void run() {
		fineClerAg.instance.update();
	}
}
