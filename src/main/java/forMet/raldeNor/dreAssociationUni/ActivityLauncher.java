/*
 * Runnable that starts the activity named by its stored package and class name, using the
 * application context of drAverIntention's current activity and an intent with a decoded action
 * and category; failures are logged, not thrown.
 */
package forMet.raldeNor.dreAssociationUni;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

class ActivityLauncher implements Runnable {

    final String packageName;
    final String className;
    ActivityLauncher(String packageName, String className) {
        this.packageName = packageName;
        this.className = className;
    }
    @Override
    public void run() {
        try {
            LogUtil.logDebug(StringDecoder.decodeSeeded(new byte[]{}, (byte) 231, new byte[]{}),
                    StringDecoder.decodeLeading((byte) 231, new byte[]{}, new byte[]{}));
            Context context = drAverIntention.getCurrentActivity().getApplicationContext();
            Intent intent = new Intent(StringDecoder.decodeLeading((byte) 231, new byte[]{}, new byte[]{}));
            intent.addCategory(StringDecoder.decodeSeeded(new byte[]{}, (byte) 231, new byte[]{}));
            // The start comes from an application context rather than an activity, and Android
            // requires FLAG_ACTIVITY_NEW_TASK in that case.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(new ComponentName(packageName, className));
            context.startActivity(intent);
        } catch (Exception e) {
            LogUtil.logDebug(StringDecoder.decodeLeading((byte) 231, new byte[]{}, new byte[]{}), e.getMessage());
        }
    }
}
