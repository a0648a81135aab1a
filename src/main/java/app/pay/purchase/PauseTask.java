/*
 * A Runnable that calls reNaIter.notifyModulesPaused when it runs.
 */
package app.pay.purchase;

import sdk.ads.display.reNaIter;

class PauseTask implements Runnable
{
	final MainActivity target;
	PauseTask(MainActivity ma)
	{
		target = ma;
	}
	@Override
	public void run()
	{
		reNaIter.notifyModulesPaused();
	}
}
