/*
 * A Runnable that calls levelAtoms on the MainActivity it was given at construction.
 */
package app.pay.purchase;

class StartupTask implements Runnable
{
	final MainActivity target;
	StartupTask(MainActivity ma)
	{
		target = ma;
	}
	@Override
	public void run()
	{
		target.levelAtoms();
	}
}
