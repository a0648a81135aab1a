/*
 * Runnable that walks every loader in the shared suPaletteLine.modules map when run. Loaders that
 * are visible but not ready are asked to load again from the start time. For any other loader, the
 * owner's fetch is scheduled over the start and end window, at most once per run.
 */
package sdk.ads.display;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

import app.ads.banner.AdLoader;

class RetryLoadTask implements Runnable {
	final SplashAdController owner;
	final long startMillis;
	final long endMillis;

	RetryLoadTask(SplashAdController owner, long startMillis, long endMillis){
		this.owner=owner;
		this.startMillis=startMillis;
		this.endMillis=endMillis;
	}

	@Override
	public void run() {

		LogUtil.logVerbose(SplashAdController.TAG2, StringDecoder.decodeSeeded(new byte[]{}, (byte) 106, new byte[]{}));
		boolean scheduled = false;
		for(AdLoader loader: suPaletteLine.modules.values()){

			// Only this branch marks a loader pending. The end time is used only on the fallback
			// path.
			if(loader.isVisible4()&&!loader.isReady6())
			{
				loader.setPending(true);
				loader.scheduleLoad(startMillis);
			}
			else
			{
				LogUtil.logVerbose(SplashAdController.TAG2, StringDecoder.decodeSeeded(new byte[]{}, (byte) 106, new byte[]{}) + loader.getAdKey() + StringDecoder.decodeLeading((byte) 106, new byte[]{}, new byte[]{}) + loader.isVisible4() + StringDecoder.decodeSeeded(new byte[]{}, (byte) 106, new byte[]{}) + loader.isVisible3() + StringDecoder.decodeLeading((byte) 106, new byte[]{}, new byte[]{}));
				// The flag keeps scheduleFetch to one call per run; three loaders reaching this
				// branch still schedule a single fetch.
				if(!scheduled){
					owner.scheduleFetch(startMillis, endMillis);
					scheduled=true;
				}
			}
		}
	}
}
