/*
 * Turns OkHttp results into TextResponseListener calls, using -1 as the code for a failed call and
 * the HTTP status code for an unsuccessful response.
 */
package forMet.eaAccuracyPleasant.net.http;

import codec.StringDecoder;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class TextCallbackC implements Callback {

    final TextResponseListener listener;

    public TextCallbackC(TextResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        listener.onFailure(-1, e.getMessage());
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (response.isSuccessful()) {
            // string() reads the entire body into memory before it is re-decoded below with the
            // charset named by the decoder call.
            String s = response.body().string();
            byte[] b = s.getBytes();
            s = new String(b, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -4));
            listener.onSuccess(s);
        } else {
            listener.onFailure(response.code(), response.message());
        }
    }
}
