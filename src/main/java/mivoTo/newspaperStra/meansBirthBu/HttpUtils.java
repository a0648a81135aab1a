package mivoTo.newspaperStra.meansBirthBu;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.InflaterInputStream;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * 主要用于 http 相关操作
 */
public class HttpUtils {
    final static private String doOutputMethod = StringDecoder.decodeLeading((byte)102,new byte[]{},new byte[]{});
    final static private String secondDoOutputMethod = StringDecoder.decodeLeading((byte)102,new byte[]{},new byte[]{});
    static private String logTag = HttpUtils.class.getSimpleName();

    static void installTrustedCertificate(HttpURLConnection conn, String certPathName) {
        if(null == conn || null == certPathName || !(conn instanceof HttpsURLConnection)) {
            return;
        }

        HttpsURLConnection httpsConn = (HttpsURLConnection)conn;
        InputStream certInput = null;
        try{
            if(certPathName.startsWith(StringDecoder.decodeSeeded(new byte[]{},(byte)102,new byte[]{}))) {
                certInput = new BufferedInputStream(new FileInputStream(certPathName));
            }else {
                certPathName = certPathName.substring(StringDecoder.decodeTrailing(new byte[]{},new byte[]{},(byte)102).length());
                certInput = new BufferedInputStream(ContextHolder.getContext().getAssets().open(certPathName));
            }
            CertificateFactory cerFactory = CertificateFactory.getInstance(StringDecoder.decodeLeading((byte)102,new byte[]{},new byte[]{}));
            Certificate certificate = cerFactory.generateCertificate(certInput);
            System.out.println(StringDecoder.decodeTrailing(new byte[]{},new byte[]{},(byte)102)+((X509Certificate) certificate).getSubjectDN());
            certInput.close();
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            keyStore.load(null, null);
            keyStore.setCertificateEntry(StringDecoder.decodeSeeded(new byte[]{},(byte)102,new byte[]{}), certificate);
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(keyStore);
            SSLContext sslContext = SSLContext.getInstance(StringDecoder.decodeLeading((byte)102,new byte[]{},new byte[]{}));
            sslContext.init(null, tmf.getTrustManagers(), null);
            httpsConn.setSSLSocketFactory(sslContext.getSocketFactory());
        }catch(Exception er) {
            LogUtil.logDebug(logTag, er.getMessage());
        }
    }

    /**
     * 获取http响应包头的值.
     * @param conn an HttpURLConnection that is connected to a remote object specified by a URL.
     * @param headerName the name of a header field.
     * @return an header field value.
     */
    static String getHeaderValue(HttpURLConnection conn, String headerName) {
        if(null == headerName || null == conn) {
            return null;
        }
        Map<String, List<String>> headers = conn.getHeaderFields();
        if(null == headers) {
            return null;
        }
        for(Map.Entry<String, List<String>> entry:headers.entrySet()) {
            if(headerName.equalsIgnoreCase(entry.getKey())) {
                if(StringDecoder.decodeSeeded(new byte[]{},(byte)102,new byte[]{}).equalsIgnoreCase(headerName)) {
                    return toTabSeparatedLines(entry.getValue(), conn.getURL().getHost());
                }
                return joinValues(entry.getValue(), StringDecoder.decodeSeeded(new byte[]{},(byte)102,new byte[]{}));
            }
        }
        return null;
    }

    /**
     * 获取整形响应包头的值.
     * @param conn an HttpURLConnection that is connected to a remote object specified by a URL.
     * @param headerName the name of a header field.
     * @return an header field value.
     */
    static int getIntHeaderValue(HttpURLConnection conn, String headerName) {
        int ret = 0;
        if(null == conn || null == headerName || headerName.isEmpty()) {
            return ret;
        }

        String value = conn.getHeaderField(headerName);
        if(null == value) {
            return ret;
        }
        ret = Integer.parseInt(value);
        return ret;
    }

