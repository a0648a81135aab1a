/*
 * Keeps the latest battery charge as a fraction from 0 to 1, updated from each received broadcast
 * Intent or from one passed in directly.
 */
package mivoTo.newspaperStra.meansBirthBu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import codec.StringDecoder;

class BatteryLevelReceiver extends BroadcastReceiver {
	public float batteryLevel;  // 0 -> 1
	
	public BatteryLevelReceiver() {
		this.batteryLevel = 0;
	}
	public void updateBatteryLevel(Intent batteryStatus) {
		// A null Intent leaves the previous value unchanged.
		if (batteryStatus == null)
			return;
        int currentLevel = batteryStatus
				.getIntExtra(StringDecoder.decodeLeading(

                (byte) -62,

                new byte[] {

                }, new byte[]{

        }), 0);
        // Divides one int extra by another, which default to 0 and 1 when absent; 50 over 100
        // gives 0.5.
        float scaled_level = currentLevel * 1.0f / batteryStatus
				.getIntExtra(StringDecoder.decodeTrailing(

						new byte[]{},

						new byte[]{},

						(byte) -62), 1);
        // Clamping keeps the field in 0..1 even if the numerator exceeds the divisor.
        batteryLevel = Math.max(0, Math.min(scaled_level, 1));
	}
	@Override
	public void onReceive(Context arg0, Intent batteryStatus) {
        updateBatteryLevel(batteryStatus);
	}

}
