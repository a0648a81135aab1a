/*
 * LogSink implementation that forwards each tag and text pair unchanged to
 * EventTracker.trackEventPair.
 */
package app.pay.purchase;

import mivoTo.newspaperStra.meansBirthBu.LogSink;

import forMet.raldeNor.dreAssociationUni.localBe.EventTracker;

public class LogForwarder implements LogSink
{

	@Override
	public void forward(String tag, String text)
	{
		EventTracker.trackEventPair(tag, text);
	}
}
