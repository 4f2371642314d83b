/*
 * Gives the file's current length as the body size and the given media type as the content type.
 * writeTo copies the file into the sink through one 8192-byte buffer and reports progress after
 * each chunk it reads.
 */
package app.message.core;

import com.kwai.imsdk.internal.UploadManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * The body of a file upload: streams the file and tells the upload callback the share written so
 * far (0..1) as it goes.
 */
public class SuggestionViewModel extends RequestBody {

    private static final int BUFFER_SIZE = 8192;

    public final MediaType mediaType;
    public final File file;
    public final UploadManager.UploadCallback callback;

    public SuggestionViewModel(MediaType mediaType, File file, UploadManager.UploadCallback callback) {
        this.mediaType = mediaType;
        this.file = file;
        this.callback = callback;
    }

    @Override
    public MediaType contentType() {
        return mediaType;
    }

    @Override
    public long contentLength() {
        return file.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // An empty file has length 0, and the total > 0 check below then sends no progress.
        long total = contentLength();
        long written = 0;
        byte[] buffer = new byte[BUFFER_SIZE];
        // try-with-resources closes the file stream even when a sink write throws.
        try (InputStream in = new FileInputStream(file)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                sink.write(buffer, 0, read);
                written += read;
                if (callback != null && total > 0) {
                    // Example: a 20000-byte file read in full buffers reports 0.4096 after 8192
                    // bytes, 0.8192 after 16384 bytes, and 1.0 after the last 3616 bytes.
                    callback.onProgress((float) written / total);
                }
            }
        }
    }
}
