/*
 * Defers handing a byte array to DataReceiver.receive until this Runnable runs.
 */
package mivoTo.newspaperStra.meansBirthBu;

class ByteTask implements Runnable {
    final byte[] data;

    ByteTask(byte[] data) {
        this.data = data;
    }

    @Override
    public void run() {
        DataReceiver.receive(data);
    }
}
