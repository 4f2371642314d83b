/*
 * Represents a generic file sent as a message. The upload file name and a display name are held
 * until preProcessBeforeUpload builds a FileContent protobuf that points at the local file and
 * stores its bytes; setUploadUri then replaces uri and size after upload. Received messages get
 * mFile through handleContent, and the Uri constructor builds the protobuf at once instead.
 * getDisplayName prefers the protobuf name over the local one.
 */
package com.kwai.imsdk.msg;

import android.net.Uri;
import android.text.TextUtils;

import com.google.protobuf.nano.MessageNano;
import com.kwai.chat.components.mylogger.MyLog;

import androidx.annotation.NonNull;

import app.chat.core.FileMessage;
import app.chat.core.ImClient;
import app.chat.core.client.data.MessageData;
import app.proto.message.content.FileContent;

import java.io.File;

public class FileMsg extends FileMessage {
    public FileContent mFile;
    public String mName;

    public FileMsg(int subBiz, String target, String uploadFileName, String name) {
        this(subBiz, target, uploadFileName, name, null);
    }

    @Override
    public String getName() {
        return "imsdk_file_msg";
    }

    public String getDisplayName() {
        return this.mFile != null ? this.mFile.name : this.mName;
    }

    @Override
    public String getSummary() {
        return ImClient.findClient(getSubBiz()).getMessageKey(this);
    }

    @Override
    public String getUploadUri() {
        return this.mFile != null ? this.mFile.uri : null;
    }

    @Override
    public void handleContent(byte[] contentBytes) {
        try {
            this.mFile = FileContent.parseFrom(contentBytes);
        } catch (Exception e) {
            MyLog.e(e);
        }
    }

    @Override
    public synchronized void preProcessBeforeUpload() {
        super.preProcessBeforeUpload();
        this.mFile = new FileContent();
        File file = new File(this.mUploadFileName);
        this.mFile.uri = Uri.fromFile(file).toString();
        FileContent fileContent = this.mFile;
        String str = this.mName;
        // Without a given name, the local file's name is used, e.g. /sdcard/docs/report.pdf gives
        // report.pdf.
        if (TextUtils.isEmpty(str)) {
            str = file.getName();
        }
        fileContent.name = str;
        setContentBytes(MessageNano.toByteArray(this.mFile));
    }

    @Override
    public synchronized void setUploadUri(String uri, long size) {
        // Ignored until mFile exists, so it has no effect before preProcessBeforeUpload or the Uri
        // constructor.
        if (this.mFile != null) {
            this.mFile.uri = uri;
            this.mFile.size = size;
            setContentBytes(MessageNano.toByteArray(this.mFile));
        }
    }

    public FileMsg(int subBiz, String target, @NonNull Uri uri, String name, byte[] content) {
        this(subBiz, target, uri.toString(), name, content);
        if (this.mFile == null) {
            this.mFile = new FileContent();
        }
        // An empty uri string leaves the uri unset, and a non-empty name overrides the name; the
        // protobuf is then serialised right away.
        if (!(uri == null || TextUtils.isEmpty(uri.toString()))) {
            this.mFile.uri = uri.toString();
        }
        if (!TextUtils.isEmpty(name)) {
            this.mFile.name = name;
        }
        setContentBytes(MessageNano.toByteArray(this.mFile));
    }

    public FileMsg(int subBiz, String target, String uploadFileName, String name, byte[] content) {
        super(subBiz, target, uploadFileName, content);
        this.mName = "";
        setMsgType(6);
        // A null name is stored as an empty string, so the isEmpty check in preProcessBeforeUpload
        // falls back to the file's name.
        this.mName = name != null ? name : "";
    }

    public FileMsg(MessageData data) {
        super(data);
        // Received messages start with an empty local name; getDisplayName uses mFile once content
        // is parsed.
        this.mName = "";
    }
}
