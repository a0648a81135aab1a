package forMet.raldeNor.dreAssociationUni;

/**
 * Runnable that passes the stored values on to briGrantAnswered.
 */
class BriefingTask implements Runnable {
    final String text;
    final String label;
    final int count;

    BriefingTask(String text, String label, int count) {
        this.text = text;
        this.label = label;
        this.count = count;
    }

    @Override
    public void run() {
        drAverIntention.briGrantAnswered(text, label, count);
    }
}
