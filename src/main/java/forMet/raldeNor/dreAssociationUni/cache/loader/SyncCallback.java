/*
 * Captures the result of a successful load so executeSync can return it after running the task; a
 * failure leaves the result null and is otherwise ignored.
 */
package forMet.raldeNor.dreAssociationUni.cache.loader;

import forMet.raldeNor.dreAssociationUni.cache.loader.listener.DownloadListener;

class SyncCallback implements DownloadListener {
	final RequestManager manager;
	private Object result;

	public Object getResult() {
		return result;
	}

	@Override
	public void onSuccess(Request2 request, Object result) {
		this.result = result;
	}

	@Override
	public void onFailure(Request2 request, int errorCode, String errorMessage) {
		// do nothing
	}

	SyncCallback(RequestManager manager) {
		this.manager = manager;
	}
}
