package app.pay.purchase;

import sdk.ads.display.SdkController;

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
		SdkController.notifyModulesStarted();
		ModuleHelper.startModules();
	}
}
