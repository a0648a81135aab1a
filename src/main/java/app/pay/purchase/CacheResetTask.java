/*
 * Runnable that calls reNaIter.notifyModulesResumed on whichever thread executes it.
 */
package app.pay.purchase;

import sdk.ads.display.reNaIter;

class CacheResetTask implements Runnable
{
	final MainActivity target;

	CacheResetTask(MainActivity ma)
	{
		target = ma;
	}

	@Override
	public void run()
	{
		reNaIter.notifyModulesResumed();
	}
}
