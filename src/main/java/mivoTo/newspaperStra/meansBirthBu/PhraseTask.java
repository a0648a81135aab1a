/*
 * Runs PhraseHandler.handlePhrase on the stored phrase when this Runnable executes.
 */
package mivoTo.newspaperStra.meansBirthBu;

class PhraseTask implements Runnable {
    final PhraseHandler owner;
    final String phrase;

    PhraseTask(PhraseHandler handler, String phrase) {
        this.owner = handler;
        this.phrase = phrase;
    }

    @Override
    public void run() {
        // handlePhrase is static, so this call does not go through owner.
        PhraseHandler.handlePhrase(phrase);
    }
}
