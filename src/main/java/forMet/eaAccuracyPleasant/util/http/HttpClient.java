/*
 * Static helpers for HTTP text exchange, form posting, file upload and file download. Most methods
 * build an OkHttp Request and either block on the shared client or enqueue it with a
 * listener-wrapping callback, so the async ones return before any response exists.
 * postRawWithHeaders and uploadFile use HttpURLConnection directly, return an accumulated String
 * and swallow every exception. The blocking OkHttp methods throw IOException for any non-2xx
 * status, while the HttpURLConnection methods report failure only as an empty or partial string.
 */
package forMet.eaAccuracyPleasant.util.http;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.net.http.StringCallback;
import forMet.eaAccuracyPleasant.net.http.TextCallbackA;
import forMet.eaAccuracyPleasant.net.http.TextCallbackB;
import forMet.eaAccuracyPleasant.net.http.TextCallbackC;
import forMet.eaAccuracyPleasant.net.http.TextResponseListener;
import forMet.eaAccuracyPleasant.util.log.LogUtil;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * All members are static, so callers use the class without instances and every OkHttp-based call
 * shares the same client.
 */
public class HttpClient {
	/**
	 * Tag passed to LogUtil.logDebug when postRawWithHeaders or uploadFile swallow an exception.
	 */
	private static final String logTag = StringDecoder.decodeLeading((byte) -15, new byte[] {}, new byte[] {});
	/**
	 * Charset name used by getText and postText to decode response bytes, and sent as a request
	 * property value by uploadFile; the charset parameters of the WithCharset methods shadow it.
	 */
	private static final String charset = StringDecoder.decodeSeeded(new byte[] {}, (byte) -15, new byte[] {});
	/**
	 * One OkHttpClient for the whole class, so blocking and enqueued calls share its connection
	 * pool and dispatcher threads.
	 */
	private static final OkHttpClient client = new OkHttpClient();

    /**
     * Joins domain, a decoded separator and uri into the URL, blocks until the response arrives,
     * and decodes the whole body with the class charset.
     */
    public static String getText(String domain, String uri) throws IOException {
        String urlString = domain + StringDecoder.decodeTrailing(new byte[] {}, new byte[] {}, (byte) -15) + uri;
        Request request = new Request.Builder().url(urlString).build();
        Response response = client.newCall(request).execute();

        // isSuccessful is true only for codes 200 to 299, so a 404 or a 500 becomes an IOException
        // whose message ends with the response's text form.
        if (!response.isSuccessful()) {
            throw new IOException(StringDecoder.decodeTrailing(new byte[] {}, new byte[] {}, (byte) -15) + response);
        }

        // bytes() reads the entire body into memory and closes it, so very large responses are
        // held in full.
        byte[] res = response.body().bytes();
        return (new String(res, charset));
    }
    
    /**
     * Blocking counterpart of postTextAsync, with the same body, header and success rule as
     * getText.
     */
    public static String postText(String url, String data) throws IOException {
        // 요청 본문 생성
        RequestBody body = RequestBody.create(MediaType.parse(StringDecoder.decodeLeading((byte) -15, new byte[] {}, new byte[] {})), data);
        Request request = new Request.Builder()
            .url(url)
            .header(StringDecoder.decodeSeeded(new byte[] {}, (byte) -15, new byte[] {}), StringDecoder.decodeLeading((byte) -15, new byte[] {}, new byte[] {}))
            .post(body)
            .build();
        Response response = client.newCall(request).execute();

        if (!response.isSuccessful()) {
            throw new IOException(StringDecoder.decodeTrailing(new byte[] {}, new byte[] {}, (byte) -15) + response);
        }
        byte[] res = response.body().bytes();
        return (new String(res, charset));
    }

    /**
     * Returns as soon as the call is queued; the outcome reaches listener only through
     * TextCallbackA, running on an OkHttp dispatcher thread.
     */
    public static void getTextAsync(String url, TextResponseListener listener) throws IOException {
        Request request = new Request.Builder()
            .url(url)
            .build();

        client.newCall(request).enqueue(new TextCallbackA(listener));
    }

    /**
     * Queues a caller-built request; callback runs on a dispatcher thread and must close any
     * Response it receives.
     */
    public static void enqueueRequest(Request request, Callback callback) {
    	client.newCall(request).enqueue(callback);
    }

    /**
     * Sends data as a form-encoded POST; an empty map yields an empty form body.
     */
    public static void postFormAsync(String url, Map<String, String> data, TextResponseListener listener) throws IOException {
        FormBody.Builder formBody = new FormBody.Builder();

        // add form data
        for (String key : data.keySet())
            formBody.add(key, data.get(key));

        // build request body
        FormBody body = formBody.build();
        Request request = new Request.Builder()
            .url(url)
            .header(StringDecoder.decodeSeeded(new byte[] {}, (byte) -15, new byte[] {}), StringDecoder.decodeLeading((byte) -15, new byte[] {}, new byte[] {}))
            .post(body)
            .build();

        client.newCall(request).enqueue(new TextCallbackB(listener));
    }

