/*
 * Describes a voice message uploaded as a file. The upload file name, audio type and duration are
 * held in plain fields until preProcessBeforeUpload builds the AudioContent protobuf from the
 * local file and writes its bytes as content. setUploadUri later swaps in the uploaded uri and
 * size, and received messages get mAudio from handleContent. The getters prefer mAudio and fall
 * back to the plain fields when it is absent; the upload steps are synchronized on the message.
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
import app.chat.core.client.data.MessageData;
import app.proto.message.content.AudioContent;

import java.io.File;

public class AudioMsg extends FileMessage {
    public static final int MAX_DURATION = 60;
    public AudioContent mAudio;
    public int mDuration;
    public String mType;

    public AudioMsg(int subBiz, String target, String uploadFileName, String type, int duration, byte[] content) {
        super(subBiz, target, uploadFileName, content);
        this.mType = "";
        this.mDuration = -1;
        setMsgType(3);
        this.mType = type;
        this.mDuration = duration;
    }

    public int getAudioDuration() {
        // mAudio wins once it exists, so after handleContent or preProcessBeforeUpload the
        // duration comes from the protobuf.
        return this.mAudio != null ? this.mAudio.duration : this.mDuration;
    }

    public String getAudioType() {
        return this.mAudio != null ? this.mAudio.type : this.mType;
    }

    @Override
    public String getName() {
        return "imsdk_audio_msg";
    }

    @Override
    public String getSummary() {
        return ImClient.findClient(getSubBiz()).getMessageKey(this);
    }

    @Override
    public String getUploadUri() {
        return this.mAudio != null ? this.mAudio.uri : null;
    }

    @Override
    public void handleContent(byte[] contentBytes) {
        try {
            this.mAudio = AudioContent.parseFrom(contentBytes);
        } catch (Exception e) {
            MyLog.e(e);
        }
    }

    @Override
    public synchronized void preProcessBeforeUpload() {
        super.preProcessBeforeUpload();
        File file = new File(this.mUploadFileName);
        this.mAudio = new AudioContent();
        this.mAudio.uri = Uri.fromFile(file).toString();
        this.mAudio.duration = this.mDuration;
        AudioContent audioContent = this.mAudio;
        String str = this.mType;
        // With no given type, the extension that FileUtils.getFileExt takes from the upload file
        // name is used as the type.
        if (TextUtils.isEmpty(str)) {
            str = FileUtils.getFileExt(this.mUploadFileName);
        }
        audioContent.type = str;
        setContentBytes(MessageNano.toByteArray(this.mAudio));
    }

    @Override
    public synchronized void setUploadUri(String uri, long size) {
        // Does nothing before mAudio exists; once it exists, the protobuf is updated and
        // reserialised so the content bytes match.
        if (this.mAudio != null) {
            this.mAudio.uri = uri;
            this.mAudio.size = size;
            setContentBytes(MessageNano.toByteArray(this.mAudio));
        }
    }

    public AudioMsg(int subBiz, String target, String uploadFileName, String type, int duration) {
        this(subBiz, target, uploadFileName, type, duration, null);
    }

    public AudioMsg(MessageData data) {
        super(data);
        // A received message has no local type or duration, so these defaults are what the getters
        // return until content is parsed.
        this.mType = "";
        this.mDuration = -1;
    }

    /**
     * Fills mAudio up front from the uri, the duration and any non-empty type, then serialises it,
     * so content bytes exist as soon as the message is built.
     */
    public AudioMsg(int subBiz, String target, @NonNull Uri uploadFileUri, String type, int duration, byte[] content) {
        this(subBiz, target, uploadFileUri.toString(), type, duration, content);
        if (this.mAudio == null) {
            this.mAudio = new AudioContent();
        }
        if (uploadFileUri != null) {
            this.mAudio.uri = uploadFileUri.toString();
        }
        this.mAudio.duration = duration;
        if (!TextUtils.isEmpty(type)) {
            this.mAudio.type = type;
            this.mType = type;
        }
        this.mDuration = duration;
        setContentBytes(MessageNano.toByteArray(this.mAudio));
    }
}