    /**
     * 获取 http 数据
     * @see java.net.HttpURLConnection#getInputStream()
     * @param conn an HttpURLConnection that is connected to a remote object specified by a URL.
     * @return the bytes read from the connection, or null on failure.
     * @see java.net.HttpURLConnection#getErrorStream();
     * @see java.net.HttpURLConnection#getContentEncoding()
     */
    static byte[] readResponseBody(HttpURLConnection conn) {
        if(null == conn) {
            return null;
        }

        byte[] ret = null;
        InputStream in = null;
        try{
            in = conn.getInputStream();
            String contentEncoding = conn.getContentEncoding();
            if(null != contentEncoding){
                if(contentEncoding.equalsIgnoreCase(StringDecoder.decodeLeading((byte)102,new byte[]{},new byte[]{}))) {
                    in = new GZIPInputStream(conn.getInputStream());
                }else if(contentEncoding.equalsIgnoreCase(StringDecoder.decodeLeading((byte)102,new byte[]{},new byte[]{}))) {
                    in = new InflaterInputStream(conn.getInputStream());
                }
            }
        }catch(IOException e) {
            in = conn.getErrorStream();
        }catch(Exception e) {
            LogUtil.logDebug(logTag, e.getMessage());
            return ret;
        }

        try {
            byte[] tmp = null;
            tmp = new byte[1024];
            int size = 0;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            while(true) {
                size = in.read(tmp, 0, tmp.length);
                if(size == -1) {
                    break;
                }
                out.write(tmp, 0, size);
        }
        ret = out.toByteArray();

        out.close();
        }catch(Exception e) {
            LogUtil.logDebug(logTag, e.getMessage());
            return null;
        }
        return ret;
    }

    /**
     * 获取http响应包头.
     * @param conn an HttpURLConnection that is connected to a remote object specified by a URL.
     * @param lineIndex the line index of a header field.
     * @return an header field.
     */
    static String getHeaderLineAt(HttpURLConnection conn, int lineIndex) {
        String ret = null;
        if(null == conn) {
            return ret;
        }

        Map<String, List<String>> headers = conn.getHeaderFields();
        if(null == headers) {
            return ret;
        }

        int index = 0;
        for(Map.Entry entry:headers.entrySet()) {
            if(index == lineIndex) {
                String value = (String)entry.getKey();
                if(null == value) {
                    return (joinValues((List<String>)entry.getValue(), StringDecoder.decodeSeeded(new byte[]{},(byte)102,new byte[]{}))+"\n");
                }else {
                    return (value+ StringDecoder.decodeLeading((byte)102,new byte[]{},new byte[]{})+joinValues((List<String>)entry.getValue(), StringDecoder.decodeSeeded(new byte[]{},(byte)102,new byte[]{}))+"\n");
                }
            }
            ++index;
        }

        return ret;
    }

    /**
     * 连接到远程资源.
     * @see java.net.HttpURLConnection#connect()
     * @param conn an HttpURLConnection that is connected to a remote object specified by a URL.
     * @return 0 if it can be connected, non-zero if exception occurs.
     */
    static int connect(HttpURLConnection conn) {
        int ret = 1;
        if(null == conn) {
            return ret;
        }

        try{
            conn.connect();
        }catch(Exception e) {
            LogUtil.logDebug(logTag, e.getMessage());
            return ret;
        }

        return 0;
    }

    /**
     * 获取http响应包头.
     * @param conn an HttpURLConnection that is connected to a remote object specified by a URL.
     * @return an header fields.
     */
    static String getAllHeaderLines(HttpURLConnection conn) {
        if(null == conn) {

            return null;
        }
        String ret = "";
        Map<String, List<String>> headers = conn.getHeaderFields();
        if(null == headers) {
            return null;
        }

        for(Map.Entry entry:headers.entrySet()) {
            String name = (String)entry.getKey();
            if(null == name) {
                ret += (joinValues((List<String>)entry.getValue(), StringDecoder.decodeSeeded(new byte[]{},(byte)102,new byte[]{}))+"\n");
            }else {
                ret += (name+ StringDecoder.decodeLeading((byte)102,new byte[]{},new byte[]{})+joinValues((List<String>)entry.getValue(), StringDecoder.decodeSeeded(new byte[]{},(byte)102,new byte[]{}))+"\n");
            }
        }
        return ret;
    }

