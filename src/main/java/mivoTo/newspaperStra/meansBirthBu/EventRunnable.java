/*
 * Captures two integers at construction and, when run, passes them to the static EventHub.onEvent
 * handler.
 */
package mivoTo.newspaperStra.meansBirthBu;

class EventRunnable implements Runnable {
    final EventHub owner;
    private int m;

    private int n;

    public EventRunnable(EventHub obj,int pm,int pn){
        owner = obj;
        m=pm;
        n=pn;
    }

    @Override
    public void run(){
        EventHub.onEvent(m,n);
    }
}
