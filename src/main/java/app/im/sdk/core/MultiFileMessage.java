package app.im.sdk.core;

import app.chat.core.FileMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A message that uploads several local files before it is sent (e.g. an image with its cover).
 * Each file is keyed by its path; the upload hands back a remote url per path.
 */
public abstract class MultiFileMessage extends FileMessage {
    /** The files to upload, by path, in the order they were added. */
    protected final Map<String, File> mUploadFiles = new LinkedHashMap<>();
    /** The remote url each uploaded path got. */
    protected final Map<String, String> mUploadedUrls = new LinkedHashMap<>();

    public MultiFileMessage(int targetType, String target, String uploadFileName, byte[] content) {
        super(targetType, target, uploadFileName, content);
    }

    /** The files still to be uploaded, keyed by path. */
    public Map<String, File> getUploadFiles() {
        return Collections.unmodifiableMap(mUploadFiles);
    }

    /** Records that the file at path was uploaded to remoteUrl (size bytes). */
    public synchronized void uploadFinished(String path, String remoteUrl, long size) {
        mUploadedUrls.put(path, remoteUrl);
    }

    /** The remote urls of the uploaded files, in the order the files were added. */
    @Override
    public List<String> getOriginUrl() {
        List<String> urls = new ArrayList<>(super.getOriginUrl());
        for (String path : mUploadFiles.keySet()) {
            String url = mUploadedUrls.get(path);
            if (url != null && !url.isEmpty() && !urls.contains(url)) {
                urls.add(url);
            }
        }
        return urls;
    }
}
