/*
 * Handles an image message from local file to uploaded resource and back to display urls. Before
 * upload, preProcessBeforeUpload copies the source file into the configured save folder, builds an
 * ImageContent with the copy's file uri and size and the source's dimensions, and serialises it;
 * setUploadUri later rewrites uri and size. Received images get mImage from handleContent. The url
 * getters pass the stored uri, plus width and height for thumbnails, to the ResourceUrlResolver
 * for this subBiz, and the getters give 0 or null when mImage is absent.
 */
package com.kwai.imsdk.msg;

import android.net.Uri;
import android.text.TextUtils;

import com.google.protobuf.nano.MessageNano;
import com.kwai.chat.components.mylogger.MyLog;
import com.kwai.chat.components.utils.FileUtils;

import androidx.annotation.NonNull;

import app.chat.core.FileMessage;
import app.chat.core.ImClient;
import app.chat.core.ResourceUrlResolver;
import app.chat.im.core.uri.ResourceUri;
import app.chat.core.client.data.MessageData;
import app.message.uri.KsUri;
import app.message.core.ImageSize;
import app.message.core.ImageSizeUtils;
import app.proto.message.content.ImageContent;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class ImageMsg extends FileMessage {
    public static final int MAX_SIZE = 1280;
    public static final int QUALITY = 85;
    public ImageContent mImage;
    public int mImageDownLoadStatus;

    public ImageMsg(int subBiz, String target, String uri) {
        this(subBiz, target, uri, null);
    }

    public ImageMsg(int subBiz, String target, String uri, byte[] content) {
        super(subBiz, target, uri, content);
        setMsgType(1);
    }

    /**
     * Ensures dir is a usable directory: anything at that path that is not a directory is deleted
     * first, then the folders are created. It throws IllegalStateException only when the path is
     * still not a directory and mkdirs fails.
     */
    private void checkAndCreateSaveFolder(@NonNull File dir) {
        if (dir != null) {
            if (!dir.isDirectory()) {
                dir.delete();
            }
            if ((!dir.exists() || !dir.isDirectory()) && !dir.mkdirs()) {
                throw new IllegalStateException("Permission Denied: cannot operate file.");
            }
        }
    }

    // Copies the source image into the configured save folder.
    private File getCompressedImage(String path) {
        // requireConfig supplies the save folder path, and the folder is created before the copy
        // so that copyFile has a target.
        String parent = ImClient.getDefault().requireConfig().filePath;
        checkAndCreateSaveFolder(new File(parent));
        // The copy keeps the source file's name, behind a unique prefix, inside the save folder.
        File compressedFile = new File(parent, UUID.randomUUID() + "_" + new File(path).getName());
        FileUtils.copyFile(new File(path), compressedFile);
        return compressedFile;
    }

    public int getHeight() {
        return this.mImage != null ? this.mImage.height : 0;
    }

    public ImageContent getImage() {
        return this.mImage;
    }

    public int getImageDownLoadStatus() {
        return this.mImageDownLoadStatus;
    }

    @Override
    public List<String> getOriginUrl() {
        String url = getUploadUri();
        // Only uris recognised by KsUri resolve to origin urls; any other uri gives an empty list.
        if (!KsUri.isKsUri(url)) {
            return Collections.emptyList();
        }
        return ResourceUrlResolver.getInstance(getSubBiz()).resolveUrls(new ResourceUri(url));
    }

    @Override
    public String getName() {
        return "imsdk_image_msg";
    }

    @Override
    public String getSummary() {
        return ImClient.findClient(getSubBiz()).getMessageKey(this);
    }

    public List<String> getThumbnailUrl() {
        String url = getUploadUri();
        // Any non-empty uri is resolved, sized by the stored width and height.
        if (TextUtils.isEmpty(url)) {
            return Collections.emptyList();
        }
        return ResourceUrlResolver.getInstance(getSubBiz()).resolveUrls(new ResourceUri(url, getWidth(), getHeight()));
    }

    @Override
    public String getUploadUri() {
        return this.mImage != null ? this.mImage.uri : null;
    }

    public int getWidth() {
        return this.mImage != null ? this.mImage.width : 0;
    }

    @Override
    public void handleContent(byte[] contentBytes) {
        try {
            this.mImage = ImageContent.parseFrom(contentBytes);
        } catch (Exception e) {
            MyLog.e(e);
        }
    }

    @Override
    public synchronized void preProcessBeforeUpload() {
        super.preProcessBeforeUpload();
        // The copy, not the source, becomes the uploaded file; dimensions are still read from the
        // source path, since the copy holds the same bytes.
        File compressedImage = getCompressedImage(this.mUploadFileName);
        if (compressedImage != null) {
            setUploadUri(compressedImage.getAbsolutePath(), compressedImage.length());
            this.mImage = new ImageContent();
            this.mImage.uri = Uri.fromFile(compressedImage).toString();
            this.mImage.size = compressedImage.length();
            ImageSize info = ImageSizeUtils.getImageSize(this.mUploadFileName);
            // If the size cannot be read, width and height stay at the protobuf default of 0.
            if (info != null) {
                this.mImage.width = info.width;
                this.mImage.height = info.height;
            }
            setContentBytes(MessageNano.toByteArray(this.mImage));
        }
    }

    public void setImageDownLoadStatus(int imageDownLoadStatus) {
        this.mImageDownLoadStatus = imageDownLoadStatus;
    }

    @Override
    public synchronized void setUploadUri(String uri, long size) {
        // Has no effect before mImage exists; afterwards it updates the protobuf and reserialises
        // it so the content bytes match.
        if (this.mImage != null) {
            this.mImage.uri = uri;
            this.mImage.size = size;
            setContentBytes(MessageNano.toByteArray(this.mImage));
        }
    }

    /**
     * Builds the content up front from a Uri and caller-given dimensions; an empty uri string
     * leaves the uri unset.
     */
    public ImageMsg(int subBiz, String target, @NonNull Uri uploadFileUri, int width, int height, byte[] content) {
        this(subBiz, target, uploadFileUri.toString(), content);
        if (this.mImage == null) {
            this.mImage = new ImageContent();
        }
        if (!(uploadFileUri == null || TextUtils.isEmpty(uploadFileUri.toString()))) {
            this.mImage.uri = uploadFileUri.toString();
        }
        this.mImage.width = width;
        this.mImage.height = height;
        setContentBytes(MessageNano.toByteArray(this.mImage));
    }

    public ImageMsg(int subBiz, String target, String uploadFileName, int width, int height, byte[] content) {
        this(subBiz, target, uploadFileName, content);
        // The file name string is stored as the uri exactly as given, without converting it to a
        // file uri.
        this.mImage = new ImageContent();
        this.mImage.uri = uploadFileName;
        this.mImage.width = width;
        this.mImage.height = height;
        setContentBytes(MessageNano.toByteArray(this.mImage));
    }

    public ImageMsg(MessageData data) {
        super(data);
    }
}
