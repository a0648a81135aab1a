/*
 * A static release hook that only writes a verbose log line.
 */
package mivoTo.newspaperStra.meansBirthBu;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

class charactersEmpl {
    static void release() {
        LogUtil.logVerbose("charactersEmpl", "release");
    }
}
