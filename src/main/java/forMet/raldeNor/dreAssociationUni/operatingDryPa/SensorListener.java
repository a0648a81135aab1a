/*
 * Turns three-axis sensor readings into a screen angle in degrees and posts it to a Handler as
 * message 888. arg1 holds the angle, or -1 when the device is close to flat. arg2 is 1 normally
 * and 0 after setReversed(true), because it is computed as 1 XOR reversed.
 */
package forMet.raldeNor.dreAssociationUni.operatingDryPa;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Handler;
import android.os.Message;

public class SensorListener implements SensorEventListener {

    private static final int NONE_VALUE = 0;
    private static final int FLAT_VALUE = 2;
    public static final int UNKNOWN_ANGLE = -1;
    private static final String EMPTY_TEXT = "";
    private static final int ONE_VALUE = 1;
    private Handler handler;
    private boolean reversed;

    public SensorListener(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = -event.values[0];
        float y = -event.values[1];
        float z = -event.values[2];
        float magnitude = x * x + y * y;
        int orientation = UNKNOWN_ANGLE;
        // Only derive an angle when the device is not lying close to flat
        if (magnitude * 4 >= z * z) {
            float oneEightyOverPi = 57.29577957855f;
            float angle = (float) Math.atan2(-y, x) * oneEightyOverPi;
            // Example: raw values (0, 9.8, 0) give atan2(9.8, 0) = 90, so the orientation is 0;
            // raw values (9.8, 0, 0) give atan2(0, -9.8) = 180, so 90 - 180 = -90, which the loop
            // below wraps to 270.
            orientation = 90 - Math.round(angle);
            while (orientation >= 360) {
                orientation -= 360;
            }
            while (orientation < 0) {
                orientation += 360;
            }
        }
        if (handler != null) {
            Message msg = handler.obtainMessage(888, orientation, ONE_VALUE  ^ (reversed ? 1 : 0));
            msg.sendToTarget();
        }
    }

    public void setReversed(boolean reversed) {
        this.reversed = reversed;
    }

}
