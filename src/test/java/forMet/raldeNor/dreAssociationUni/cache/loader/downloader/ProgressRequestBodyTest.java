/*
 * Checks that ProgressRequestBody writes its wrapped OkHttp body through unchanged and reports
 * progress as written/length. It also checks what happens when the same body is written twice, as
 * OkHttp does on a retry.
 */
package forMet.raldeNor.dreAssociationUni.cache.loader.downloader;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProgressRequestBodyTest {

    // OkHttp writes a body again on a retry or a redirect, each time to a new sink.
    @Test
    public void eachWriteGoesWholeToItsOwnSinkWithItsOwnProgress() throws Exception {
        List<String> progress = new ArrayList<>();
        ProgressRequestBody body = new ProgressRequestBody(
                RequestBody.create("abc", MediaType.parse("text/plain")),
                (written, length) -> progress.add(written + "/" + length));
        Buffer first = new Buffer();
        Buffer second = new Buffer();

        // Two writes go to two separate buffers; each report reads 3/3 rather than going on to
        // 6/3, which shows the count starts again on each write.
        body.writeTo(first);
        body.writeTo(second);

        assertEquals("abc", first.readUtf8());
        assertEquals("abc", second.readUtf8());
        assertEquals("[3/3, 3/3]", progress.toString());
    }
}
