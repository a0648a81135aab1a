/*
 * Assembles a multipart request body in memory and serves it as an Apache HttpClient entity. The
 * constructor picks a random 30-character boundary. Each addPart call first runs writeBoundary,
 * which writes the opening boundary line once, then appends the part's headers and data to one
 * shared buffer. writeEnd appends the closing text once, and getContentLength calls it, so every
 * part must be added before the length is read.
 */
package forMet.eaAccuracyPleasant.net.http;

import android.annotation.SuppressLint;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.logging.FileUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Random;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.message.BasicHeader;

@SuppressLint("NamingConventionWarning")
final class MultipartBody implements HttpEntity {

    /**
     * Pool of characters the boundary is drawn from; the constructor indexes it with
     * Random.nextInt(length), so every index is in range.
     */
    private static final char[] BOUNDARY_CHARS = StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 28).toCharArray();

    /**
     * Holds the whole body as it grows; nothing ever clears it, so each added part stays in the
     * output.
     */
    ByteArrayOutputStream buffer;
    /**
     * Set by writeEnd so the closing text is appended at most once, even when getContentLength is
     * called repeatedly.
     */
    boolean closed;
    boolean headerWritten;

    private String boundary = null;

    public MultipartBody() {
        closed = false;
        headerWritten = false;
        buffer = new ByteArrayOutputStream();

        StringBuffer sb = new StringBuffer();
        Random rand = new Random();
        for (int i = 0; i < 30; ++i) {
            sb.append(BOUNDARY_CHARS[rand.nextInt(BOUNDARY_CHARS.length)]);
        }
        boundary = sb.toString();
    }

    /**
     * Writes a named value part followed by the boundary.
     */
    public void addPart(String name, String value) {
        writeBoundary();

        try {
            // The part's header text is the decoded prefix, the field name and the decoded suffix;
            // getBytes uses the platform default charset.
            buffer.write((StringDecoder.decodeSeeded(new byte[]{}, (byte) 28, new byte[]{}) + name + StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 28)).getBytes());
            buffer.write(value.getBytes());
            // A plain value part is always followed by a boundary line, unlike file parts, which
            // omit it when isLast is true.
            buffer.write((StringDecoder.decodeSeeded(new byte[]{}, (byte) 28, new byte[]{}) + boundary + "\r\n").getBytes());
        } catch (IOException e) {
            // never happen
        }
    }

    public void addPart(String name, String filename, InputStream is, boolean isLast) {
        addPart(name, filename, is, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 28), isLast);
    }

    public void addPart(String name, String filename, InputStream is, String type, boolean isLast) {
        writeBoundary();

        try {
            int n;

            String contenttype = StringDecoder.decodeLeading((byte) 28, new byte[]{}, new byte[]{}) + type + "\r\n";

            buffer.write((StringDecoder.decodeSeeded(new byte[]{}, (byte) 28, new byte[]{}) + name + StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 28) + filename + StringDecoder.decodeSeeded(new byte[]{}, (byte) 28, new byte[]{})).getBytes());
            buffer.write(contenttype.getBytes());
            buffer.write(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 28).getBytes());

            byte[] tmp = new byte[4096];
            // Copies the stream in chunks of up to 4096 bytes until read returns -1 at end of
            // stream.
            while (-1 != (n = is.read(tmp))) {
                buffer.write(tmp, 0, n);
            }

            // No boundary is written here for the last part; writeEnd supplies the closing text
            // instead.
            if (!isLast) {
                buffer.write((StringDecoder.decodeSeeded(new byte[]{}, (byte) 28, new byte[]{}) + boundary + "\r\n").getBytes());
            }

            buffer.flush();

        } catch (IOException e) {
            throw new RuntimeException(e);
        } finally {
            // The stream is closed whether or not copying fails, so the caller hands ownership of
            // it to this method.
            FileUtils.closeQuietly(is);
        }
    }

    public void addPart(String name, File file, boolean isLast) {
        try {
            // The opened stream is closed by the five-argument overload; a missing file surfaces
            // as an unchecked RuntimeException.
            addPart(name, file.getName(), new FileInputStream(file), isLast);
        } catch (FileNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public boolean isRepeatable() {
        return false;
    }

    public void writeEnd() {
        if (true == this.closed) {
            return;
        }

        try {
            buffer.write((StringDecoder.decodeSeeded(new byte[]{}, (byte) 28, new byte[]{}) + boundary + StringDecoder.decodeLeading((byte) 28, new byte[]{}, new byte[]{})).getBytes());

        } catch (IOException e) {
            // never happen
        }

        this.closed = true;
    }

    @Override
    public InputStream getContent() throws IOException, UnsupportedOperationException {
        return new ByteArrayInputStream(buffer.toByteArray());
    }

    @Override
    public Header getContentEncoding() {
        return null;
    }

    @Override
    public long getContentLength() {
        // Appends the closing text first so the reported length matches the bytes that writeTo
        // sends afterwards.
        writeEnd();

        return buffer.toByteArray().length;
    }

    @Override
    public Header getContentType() {
        return new BasicHeader(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 28), StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 28) + boundary);
    }

    @Override
    public boolean isChunked() {
        return false;
    }

    @Override
    public boolean isStreaming() {
        return false;
    }

    public void writeBoundary() {
        if (!this.headerWritten) {
            try {
                buffer.write((StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 28) + boundary + "\r\n").getBytes());
            } catch (IOException e) {
                // never happen
            }
        }

        this.headerWritten = true;
    }

    @Override
    public void consumeContent() throws IOException, UnsupportedOperationException {
        // isStreaming always returns false, so this never throws and nothing is released.
        if (true == isStreaming()) {
            throw new UnsupportedOperationException(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 28));
        }
    }

    @Override
    public void writeTo(OutputStream os) throws IOException {
        // Writes whatever the buffer holds now and does not call writeEnd, so the closing text is
        // present only if writeEnd or getContentLength ran before.
        os.write(buffer.toByteArray());
    }

}
