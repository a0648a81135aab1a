package forMet.raldeNor.dreAssociationUni.localBe;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * HTTP response callback
 */
class ResponseCallback implements Callback {
	final RemoteConfigLoader sink;
	final long startTime;

	/**
	 * @param callback callback
	 * @param start    start time
	 */
	ResponseCallback(RemoteConfigLoader callback, long start) {
		sink = callback;
		startTime = start;
	}

	@Override
	public void onFailure(Call call, IOException e) {
		LogUtil.logError(
				StringDecoder.decodeSeeded(new byte[]{}, (byte) -58, new byte[]{}),
				StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -58) + startTime
						+ StringDecoder.decodeLeading((byte) -58, new byte[]{}, new byte[]{})
						+ (e.getMessage() == null ? "" : e.getMessage()));
		LogUtil.logError(
				StringDecoder.decodeSeeded(new byte[]{}, (byte) -58, new byte[]{}),
				StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -58) + startTime
						+ StringDecoder.decodeLeading((byte) -58, new byte[]{}, new byte[]{}) + call.toString());
		sink.retry();
	}

	@Override
	public void onResponse(Call call, Response response) throws IOException {
		String responseBody = response.body().string();
		LogUtil.logVerbose(
				StringDecoder.decodeSeeded(new byte[]{}, (byte) -58, new byte[]{}),
				StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -58) + startTime
						+ StringDecoder.decodeSeeded(new byte[]{}, (byte) -58, new byte[]{}) + response.code());
		LogUtil.logVerbose(
				StringDecoder.decodeSeeded(new byte[]{}, (byte) -58, new byte[]{}),
				StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -58) + startTime
						+ StringDecoder.decodeLeading((byte) -58, new byte[]{}, new byte[]{}) + response.message());
		LogUtil.logVerbose(
				StringDecoder.decodeSeeded(new byte[]{}, (byte) -58, new byte[]{}),
				StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -58) + startTime
						+ StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -58) + responseBody);
		if (!response.isSuccessful()) {
			LogUtil.logDebug(
					StringDecoder.decodeSeeded(new byte[]{}, (byte) -58, new byte[]{}),
					StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -58) + startTime
							+ StringDecoder.decodeSeeded(new byte[]{}, (byte) -58, new byte[]{}) + response.code());
			sink.retry();
			return;
		}
		// hand the body to the loader; retry if it is rejected
		if (!sink.handleResponse(responseBody)) {
			LogUtil.logDebug(
					StringDecoder.decodeSeeded(new byte[]{}, (byte) -58, new byte[]{}),
					StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -58) + startTime
							+ StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -58) + response.code());
			sink.retry();
		}
	}
}