    /**
     * Fire-and-forget: NoopCallback discards failures and closes successful responses so the
     * connection can be reused.
     */
    public static void enqueueIgnoringResult(Request request) {
    	client.newCall(request).enqueue(new NoopCallback());
    }
    
    /**
     * Same URL composition as getText, but queued, with the result delivered through
     * TextCallbackC.
     */
    public static void getTextWithParamAsync(String domain, String data, TextResponseListener listener) throws IOException {
        String url = domain + StringDecoder.decodeTrailing(new byte[] {}, new byte[] {}, (byte) -15) + data;
        Request request = new Request.Builder()
            .url(url)
            .build();
        client.newCall(request).enqueue(new TextCallbackC(listener));
    }

    /**
     * Queued version of postText; StringCallback receives the outcome instead of a return value.
     */
    public static void postTextAsync(String url, String data, TextResponseListener listener) throws IOException {
        // 요청 본문 생성
        RequestBody body = RequestBody.create(MediaType.parse(StringDecoder.decodeLeading((byte) -15, new byte[] {}, new byte[] {})), data);
        Request request = new Request.Builder()
            .url(url)
            .header(StringDecoder.decodeSeeded(new byte[] {}, (byte) -15, new byte[] {}), StringDecoder.decodeLeading((byte) -15, new byte[] {}, new byte[] {}))
            .post(body)
            .build();
        client.newCall(request).enqueue(new StringCallback(listener));
    }

    /**
     * The charset parameter shadows the class field and decides how the body is decoded.
     */
    public static String getTextWithCharset(String domain, String data, String charset) throws IOException {
        String url = domain + StringDecoder.decodeTrailing(new byte[] {}, new byte[] {}, (byte) -15) + data;
        Request request = new Request.Builder()
            .url(url)
            .build();
        Response response = client.newCall(request).execute();
        
        if (!response.isSuccessful()) {
            throw new IOException(StringDecoder.decodeTrailing(new byte[] {}, new byte[] {}, (byte) -15) + response);
        }

        String res;
        // With "EUC-KR" the raw bytes are decoded in that charset; with null or "" OkHttp's
        // string() takes the charset from the Content-Type header, or UTF-8 if absent. An unknown
        // name throws UnsupportedEncodingException, an IOException.
        if(charset!=null && !charset.equals(""))
        {
        	byte[] resByte = response.body().bytes();
        	res = new String(resByte, charset);
        }
        else
        {
        	res = response.body().string();
        }

        return (res);
    }

