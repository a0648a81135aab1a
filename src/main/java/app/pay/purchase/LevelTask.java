/*
 * A Runnable that calls restoreSession on the MainActivity it was given at construction.
 */
package app.pay.purchase;

class LevelTask implements Runnable
{
	final MainActivity target;
	LevelTask(MainActivity ma)
	{
		target = ma;
	}
	@Override
	public void run()
	{
		target.restoreSession();
	}
}
