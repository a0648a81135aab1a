package app.pay.purchase;

import mivoTo.newspaperStra.meansBirthBu.LogSink;

import forMet.aiArmySinging.juniDom.EventTracker;

public class LogForwarder implements LogSink
{

	@Override
	public void forward(String tag, String text)
	{
		EventTracker.track(tag, text);
	}
}