    /**
     * Posts input through HttpURLConnection with fixed headers plus the two caller-supplied
     * values, and returns the response lines joined together. It never throws: on any failure it
     * returns what was read so far, usually "".
     */
    public static String postRawWithHeaders(String requestUrl, String input, String charset, String headerAuth, String headerSmNo) {
    	String returnValue = "";

    	HttpURLConnection conn = null;
    	PrintWriter  writer = null;
    	BufferedReader reader = null;
    	try { 
        	URL url = new URL(requestUrl);
        	conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod(StringDecoder.decodeTrailing(new byte[] {}, new byte[] {}, (byte) -15));
            // Only the connect phase is limited to 5000 ms; no read timeout is set here.
            conn.setConnectTimeout(5000);
            // request header
            conn.setRequestProperty(StringDecoder.decodeLeading((byte) -15, new byte[] {}, new byte[] {}), StringDecoder.decodeSeeded(new byte[] {}, (byte) -15, new byte[] {}));
            conn.setRequestProperty(StringDecoder.decodeLeading((byte) -15, new byte[] {}, new byte[] {}), StringDecoder.decodeSeeded(new byte[] {}, (byte) -15, new byte[] {}));
            conn.setRequestProperty(StringDecoder.decodeLeading((byte) -15, new byte[] {}, new byte[] {}), StringDecoder.decodeLeading((byte) -15, new byte[] {}, new byte[] {}));
            conn.setRequestProperty(StringDecoder.decodeSeeded(new byte[] {}, (byte) -15, new byte[] {}), StringDecoder.decodeLeading((byte) -15, new byte[] {}, new byte[] {}));
            conn.setRequestProperty(StringDecoder.decodeLeading((byte) -15, new byte[] {}, new byte[] {}), headerAuth);
            conn.setRequestProperty(StringDecoder.decodeSeeded(new byte[] {}, (byte) -15, new byte[] {}), headerSmNo);
            // Must precede getOutputStream, which otherwise throws ProtocolException.
            conn.setDoOutput(true);    // OutputStream 사용 (데이터 전송)
            // [2-2]. 서버에서 전송 받은 데이터 이용시
            conn.setDoInput(true);
            conn.setUseCaches(false);  // Cache 사용 안함 (Default 설정은 사용함 임)
            // 요청 파라미터 전송
            writer = new PrintWriter(new OutputStreamWriter(conn.getOutputStream(), charset));
            writer.write(input);
            writer.flush();
      
            //---------------------------------------------------
            // 결과값 받기
            //---------------------------------------------------
            reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), charset));

            String inputLine;
            // readLine strips line terminators, so a body "a\nb" comes back as "ab".
            while ((inputLine = reader.readLine()) != null) {
            	returnValue += inputLine;
            }

            byte[] resByte = returnValue.getBytes(charset);
            returnValue = new String(resByte, charset);

        } catch (Exception e) {
            // The exception is printed and logged, then dropped; callers can distinguish failure
            // only by an empty or truncated result.
            System.out.println(StringDecoder.decodeLeading((byte) -15, new byte[] {}, new byte[] {}) + e);
            LogUtil.logDebug(logTag,e.getMessage());
        } finally {
            try {
            	if (writer != null) writer.close();
            	if (reader != null) reader.close();
            } catch (IOException e) {
                LogUtil.logDebug(logTag,e.getMessage());
            }
        }

        return returnValue;
    }

    /**
     * postText with the response charset chosen as in getTextWithCharset.
     */
    public static String postTextWithCharset(String url, String data, String charset) throws IOException {
        RequestBody body = RequestBody.create(MediaType.parse(StringDecoder.decodeLeading((byte) -15, new byte[] {}, new byte[] {})), data);
        Request request = new Request.Builder()
            .url(url)
            .header(StringDecoder.decodeSeeded(new byte[] {}, (byte) -15, new byte[] {}), StringDecoder.decodeLeading((byte) -15, new byte[] {}, new byte[] {}))
            .post(body)
            .build();
        Response response = client.newCall(request).execute();
        
        if (!response.isSuccessful()) {
            throw new IOException(StringDecoder.decodeTrailing(new byte[] {}, new byte[] {}, (byte) -15) + response);
        }

        String res;
        if(charset!=null && !charset.equals(""))
        {
        	byte[] resByte = response.body().bytes();
        	res = new String(resByte, charset);
        }
        else
        {
        	res = response.body().string();
        }

        return res;
    }
    
    /**
     * Returns the live Response; the caller owns it and must close it to release the connection.
     */
    public static Response executeRequest(Request request) throws IOException {
    	return client.newCall(request).execute();
    }

    /**
     * Hand-builds a multipart body: opening delimiter, part header lines naming the file, a blank
     * line, the raw file bytes, then the closing delimiter. Returns the response lines joined
     * without separators, or "" on any exception.
     */
    public static String uploadFile(String actionUrl, File uploadFile) {
        String returnValue = "";

        // The boundary appears both in a request header set below and as the body delimiter; both
        // uses take this one variable, so changing it keeps them in step.
        String BOUNDARY =  StringDecoder.decodeLeading((byte) -15, new byte[] {}, new byte[] {}); // 데이터 구분
        // Multipart delimiters and header lines are terminated by CRLF.
        String line_end =  "\r\n";
 
        String two_hyphens =  StringDecoder.decodeSeeded(new byte[] {}, (byte) -15, new byte[] {});

        HttpURLConnection connection = null;
		FileInputStream fis = null;
		BufferedReader in = null;
		DataInputStream inStream = null;
        DataOutputStream outStream = null;
 
        try {
        	//------------------
        	// [1]. UPLOAD Start
        	//------------------
            URL url = new URL(actionUrl);
            connection = (HttpURLConnection) url.openConnection();
 
            connection.setRequestMethod(StringDecoder.decodeTrailing(new byte[] {}, new byte[] {}, (byte) -15));
            connection.setDoOutput(true);
            connection.setDoInput(true);
            connection.setUseCaches(false);
            connection.setConnectTimeout(5000);
     
            connection.setRequestProperty(StringDecoder.decodeLeading((byte) -15, new byte[] {}, new byte[] {}), StringDecoder.decodeSeeded(new byte[] {}, (byte) -15, new byte[] {}));
            connection.setRequestProperty(StringDecoder.decodeLeading((byte) -15, new byte[] {}, new byte[] {}), charset);
            connection.setRequestProperty(StringDecoder.decodeSeeded(new byte[] {}, (byte) -15, new byte[] {}), StringDecoder.decodeTrailing(new byte[] {}, new byte[] {}, (byte) -15) + BOUNDARY);
 
            outStream = new DataOutputStream(connection.getOutputStream());
            String fileString = StringDecoder.decodeTrailing(new byte[] {}, new byte[] {}, (byte) -15) + uploadFile.getName() + StringDecoder.decodeSeeded(new byte[] {}, (byte) -15, new byte[] {});
            // The preamble is sent before the file is opened, so a missing file fails after part
            // of the body is written and ends in the catch.
            outStream.write((two_hyphens + BOUNDARY + line_end + fileString + line_end
                    + StringDecoder.decodeSeeded(new byte[] {}, (byte) -15, new byte[] {}) + line_end + line_end)
                    .getBytes(StringDecoder.decodeSeeded(new byte[] {}, (byte) -15, new byte[] {})));
     
            fis = new FileInputStream(uploadFile);
            inStream = new DataInputStream(fis);
            // Each read's actual length is written, so a 20000-byte file goes out as 8192, 8192
            // and 3616 bytes.
            int bufferSize = 1024*8;
            byte[] readBuffer = new byte[bufferSize];
            int length = -1;
            while((length = inStream.read(readBuffer)) != -1) {
            	outStream.write(readBuffer, 0, length);
            }
     
            // The closing delimiter adds two_hyphens after the boundary, marking the last part.
            outStream.write((line_end + two_hyphens + BOUNDARY + two_hyphens + line_end).getBytes(StringDecoder.decodeSeeded(new byte[] {}, (byte) -15, new byte[] {})));
            outStream.flush();
     
            //---------------------------------------------------
            // [3]. 결과값 받기
            //---------------------------------------------------
            in = new BufferedReader(new InputStreamReader(connection.getInputStream(), StringDecoder.decodeSeeded(new byte[] {}, (byte) -15, new byte[] {})));

            String inputLine;
            while ((inputLine = in.readLine()) != null) {
            	returnValue += inputLine;
            }

            byte[] resByte = returnValue.getBytes(StringDecoder.decodeSeeded(new byte[] {}, (byte) -15, new byte[] {}));
            returnValue = new String(resByte, StringDecoder.decodeSeeded(new byte[] {}, (byte) -15, new byte[] {}));
     
            
        } catch(Exception e) {
            // As in postRawWithHeaders, failures are printed and logged and the method returns ""
            // or a partial response.
            System.out.println(StringDecoder.decodeLeading((byte) -15, new byte[] {}, new byte[] {}) + e);
            LogUtil.logDebug(logTag,e.getMessage());
        } finally {
            // Each stream is closed if it was opened; if one close throws, the later ones are
            // skipped and only that exception is logged.
            try {
            	if (outStream != null) outStream.close();
            	if (inStream != null) inStream.close();
            	if (fis != null) fis.close();
            	if (in != null) in.close();
            } catch(IOException e) {
                LogUtil.logDebug(logTag,e.getMessage());
            }
        }
 
        return returnValue;
    }

	/**
	 * Streams the body of a GET on requestUrl, a decoded separator and params into the file at
	 * downUrl, replacing any existing content. Failure is thrown, so the result is only ever true.
	 */
	public static boolean downloadFile(String requestUrl, String params, String downUrl) throws IOException {
        String downloadUrl = requestUrl + StringDecoder.decodeTrailing(new byte[] {}, new byte[] {}, (byte) -15) + params;
        Request request = new Request.Builder()
                .url(downloadUrl)
                .build();
        Response response = client.newCall(request).execute();
        
        if (!response.isSuccessful()) {
            throw new IOException(StringDecoder.decodeTrailing(new byte[] {}, new byte[] {}, (byte) -15) + response);
        }
        
        // A Content-Type containing either decoded marker is treated as an error and the response
        // is not written to the file.
        if (response.body().contentType().toString().toLowerCase().contains(StringDecoder.decodeLeading((byte) -15, new byte[] {}, new byte[] {}))
                || response.body().contentType().toString().toLowerCase().contains(StringDecoder.decodeLeading((byte) -15, new byte[] {}, new byte[] {})))
            throw new IOException(StringDecoder.decodeTrailing(new byte[] {}, new byte[] {}, (byte) -15) + downloadUrl);

        final InputStream in = response.body().byteStream();
        FileOutputStream out = new FileOutputStream(downUrl);

        byte[] buffers = new byte[2048];
        int buffer;
        // read with a non-zero length returns -1 at end of stream and at least one byte otherwise,
        // so > 0 stops only at end.
        while((buffer = in.read(buffers, 0, buffers.length)) > 0) {
            out.write(buffers, 0, buffer);
        }
        
        out.close();
        in.close();
        
        return true;
    }

	/**
	 * Callback that drops failures and closes responses without reading them, used by
	 * enqueueIgnoringResult.
	 */
	public static class NoopCallback implements Callback {
		@Override
		public void onFailure(Call call, IOException e) {
		}

		@Override
		public void onResponse(Call call, Response response) throws IOException {
			// Closing releases the connection back to the client's pool even though the body is
			// never consumed.
			response.close();
		}
	}
}
