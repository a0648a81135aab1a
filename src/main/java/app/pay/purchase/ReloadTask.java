/*
 * Runnable that calls releaseResources on the MainActivity given at construction.
 */
package app.pay.purchase;

class ReloadTask implements Runnable
{
	final MainActivity target;
	ReloadTask(MainActivity ma)
	{
		target = ma;
	}
	@Override
	public void run()
	{
		target.releaseResources();
	}
}
