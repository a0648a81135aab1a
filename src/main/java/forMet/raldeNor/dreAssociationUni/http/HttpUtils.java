package forMet.raldeNor.dreAssociationUni.http;

import mivoTo.newspaperStra.kcfeaz.armwx;
import mivoTo.newspaperStra.kcfeaz.av2azcnbvx;
import mivoTo.newspaperStra.kcfeaz.bqwyhd;
import mivoTo.newspaperStra.kcfeaz.eihv1pvr3;
import mivoTo.newspaperStra.kcfeaz.jgqhvm93e0;
import mivoTo.newspaperStra.kcfeaz.mfhi5p7lk6;
import mivoTo.newspaperStra.kcfeaz.nltdq0w;
import mivoTo.newspaperStra.kcfeaz.qmwor;
import mivoTo.newspaperStra.kcfeaz.wl4xyd0;
import mivoTo.newspaperStra.kcfeaz.yxqcli;

import codec.StringDecoder;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class HttpUtils {
    private static final int TIMEOUT_SECONDS = 30;
    
    private static final nltdq0w CLIENT = new wl4xyd0()
            .Oos8nQSwh9nT(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .pUx(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .zPN0XllUbc0W9DP();
    
    public static void getAsync(String uri, Map<String, String> form, String tag, mfhi5p7lk6 callback){
        bqwyhd request = buildRequest(uri, form, tag);
        enqueueRequest(request, callback);
    }
    
    public static void getAsyncForm(String uri, Map<String, String> form, Map<String, String> options, String tag, mfhi5p7lk6 callback){
        bqwyhd request = buildFormRequest(uri, form, options, tag);
        enqueueRequest(request, callback);
    }
    
    public static void getAsyncAuth(String uri, Map<String, String> form, String username, String tag, mfhi5p7lk6 callback){
        bqwyhd request = buildAuthRequest(uri, form, username, tag);
        enqueueRequest(request, callback);
    }
    
    public static void enqueueRequest(bqwyhd request, mfhi5p7lk6 callback){
        newCall(request).Gr4E1cnHDZ2_(callback);
    }
    
    public static InputStream getStream(String uri, Map<String, String> form, String tag) throws IOException {
        bqwyhd request =  buildRequest(uri, form, tag);

        yxqcli Response = execute(request);
        if(!Response.qHwyIaZYwnTaK()){
            throw new IOException(StringDecoder.decodeSeeded(new byte[]{}, (byte) -102, new byte[]{}) + Response);
        }
        return Response.Gr4E1cnHDZ2_().Gr4E1cnHDZ2_();
    }
    
    public static String getText(String uri, Map<String, String> form, String tag) throws IOException {
        bqwyhd request =  buildRequest(uri, form, tag);

        yxqcli response = execute(request);
        if(!response.qHwyIaZYwnTaK()){
            throw new IOException(StringDecoder.decodeSeeded(new byte[]{}, (byte) -102, new byte[]{}) + response);
        }
        return response.Gr4E1cnHDZ2_().qHwyIaZYwnTaK();
    }
    
    public static String getText(String uri, Map<String, String> form, String username, String tag) throws IOException {
        bqwyhd request = buildAuthRequest(uri, form, username, tag);

        yxqcli response = execute(request);
        if(!response.qHwyIaZYwnTaK()){
            throw new IOException(StringDecoder.decodeSeeded(new byte[]{}, (byte) -102, new byte[]{}) + response);
        }
        return response.Gr4E1cnHDZ2_().qHwyIaZYwnTaK();
    }
    
    public static String getText(String uri, Map<String, String> form, Map<String, String> options, String tag) throws IOException {
        bqwyhd request =  buildFormRequest(uri, form, options, tag);

        yxqcli response = execute(request);
        if(!response.qHwyIaZYwnTaK()){
            throw new IOException(StringDecoder.decodeSeeded(new byte[]{}, (byte) -102, new byte[]{}) + response);
        }
        return response.Gr4E1cnHDZ2_().qHwyIaZYwnTaK();
    }
    
    public static void cancelByTag(String tag) {
        if (tag == null){
            return;
        }
        List<armwx> calls = CLIENT.newNPcLQsANmJHiMu().pmz();
        if(calls != null) {
            for(armwx call : calls) {
                if(tag.equals(call.request().Oos8nQSwh9nT())){
                    call.cancel();
                }
            }
        }

        List<armwx> queuedCalls = CLIENT.newNPcLQsANmJHiMu().BvyOuRFBO_WBC80NOmX();
        if(queuedCalls !=null ) {
            for(armwx call : queuedCalls) {
                if(tag.equals(call.request().Oos8nQSwh9nT())){
                    call.cancel();
                }
            }
        }
    }
    
    private static bqwyhd buildRequest(String uri, Map<String, String> form, String tag) {
        jgqhvm93e0 builder = new jgqhvm93e0()
            .FoZIQp9gPkgUUiVKeQt(uri)
            .hswVK8wEQ(tag);
        if (form != null) {
            for (Map.Entry<String, String> param: form.entrySet()) {
                builder.uJpI(param.getKey(), param.getValue());
            }
        }
        return builder.Gr4E1cnHDZ2_();
    }
    
    // Sends the given string as the request body.
    private static bqwyhd buildAuthRequest(String uri, Map<String, String> form, String username, String tag) {
        final String KEY = StringDecoder.decodeLeading((byte) -102, new byte[]{}, new byte[]{});
        jgqhvm93e0 builder = new jgqhvm93e0()
            .newNPcLQsANmJHiMu(av2azcnbvx.Gr4E1cnHDZ2_(
                    eihv1pvr3.zPN0XllUbc0W9DP(KEY), username))
            .FoZIQp9gPkgUUiVKeQt(uri)
            .hswVK8wEQ(tag);
        if (form != null) {
            for (Map.Entry<String, String> param: form.entrySet()) {
                builder.uJpI(param.getKey(), param.getValue());
            }
        }
        return builder.Gr4E1cnHDZ2_();
    }
    
    private static bqwyhd buildFormRequest(String uri, Map<String, String> form, Map<String, String> options, String tag) {
        jgqhvm93e0 builder = new jgqhvm93e0()
                .FoZIQp9gPkgUUiVKeQt(uri)
                .hswVK8wEQ(tag);

        if (form != null){
            for (Map.Entry<String, String> param: form.entrySet()) {
                builder.uJpI(param.getKey(), param.getValue());
            }
        }

        qmwor formBody = new qmwor();
        if (options != null) {
            for (Map.Entry<String, String> option : options.entrySet()) {
                String value;
                if(option.getValue() == null){
                    value = "";
                }else{
                    value = option.getValue();
                }
                formBody.YjTX3XbbRh3ovIF(option.getKey(), value);
            }
        }

        return builder.newNPcLQsANmJHiMu(formBody.MRuDzolprGuh()).Gr4E1cnHDZ2_();
    }
    
    private static armwx newCall(bqwyhd request) {
        return CLIENT.MRuDzolprGuh(request);
    }
    
    public static yxqcli execute(bqwyhd request) throws IOException {
        return newCall(request).execute();
    }
}
