/*
 * Delivers a finished load on whatever thread runs it: the result data goes first to the request's
 * download listener, if one was given, and then the task delivers to its progress target.
 */
package forMet.raldeNor.dreAssociationUni.cache.loader;

import forMet.raldeNor.dreAssociationUni.cache.loader.resource.Resource;
import forMet.raldeNor.dreAssociationUni.cache.loader.target.ProgressTarget;

class DeliveryRunnable implements Runnable {
    @SuppressWarnings("rawtypes")
    final Resource result;
    final PageLoadTask request;

    DeliveryRunnable(PageLoadTask request, Resource result) {
        this.request = request;
        this.result = result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void run() {
        // 再回掉成功
        if (request.request.getCallback() != null) {
            // The raw result data is passed unchecked, so the listener must accept whatever object
            // the resource holds.
            request.request.getCallback().onSuccess(request.request, result.data);
        }
        final ProgressTarget target = request.target;
        request.deliverResult(target);
    }
}
