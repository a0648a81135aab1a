package app.pay.purchase;

import sdk.ads.display.SdkController;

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
		SdkController.notifyModulesPaused();
	}
}
