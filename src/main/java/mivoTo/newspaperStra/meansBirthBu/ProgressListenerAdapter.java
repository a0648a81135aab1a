/*
 * Forwards each onPairReady pair to the owner's dispatcher by posting a PairReadyRunnable that
 * carries both values.
 */
package mivoTo.newspaperStra.meansBirthBu;

class ProgressListenerAdapter implements PairCallback {
    final ProgressHost owner;

    ProgressListenerAdapter(ProgressHost owner) {
        this.owner = owner;
    }

    @Override
    public void onPairReady(int first, int second) {
        owner.dispatcher.postTask(new PairReadyRunnable(owner, first, second));
    }
}
