/*
 * Only logs the sound-on flag at verbose level; it changes no state.
 */
package mivoTo.newspaperStra.meansBirthBu;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

class AudioDucker {
    static void setDucking(boolean soundOn) {
        LogUtil.logVerbose("AudioDucker", "sound on " + soundOn);
    }
}
