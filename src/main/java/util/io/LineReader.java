package util.io;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

/**
 * Reads LF-terminated lines from a file stream. A CR just before the LF is dropped. All reads and
 * close lock on the stream.
 */
public final class  LineReader implements Closeable {
    public byte[] buffer;
    public final FileInputStream inputStream;
    public final Charset charset;
    public int pos;
    public int limit;

    public LineReader(FileInputStream inputStream, Charset charset) {
        // throw null raises NullPointerException, so a null charset fails before the encoding
        // check.
        if (charset == null)
            throw null;
        if (!charset.equals(java.nio.charset.StandardCharsets.US_ASCII)) {
            throw new IllegalArgumentException("Unsupported encoding");
        }
        this.inputStream = inputStream;
        this.charset = charset;
        this.buffer = new byte[8192];
    }

    public String readLine() throws IOException {
        synchronized (inputStream) {
            // Read more data if we are at the end of the buffered data.
            if (buffer == null)  throw new IOException("LineReader is closed");
            if (pos >= limit) {
                int read = inputStream.read(buffer, 0, buffer.length);
                // A line ends only at LF. End of stream throws EOFException, even if unterminated
                // bytes are pending.
                if (read == -1) throw new EOFException();
                pos = 0;
                limit = read;
            }
            // Try to find LF in the buffered data and return the line if successful.
            for (int i = pos; i != limit; ++i) {
                if (buffer[i] == '\n') {
                    // The i != pos guard keeps the CR check from reading before the line start.
                    // Example: "ab\r\n" at pos 0 gives lineEnd 2 and returns "ab".
                    int lineEnd = (i != pos && buffer[i - 1] == '\r') ? i - 1 : i;
                    byte[] sub = new byte[lineEnd - pos];
                    System.arraycopy(buffer, pos, sub, 0, lineEnd - pos);
                    String res = new String(sub, charset.name());
                    pos = i + 1;
                    return res;
                }
            }
            // Let's anticipate up to 80 characters on top of those already read.
            ByteArrayOutputStream out = new ByteArrayOutputStream(limit - pos + 80) {
                @Override public String toString() {
                    // The CR is stripped here because it may close one buffer while the LF opens
                    // the next.
                    int length = (count > 0 && buf[count - 1] == '\r') ? count - 1 : count;
                    try {
                        return new String(buf, 0, length, charset.name());
                    } catch (UnsupportedEncodingException e) {
                        throw new AssertionError(e); // Since we control the charset this will never happen.
                    }
                }
            };
            while (true) {
                out.write(buffer, pos, limit - pos);
                // Mark unfilled.
                limit = -1;
                // Read more data.
                int read = inputStream.read(buffer, 0, buffer.length);
                if (read == -1) throw new EOFException();
                pos = 0;
                limit = read;
                // Try to find LF in the buffered data and return the line if successful.
                for (int i = pos; i != limit; ++i) {
                    byte c = buffer[i];
                    if (c == '\n') {
                        int lineEnd = i;
                        // When the LF is the first byte of the new buffer, there is nothing more
                        // to copy.
                        if (i != pos) out.write(buffer, pos, lineEnd - pos);
                        pos = i + 1;
                        return out.toString();
                    }
                }
            }
        }
    }

    @Override
    public void close() throws IOException {
        synchronized (inputStream) {
            // A null buffer marks the reader closed. A second close does nothing, and readLine
            // then throws IOException.
            if (buffer != null) {
                buffer = null;
                inputStream.close();
            }
        }
    }
}
