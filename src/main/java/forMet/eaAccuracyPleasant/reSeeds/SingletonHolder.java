/*
 * Holds the single DefaultPopupPresenter, which is created when this class first initializes.
 */
package forMet.eaAccuracyPleasant.reSeeds;

class SingletonHolder {
    static DefaultPopupPresenter INSTANCE = new DefaultPopupPresenter();

    private SingletonHolder() {
    }
}
