/*
 * Captures an index and three time values so that EventStore.insertEvent can be called later, from
 * run, with the owner's target.
 */
package mivoTo.newspaperStra.meansBirthBu;

class InsertTask implements Runnable {

    final EventStore owner;
    final int index;
    final long startTime;
    final long endTime;
    final long span;

    InsertTask(EventStore owner, int index, long startTime, long endTime, long span) {
        this.owner = owner;
        this.index = index;
        this.startTime = startTime;
        this.endTime = endTime;
        this.span = span;
    }

    @Override
    public void run() {
        // owner.target is read when the task runs, not when it is built, so any change to it in
        // between is seen.
        owner.insertEvent(owner.target, index, startTime, endTime, span);
    }
}
