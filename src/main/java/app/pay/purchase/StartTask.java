/*
 * Notifies reNaIter that modules have started, and then runs ModuleHelper.startModules, in that
 * order.
 */
package app.pay.purchase;

import sdk.ads.display.reNaIter;

class StartTask implements Runnable
{
	final MainActivity target;
	StartTask(MainActivity ma)
	{
		target = ma;
	}
	@Override
	public void run()
	{
		reNaIter.notifyModulesStarted();
		ModuleHelper.startModules();
	}
}
