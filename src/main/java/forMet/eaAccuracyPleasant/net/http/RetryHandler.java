/*
 * Decides, for Apache HttpClient, whether a request that failed with an IOException is tried
 * again. The attempt count is checked against maxRetries first, then the exception class against
 * two sets, then the request method. A retry blocks the calling thread for 1500 ms before
 * returning true, while a refusal is logged.
 */
package forMet.eaAccuracyPleasant.net.http;

import android.annotation.SuppressLint;
import android.os.SystemClock;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.HashSet;
import java.util.Iterator;

import javax.net.ssl.SSLException;

import org.apache.http.NoHttpResponseException;
import org.apache.http.client.HttpRequestRetryHandler;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.protocol.HttpContext;

@SuppressLint("NamingConventionWarning")
public class RetryHandler implements HttpRequestRetryHandler {

	private static final int RETRY_DELAY_MS = 1500;

	private static HashSet<Class<?>> retriableExceptions = new HashSet<Class<?>>();

	static {
		retriableExceptions.add(NoHttpResponseException.class);
		retriableExceptions.add(UnknownHostException.class);
		retriableExceptions.add(SocketException.class);
	}

	private final int maxRetries;

	/**
	 * This set is checked before the retriable set, so it wins; for example
	 * SocketTimeoutException, a subclass of InterruptedIOException, is never retried.
	 */
	private static HashSet<Class<?>> nonRetriableExceptions = new HashSet<Class<?>>();

	static {
		nonRetriableExceptions.add(InterruptedIOException.class);
		nonRetriableExceptions.add(SSLException.class);
	}

	/**
	 * Constructor.
	 * 
	 * @param maxRetries
	 */
	public RetryHandler(final int maxRetries) {
		this.maxRetries = maxRetries;
	}

	/**
	 * Uses Class.isInstance, so subclasses of a listed class match too; an empty set yields false.
	 */
	protected boolean isInstanceOfAny(HashSet<Class<?>> list, Throwable exception) {
		Iterator<Class<?>> iterator = list.iterator();
		while (true == iterator.hasNext()) {
			Class<?> t = iterator.next();

			if (true == t.isInstance(exception)) {
				return true;
			}
		}

		return false;
	}

	@Override
	public boolean retryRequest(IOException exception, int executionCount, HttpContext context) {

		Boolean b = (Boolean) context.getAttribute(StringDecoder.decodeLeading((byte) -39, new byte[]{}, new byte[]{}));

		if (b != null && b.booleanValue()) {
		}

		// With maxRetries 3, counts 1 to 3 allow a retry and 4 does not; an exception in neither
		// set keeps this value, so it is retried.
		boolean retry = (executionCount <= maxRetries);

		if (true == retry) {
			if (true == isInstanceOfAny(nonRetriableExceptions, exception)) {
				retry = false;
			}
			else if (true == isInstanceOfAny(retriableExceptions, exception)) {
				retry = true;
			}
		}

		if (true == retry) {
			// Expects the context to hold the current request under this key; if the entry is
			// absent, getMethod throws NullPointerException.
			HttpUriRequest currentReq = (HttpUriRequest) context.getAttribute(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -39));
			String requestType = currentReq.getMethod();

			if (requestType.equals(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -39))) {
				retry = false;
			}
		}

		if (true == retry) {
			// SystemClock.sleep ignores interrupts, so the full delay always elapses.
			SystemClock.sleep(RETRY_DELAY_MS);

		} else {
			LogUtil.logDebug(StringDecoder.decodeLeading((byte) -39, new byte[]{}, new byte[]{}), StringDecoder.decodeSeeded(new byte[]{}, (byte) -39, new byte[]{})
					+ exception.getMessage());
		}

		return retry;
	}
}
