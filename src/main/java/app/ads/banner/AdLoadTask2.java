/*
 * Runs one ad load step for an AdLoader. It logs the tag, builds a key from the ad unit and format
 * through the owner, and confirms consent when a remote flag is set. It then clears the owner's
 * adReady flag, queries a preference store and sends a tracking event with the unit, placement and
 * format. Finally it lowercases the tag and either posts a message or only logs, depending on
 * whether the tag contains a marker string. All the state it touches lives on the shared owner.
 */
package app.ads.banner;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;
import forMet.raldeNor.dreAssociationUni.codes.RemoteConfig;
import forMet.raldeNor.dreAssociationUni.drAverIntention;

class AdLoadTask2 implements Runnable {
    /**
     * Shared loader whose key builder, consent step, readiness flag and event tracking this task
     * drives.
     */
    final AdLoader owner;
    final String logTag;
    final String adUnit;
    final String format;
    final String placement;

    AdLoadTask2(AdLoader owner, String logTag, String adUnit, String format, String placement) {
        this.owner = owner;
        this.logTag = logTag;
        this.adUnit = adUnit;
        this.format = format;
        this.placement = placement;
    }

    @Override
    public void run() {
        LogUtil.logVerbose(StringDecoder.decodeTrailing(new byte[]{},
                        new byte[]{}, (byte) -69),
                StringDecoder.decodeLeading((byte) -69,
                        new byte[]{},
                        new byte[]{}) + logTag);

        // The key joins adUnit and format through the owner and is used only in the preference
        // lookup below.
        String keyAdUnitWithFormat = owner.buildKey(adUnit, format);
        boolean shouldConfirmConsent = RemoteConfig.getFlagDefaultFalse30();
        // Consent confirmation happens only when the remote flag is true, and always before
        // adReady is cleared and the event is tracked.
        if (shouldConfirmConsent) {
            LogUtil.logVerbose(StringDecoder.decodeTrailing(new byte[]{},
                            new byte[]{}, (byte) -69),
                    StringDecoder.decodeTrailing(new byte[]{},
                            new byte[]{}, (byte) -69));
            owner.confirmConsent();
        }
        // Cleared on every run, whatever its previous value.
        owner.adReady = false;
        forMet.eaAccuracyPleasant.prefs.RemoteConfig.hasString(StringDecoder.decodeLeading((byte) -69,
                new byte[]{},
                new byte[]{}), keyAdUnitWithFormat);
        // The event carries the owner's ad key, three decoded labels, the unit, the placement and
        // the format, plus an empty final argument.
        owner.trackEvent(owner.getAdKey(), StringDecoder.decodeLeading((byte) -69,
                new byte[]{},
                new byte[]{}), StringDecoder.decodeTrailing(new byte[]{},
                new byte[]{},
                (byte) -69), StringDecoder.decodeTrailing(new byte[]{},
                new byte[]{},
                (byte) -69), adUnit, placement,
                format, "");
        // toLowerCase uses the default locale, so tags that differ only in case give the same
        // result in the marker check.
        String lowerLoaderKey = logTag.toLowerCase();
        boolean containsMarker = lowerLoaderKey.contains(StringDecoder.decodeSeeded(new byte[]{},
                (byte) -69, new byte[]{}));
        if (!containsMarker) {
            LogUtil.logVerbose(StringDecoder.decodeTrailing(new byte[]{},
                            new byte[]{}, (byte) -69),
                    StringDecoder.decodeLeading((byte) -69,
                            new byte[]{},
                            new byte[]{}) + logTag);
            // The message is posted with argument 1 only when the tag lacks the marker; the else
            // branch only logs.
            drAverIntention.postMessage(StringDecoder.decodeLeading((byte) -69,
                    new byte[]{},
                    new byte[]{}), 1);
        } else {
            LogUtil.logVerbose(StringDecoder.decodeTrailing(new byte[]{},
                            new byte[]{}, (byte) -69),
                    StringDecoder.decodeLeading((byte) -69,
                            new byte[]{},
                            new byte[]{}));
        }
    }
}
