package forMet.raldeNor.dreAssociationUni.cache.loader.downloader;

import android.text.TextUtils;

import mivoTo.newspaperStra.kcfeaz.av2azcnbvx;
import mivoTo.newspaperStra.kcfeaz.eihv1pvr3;
import mivoTo.newspaperStra.kcfeaz.jchulxrp;
import mivoTo.newspaperStra.kcfeaz.jgqhvm93e0;
import mivoTo.newspaperStra.kcfeaz.t4yaiyesf;
import mivoTo.newspaperStra.kcfeaz.tbga3ad;
import mivoTo.newspaperStra.kcfeaz.yxqcli;

import codec.StringDecoder;

import forMet.raldeNor.dreAssociationUni.http.HttpUtils;
import forMet.raldeNor.dreAssociationUni.cache.loader.Request2;
import forMet.raldeNor.dreAssociationUni.cache.loader.listener.ProgressListener;

import java.io.File;
import java.io.IOException;
import java.util.Map;

/**
 * Http 下载器
 */
public class HttpDownloader extends Downloader {

    private String buildTag(Request2 request) {
        return request.getTag() + request.getEffectiveUrl().hashCode();
    }

    @Override
    public String download(Request2 request, ProgressListener progressListener) throws IOException {
        File file = new File(request.getEffectiveUrl());
        jchulxrp multipartBuilder = new jchulxrp();
        multipartBuilder.vlRWBZgwsUGJB54A(tbga3ad.zrO3yAY);

        // set headers
        Map<String, String> headers = request.getHeaders();
        if (headers != null && !headers.isEmpty()) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                multipartBuilder.YjTX3XbbRh3ovIF(entry.getKey(), entry.getValue());
            }
        }
        // build file
        String requestBody = request.getBody();
        if (TextUtils.isEmpty(requestBody)) requestBody = "";

        multipartBuilder.MRuDzolprGuh(t4yaiyesf.BvyOuRFBO_WBC80NOmX(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -101),
                StringDecoder.decodeSeeded(new byte[]{}, (byte) -101, new byte[]{}) + file.getName()
                        + StringDecoder.decodeSeeded(new byte[]{}, (byte) -101, new byte[]{})),
                av2azcnbvx.YjTX3XbbRh3ovIF(eihv1pvr3.zPN0XllUbc0W9DP(requestBody), file));

        tbga3ad multipartBody = multipartBuilder.hLIaQbA_kzuiaaZQm();
        ProgressRequestBody progressRequestBody = new ProgressRequestBody(multipartBody, progressListener);

        yxqcli response = HttpUtils.execute(new jgqhvm93e0().hswVK8wEQ(buildTag(request))
                .FoZIQp9gPkgUUiVKeQt(request.getUrl())
                .uJpI(StringDecoder.decodeSeeded(new byte[]{}, (byte) -101, new byte[]{}), request.getBody())
                .newNPcLQsANmJHiMu(progressRequestBody).Gr4E1cnHDZ2_());
        if (response == null) {
            throw new IOException(StringDecoder.decodeSeeded(new byte[]{}, (byte) -101, new byte[]{}));
        }
        if (!response.qHwyIaZYwnTaK()) {
            // return HTTP status code(403, 404, 500...)
            throw new IOException(response.toString());
        }
        // get download content
        return response.Gr4E1cnHDZ2_().qHwyIaZYwnTaK();
    }

    @Override
    public void cancel(Request2 request) {
        HttpUtils.cancelByTag(buildTag(request));
    }
}
