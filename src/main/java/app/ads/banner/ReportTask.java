/*
 * Records a report under the owner's ad key, then sends the report, in that order.
 */
package app.ads.banner;

class ReportTask implements Runnable {
    final AdLoader owner;

    ReportTask(AdLoader owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.recordReport(owner.getAdKey());
        owner.sendReport();
    }
}
