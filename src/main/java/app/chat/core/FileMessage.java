package app.chat.core;

import com.kwai.imsdk.msg.KwaiMsg;

import java.util.ArrayList;
import java.util.List;

/**
 * A message whose content is a local file that is uploaded before the message is sent (file,
 * image, audio). Subclasses build their content from the upload file and the uri it gets.
 */
public abstract class FileMessage extends KwaiMsg {
    /** The local file to upload. */
    public String mUploadFileName;

    public FileMessage(int targetType, String target, String uploadFileName, byte[] content) {
        super(targetType, target);
        this.mUploadFileName = uploadFileName;
        if (content != null) {
            setContentBytes(content);
        }
    }

    /** A file message read back from the store. */
    public FileMessage(app.chat.core.client.data.MessageData data) {
        super(data);
    }

    public String getUploadFile() {
        return mUploadFileName;
    }

    /** The uri of the uploaded file, once the upload has given one. */
    public abstract String getUploadUri();

    /** Called with the uploaded file's uri and size. */
    public abstract void setUploadUri(String uri, long size);

    /** The urls the file can be read from; empty until uploaded. */
    public List<String> getOriginUrl() {
        List<String> urls = new ArrayList<>();
        String uri = getUploadUri();
        if (uri != null && !uri.isEmpty()) {
            urls.add(uri);
        }
        return urls;
    }

    /** Prepares the content before the upload starts; subclasses add their content. */
    public synchronized void preProcessBeforeUpload() {
    }
}