    /**
     * 日期字符串转时间戳
     * @param fullDate 要转换的日期字符串
     * @return 返回转换后的时间戳字符串
     */
    private static String parseDateToEpochSeconds(String fullDate) {
        String ret = StringDecoder.decodeTrailing(new byte[]{},new byte[]{},(byte)102);
        if(null == fullDate) {
            return ret;
        }
        long epochSeconds = 0;
        Calendar calendar = Calendar.getInstance();
        try {
            String format = StringDecoder.decodeTrailing(new byte[]{},new byte[]{},(byte)102);
            SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.US);
            Date date = dateFormat.parse(fullDate);
            calendar.setTime(date);
            epochSeconds=calendar.getTimeInMillis()/1000;
        }catch(ParseException e) {
            LogUtil.logDebug(logTag, StringDecoder.decodeLeading((byte)102,new byte[]{},new byte[]{})+e.toString());
        }
        return Long.toString(epochSeconds);
    }

    /**
     * 断开与远程资源的连接.
     * @see java.net.HttpURLConnection#disconnect()
     * @param conn an HttpURLConnection that is connected to a remote object specified by a URL.
     */
    static void disconnect(HttpURLConnection conn) {
        if(null == conn) {
            return;
        }
        conn.disconnect();
    }

    /**
     * 设置http连接的请求方法
     * @param conn an HttpURLConnection that is connected to a remote object specified by a URL.
     * @param method request method
     * @see java.net.HttpURLConnection#setRequestMethod(String method)
     * @see #doOutputMethod
     */
    static void setRequestMethod(HttpURLConnection conn, String method) {
        if(null == conn || null == method) {
            return;
        }

        try{
            conn.setRequestMethod(method);
            if(method.equalsIgnoreCase(doOutputMethod)  ||
                method.equalsIgnoreCase(secondDoOutputMethod)){
                conn.setDoOutput(true);
            }
        }catch(ProtocolException e) {
            LogUtil.logDebug(logTag, StringDecoder.decodeTrailing(new byte[]{},new byte[]{},(byte)102)+e.toString());
        }
    }

    /**
     * 设置http连接的请求包头
     * @param conn an HttpURLConnection that is connected to a remote object specified by a URL.
     * @param fieldName the keyword of an header field.
     * @param fieldValue the value of an header field.
     */
    static void setRequestHeader(HttpURLConnection conn, String fieldName, String fieldValue) {
        if(null == conn || null == fieldName) {
            return;
        }
         conn.setRequestProperty(fieldName, fieldValue);
    }

    /**
     * 向远程资源发送请求数据
     * @param conn an HttpURLConnection that is connected to a remote object specified by a URL.
     * @param data the body of an HTTP post.
     */
    static void writeRequestBody(HttpURLConnection conn, byte[] data) {
        if(null == conn) {
            return;
        }
        OutputStream stream = null;

        try {
            stream = conn.getOutputStream();
            if(null != data) {
                stream.write(data);
                stream.flush();
            }
            stream.close();
        }catch(Exception e) {
            LogUtil.logDebug(logTag, e.getMessage());
            return;
        }
    }

    /**
     * 设置http超时时间.
     * @param conn an HttpURLConnection that is connected to a remote object specified by a URL.
     * @param readTimeout read timeout value
     * @param connTimeout connect timeout value
     * @see java.net.HttpURLConnection#setReadTimeout(int timeout)
     * @see java.net.HttpURLConnection#setConnectTimeout(int timeout)
     */
    static void setTimeouts(HttpURLConnection conn, int readTimeout, int connTimeout) {
        if(null == conn) {
            return;
        }
        conn.setReadTimeout(readTimeout);
        conn.setConnectTimeout(connTimeout);
    }

    /**
     * 获取此http连接的响应消息.
     * @param conn an HttpURLConnection that is connected to a remote object specified by a URL.
     * @return response message.
     * @see java.net.HttpURLConnection#getResponseMessage()
     */
    static String getResponseMessage(HttpURLConnection conn) {
        String ret = null;
        try {
            ret = conn.getResponseMessage();
        }catch(Exception r) {
            LogUtil.logDebug(logTag, r.getMessage());
            ret = r.toString();
        }
        return ret;
    }

    /**
     * 获取此http连接的响应代码.
     * @param conn an HttpURLConnection that is connected to a remote object specified by a URL.
     * @return response code.
     * @see java.net.HttpURLConnection#getResponseCode()
     */
    static int getResponseCode(HttpURLConnection conn) {
        int ret = 0;
        if(null == conn) {
            return ret;
        }

        try {
            ret = conn.getResponseCode();
        }catch(Exception r) {
            LogUtil.logDebug(logTag, r.getMessage());
            return ret;
        }
        return ret;
    }

    /**
     * 连接到远程资源.
     * @param addr the address of a remote source.
     * @see #connect(HttpURLConnection)
     * @see java.net.URL#openConnection()
     * @return an HttpURLConnection that is connected to a remote object specified by a URL.
     */
    static HttpURLConnection openConnection2(String addr) {
        HttpURLConnection conn = null;
        if(null == addr) {
            return conn;
        }

        try{
            URL url = new URL(addr);
            conn = (HttpURLConnection)url.openConnection();
            conn.setRequestProperty(StringDecoder.decodeSeeded(new byte[]{},(byte)102,new byte[]{}), StringDecoder.decodeTrailing(new byte[]{},new byte[]{},(byte)102));
            conn.setDoInput(true);
        }catch(Exception e) {
            LogUtil.logDebug(logTag, e.getMessage());
            return null;
        }
        return conn;
    }

    /**
     * 合并数组.
     * @param values source array.
     * @param separator the separator between values.
     * @return a string after join the array.
     */
    public static String joinValues(List<String> values, String separator) {
        if(null == values) {
            return null;
        }

        StringBuilder ret = new StringBuilder();
        boolean fromIndex = false;
        for(String item: values){
            if(fromIndex) {
                ret.append(separator);
            }
            if(null == item) {
                item = "";
            }
            ret.append(item);
            fromIndex = true;
        }
        return ret.toString();
    }

    /**
     * 将响应包头的值转成以制表符分隔的行.
     * @param values values of a header field.
     * @param defaultHost the server's host.
     * @return tab-separated lines, one per value.
     */
    public static String toTabSeparatedLines(List<String> values, String defaultHost) {
        if(null == values || true == values.isEmpty()) {
            return "";
        }

        StringBuilder ret = new StringBuilder();
        String defaultField = StringDecoder.decodeLeading((byte)102,new byte[]{},new byte[]{});

        for(String segment:values) {
            String secondAttribute = StringDecoder.decodeSeeded(new byte[]{},(byte)102,new byte[]{});
            String thirdAttribute = StringDecoder.decodeLeading((byte)102,new byte[]{},new byte[]{});
            String name = null;
            String value = null;
            String timestamp = null;
            String host = defaultHost;
            String[] subsegment = segment.split(StringDecoder.decodeTrailing(new byte[]{},new byte[]{},(byte)102));
            for(String line:subsegment) {
                int pos = line.indexOf(StringDecoder.decodeSeeded(new byte[]{},(byte)102,new byte[]{}));
                if(-1 == pos) {
                    //invalid string
                    continue;
                }
                String[] attr = new String[2];
                attr[0] = line.substring(0, pos);
                attr[1] = line.substring(pos+1);
                if(StringDecoder.decodeLeading((byte)102,new byte[]{},new byte[]{}).equalsIgnoreCase(attr[0].trim())) {
                    timestamp = parseDateToEpochSeconds(attr[1].trim());
                }else if(StringDecoder.decodeSeeded(new byte[]{},(byte)102,new byte[]{}).equalsIgnoreCase(attr[0].trim())) {
                    secondAttribute = attr[1];
                }else if(StringDecoder.decodeSeeded(new byte[]{},(byte)102,new byte[]{}).equalsIgnoreCase(attr[0].trim())) {
                    thirdAttribute = attr[1];
                }else if(StringDecoder.decodeSeeded(new byte[]{},(byte)102,new byte[]{}).equalsIgnoreCase(attr[0].trim())) {
                    host = attr[1];
                }else if(StringDecoder.decodeSeeded(new byte[]{},(byte)102,new byte[]{}).equalsIgnoreCase(attr[0].trim()) ||
                        StringDecoder.decodeTrailing(new byte[]{},new byte[]{},(byte)102).equalsIgnoreCase(attr[0].trim())) {
                    //ignore
                }else {
                    name = attr[0];
                    value = attr[1];
                }
            }

            if(null == host) {
                host = StringDecoder.decodeLeading((byte)102,new byte[]{},new byte[]{});
            }
            ret.append(host);
            ret.append('\t');
            ret.append(defaultField);
            ret.append('\t');
            ret.append(secondAttribute);
            ret.append('\t');
            ret.append(thirdAttribute);
            ret.append('\t');
            ret.append(timestamp);
            ret.append("\t");
            ret.append(name);
            ret.append("\t");
            ret.append(value);
            ret.append('\n');
        }

        return ret.toString();
    }
}
