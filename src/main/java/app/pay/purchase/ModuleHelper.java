/*
 * Static forwarders from activity lifecycle points to saysSchools. Init checks Play Services
 * availability for the activity, start and stop call the placeholder hooks, and destroy calls
 * shutdown. Activity results are passed through, and the handled flag comes back to the caller.
 */
package app.pay.purchase;

import android.content.Intent;

import mivoTo.newspaperStra.meansBirthBu.prCourtsCom;

// The activity's lifecycle handed to the billing module's hooks.
class ModuleHelper
{
	static void initModules(prCourtsCom activity)
	{
		saysSchools.isPlayServicesAvailable(activity);
	}
	static void startModules()
	{
		saysSchools.placeholderStart();
	}
	static void shutdownModules()
	{
		saysSchools.placeholderStop();
	}
	static void destroyModules()
	{
		saysSchools.shutdown();
	}
	static boolean handleActivityResult(int requestCode, int resultCode, Intent data)
	{
		return saysSchools.handleActivityResult(requestCode, resultCode, data);
	}
}
