/*
 * Passes the focus state unchanged to maiQualified.italianPas.
 */
package mivoTo.newspaperStra.meansBirthBu;

class AudioFocusManager {
    static void setFocusState(int state) {
        maiQualified.italianPas(state);
    }
}
