/*
 * Forwards the app's tracking callbacks to the GameAnalytics SDK as design events, through a
 * single instance that registers itself with ListenerRegistry when the class loads. Nothing is
 * sent until onActivityResumed finds both credential values from siteGrow non-empty, sets the
 * initialized flag, and configures and initializes the SDK. After that, each event, counter,
 * timing, track and user-property callback passes through canTrack. canTrack also drops any name
 * that EventTracker.canSendBypassEvent accepts. User-property values are cut to length and passed
 * through sanitize before being joined with the key into one event name.
 */
package forMet.raldeNor.dreAssociationUni.activitylistener;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.gameanalytics.sdk.GameAnalytics;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;
import forMet.raldeNor.dreAssociationUni.localBe.EventTracker;
import forMet.raldeNor.dreAssociationUni.siteGrow;

public class GameAnalyticsBridge extends ActivityListener
{
    private static final String TAG = StringDecoder.decodeMiddle(new byte[]{}, (byte) 93, new byte[]{});

    public static final String GAME_KEY_NAME = StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 93);
    public static final String SECRET_NAME = StringDecoder.decodeMiddle(new byte[]{}, (byte) 93, new byte[]{});
    public static final String BUILD_KEY_NAME = StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 93);

    public static final String VERSION_SEPARATOR = StringDecoder.decodeLeading((byte) 93, new byte[]{}, new byte[]{});
    public static final String BUILD_SEPARATOR = StringDecoder.decodeMiddle(new byte[]{}, (byte) 93, new byte[]{});
    public static final String CUSTOM_SEPARATOR = StringDecoder.decodeLeading((byte) 93, new byte[]{}, new byte[]{});
    public static final String TITLE_PREFIX = StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 93);
    public static final String VALUE_SEPARATOR = StringDecoder.decodeLeading((byte) 93, new byte[]{}, new byte[]{});
    public static final String EMPTY_MESSAGE = StringDecoder.decodeMiddle(new byte[]{}, (byte) 93, new byte[]{});

    /**
     * Built eagerly at class load, so the constructor runs only once and the registration with
     * ListenerRegistry happens only once.
     */
    private static final GameAnalyticsBridge INSTANCE = new GameAnalyticsBridge();
    /**
     * Set only in onActivityResumed; while it is false, canTrack rejects every event.
     */
    private boolean initialized = false;

    private GameAnalyticsBridge()
    {
        ListenerRegistry.addListener(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 93), this);
    }

    public static GameAnalyticsBridge getInstance()
    {
        return INSTANCE;
    }

    public boolean canTrack(final String event)
    {
        if(!initialized)
            return false;

        // Even after initialization, names for which EventTracker.canSendBypassEvent returns true
        // are not sent here.
        return !EventTracker.canSendBypassEvent(event);

    }


    @Override
    public void onEvent(String event, String needsImplementation)
    {
        LogUtil.logVerbose(TAG, StringDecoder.decodeLeading((byte) 93, new byte[]{}, new byte[]{}));
        if(canTrack(event))
        {
            GameAnalytics.addDesignEvent(event);
        }
    }

    @Override
    public void onCounterUpdate(String key, int num)
    {
        LogUtil.logVerbose(TAG, StringDecoder.decodeLeading((byte) 93, new byte[]{}, new byte[]{}));
        if(canTrack(key))
        {
            GameAnalytics.addDesignEvent(key, num);
        }
    }

    @Override
    public void onTimingEvent(String key, long time)
    {
        LogUtil.logVerbose(TAG, StringDecoder.decodeLeading((byte) 93, new byte[]{}, new byte[]{}));
        if(canTrack(key))
        {
            // Timing is flattened into one design event name made of the key, a decoded separator
            // and the time in decimal; for example, key "load" with time 250 ends in "250".
            GameAnalytics.addDesignEvent(key + StringDecoder.decodeMiddle(new byte[]{}, (byte) 93, new byte[]{}) + time);
        }
    }

    @Override
    public void onSessionStart(String id)
    {
        LogUtil.logVerbose(TAG, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 93));
    }


    @Override
    public void onUserPropertySet(String key, String value)
    {
        LogUtil.logVerbose(TAG, StringDecoder.decodeMiddle(new byte[]{}, (byte) 93, new byte[]{}));
        if(canTrack(key))
        {
            // A value longer than 32 characters keeps only its first 31, so a 40-character value
            // becomes 31 characters long, while one of exactly 32 stays whole.
            if (!TextUtils.isEmpty(value) && value.length() > 32)
                value = value.substring(0, 31);

            value = sanitize(value);

            LogUtil.logVerbose(TAG, StringDecoder.decodeMiddle(new byte[]{}, (byte) 93, new byte[]{}) + value);

            // If the sanitized value is empty, including a null value that sanitize turns into "",
            // the event name is just the sanitized key.
            String message = !TextUtils.isEmpty(value) ? (sanitize(key) + StringDecoder.decodeMiddle(new byte[]{}, (byte) 93, new byte[]{}) + value) : sanitize(key);

            GameAnalytics.addDesignEvent(message);

            LogUtil.logDebug(TAG, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 93) + message);
        }
    }

    // Replaces every character outside the allowed set with '_'.
    public static String sanitize(String input)
    {
        // TextUtils.isEmpty also covers null, so both null and "" return "" after an error is
        // logged.
        if(TextUtils.isEmpty(input))
        {
            LogUtil.logError(TAG, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 93));
            return "";
        }

        final String VALID_CHARS = StringDecoder.decodeMiddle(new byte[]{}, (byte) 93, new byte[]{});

        String output = input;
        // Each disallowed character found in input is replaced at all of its positions in output
        // at once; a later repeat of the same character just replaces it again with no change.
        for(int i = 0; i < input.length(); i++)
        {
            String charString = String.valueOf(input.charAt(i));
            if(!VALID_CHARS.contains(charString))
            {
                LogUtil.logVerbose(TAG, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 93) + charString);
                output = output.replace(input.charAt(i), '_');
            }
        }

        LogUtil.logVerbose(TAG, StringDecoder.decodeLeading((byte) 93, new byte[]{}, new byte[]{}) + output);

        return output;
    }

    @Override
    public void onTrack(String key, String needsImplementation)
    {
        LogUtil.logVerbose(TAG, StringDecoder.decodeLeading((byte) 93, new byte[]{}, new byte[]{}));
        if(canTrack(key))
        {
            GameAnalytics.addDesignEvent(key);
        }
    }

    @Override
    public void onActivityResumed(final Activity activity)
    {
        LogUtil.logVerbose(TAG, StringDecoder.decodeLeading((byte) 93, new byte[]{}, new byte[]{}));
        try{
            String keyUrl = siteGrow.fieldLibe(StringDecoder.decodeLeading((byte) 93, new byte[]{}, new byte[]{}));
            String secretUrl = siteGrow.fieldLibe(StringDecoder.decodeMiddle(new byte[]{}, (byte) 93, new byte[]{}));

            // Both values must be non-empty; otherwise nothing is configured and initialized keeps
            // its previous value.
            if(!TextUtils.isEmpty(keyUrl) && !TextUtils.isEmpty(secretUrl))
            {
                // The flag is set before the SDK calls, so if a later step throws, the catch only
                // logs and the flag stays true.
                initialized = true;
                String baseBuild = siteGrow.fieldLibe(StringDecoder.decodeLeading((byte) 93, new byte[]{}, new byte[]{}));

                int extra = siteGrow.getExtraModules();
                // Only a positive module count is appended; for example, 3 adds the separator and
                // "3", while zero or a negative count leaves baseBuild unchanged.
                if(extra > 0)
                    baseBuild += StringDecoder.decodeMiddle(new byte[]{}, (byte) 93, new byte[]{}) + extra;
                PackageInfo packageInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
                // The build string is versionName, a separator, then baseBuild, and it is set
                // before initialize is called; this whole block runs again on every resume that
                // finds both values.
                GameAnalytics.configureBuild(packageInfo.versionName + StringDecoder.decodeMiddle(new byte[]{}, (byte) 93, new byte[]{}) + baseBuild);
                GameAnalytics.initialize(activity, keyUrl, secretUrl);


                LogUtil.logDebug(TAG, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 93) + keyUrl);
                LogUtil.logDebug(TAG, StringDecoder.decodeMiddle(new byte[]{}, (byte) 93, new byte[]{}));
            }

        }
        catch(Exception e)
        {
            // Any failure, such as getPackageInfo not finding the package, is only logged by its
            // message.
            LogUtil.logDebug(TAG, e.getMessage());
        }

    }
}
