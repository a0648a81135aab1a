/*
 * Holds a request id, error code, error text and byte payload for a restaurantCos. When run, it
 * passes them with the owner's handle to its findSex.
 */
package mivoTo.newspaperStra.meansBirthBu;

class FindSexTask implements Runnable {
	final restaurantCos owner;
	final int requestId;
	final int errorCode;
	final String error;
	final byte[] payload;
	FindSexTask(restaurantCos cos, int requestId, int errorCode, String error, byte[] bs) {
		owner = cos;
		this.requestId = requestId;
		this.errorCode = errorCode;
		this.error = error;
		payload = bs;
	}

	public void run() {
		owner.findSex(owner.handle, requestId, errorCode, error, payload);
	}
}
