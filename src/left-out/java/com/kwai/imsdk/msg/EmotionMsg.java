/*
 * Carries an emoticon as a chat message. The sending constructor copies a ResourceInfo into an
 * EmoticonContent protobuf, serialises it as the message's content bytes and sets the message
 * type. handleContent rebuilds mEmoticon from content bytes, and getSummary and the getters read
 * that same mEmoticon. mImageDownLoadStatus is a plain value kept for callers, with no logic of
 * its own here.
 */
package com.kwai.imsdk.msg;

import android.text.TextUtils;

import com.google.protobuf.nano.MessageNano;

import app.chat.core.ImClient;
import app.chat.core.client.data.MessageData;
import model.resource.ResourceInfo;
import app.proto.message.content.EmoticonContent;

public class EmotionMsg extends KwaiMsg {
    public EmoticonContent mEmoticon;
    public int mImageDownLoadStatus;

    public EmotionMsg(int subBiz, String target, ResourceInfo resourceInfo) {
        super(subBiz, target);
        this.mEmoticon = new EmoticonContent();
        this.mEmoticon.dependencies = resourceInfo.dependencies;
        // A null or empty name, md5 or url becomes an empty string, so these three fields are
        // never null in the serialised content; dependencies, flags, version and size are assigned
        // as they are.
        this.mEmoticon.name = TextUtils.isEmpty(resourceInfo.name) ? "" : resourceInfo.name;
        this.mEmoticon.flags = resourceInfo.flags;
        this.mEmoticon.version = resourceInfo.version;
        this.mEmoticon.md5 = TextUtils.isEmpty(resourceInfo.md5) ? "" : resourceInfo.md5;
        this.mEmoticon.url = TextUtils.isEmpty(resourceInfo.url) ? "" : resourceInfo.url;
        this.mEmoticon.size = resourceInfo.size;
        this.mEmoticon.resources = transCode(resourceInfo.resources);
        // Serialisation happens only after every field is set; later changes to mEmoticon do not
        // reach the content bytes unless setContentBytes is called again.
        setContentBytes(MessageNano.toByteArray(this.mEmoticon));
        setMsgType(5);
    }

    /**
     * Maps each resource file to an EmoticonCode at the same index, turning a null or empty name
     * into an empty string. A null or empty array yields null rather than an empty array, so the
     * emoticon's resources field stays unset.
     */
    public static EmoticonContent.EmoticonCode[] transCode(ResourceInfo.ResourceFile[] resourceFiles) {
        if (resourceFiles == null || resourceFiles.length == 0) {
            return null;
        }
        EmoticonContent.EmoticonCode[] emoticonCodes = new EmoticonContent.EmoticonCode[resourceFiles.length];
        for (int i = 0; i < resourceFiles.length; i++) {
            ResourceInfo.ResourceFile resourceFile = resourceFiles[i];
            EmoticonContent.EmoticonCode emoticonCode = new EmoticonContent.EmoticonCode();
            emoticonCode.name = TextUtils.isEmpty(resourceFile.name) ? "" : resourceFile.name;
            emoticonCode.values = resourceFile.values;
            emoticonCodes[i] = emoticonCode;
        }
        return emoticonCodes;
    }

    @Override
    public String getName() {
        return "imsdk_emotion_msg";
    }

    public int getImageDownLoadStatus() {
        return this.mImageDownLoadStatus;
    }

    @Override
    public String getSummary() {
        // With no url the summary is the client's message key for this message; otherwise it is
        // the url in square brackets, e.g. url "a.gif" gives "[a.gif]".
        return TextUtils.isEmpty(this.mEmoticon.url) ? ImClient.findClient(getSubBiz()).getMessageKey(this) : "[" + this.mEmoticon.url + "]";
    }

    public EmoticonContent getmEmoticon() {
        return this.mEmoticon;
    }

    @Override
    public void handleContent(byte[] contentBytes) {
        try {
            // On a parse failure the exception is printed and mEmoticon keeps its previous value.
            this.mEmoticon = EmoticonContent.parseFrom(contentBytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setImageDownLoadStatus(int imageDownLoadStatus) {
        this.mImageDownLoadStatus = imageDownLoadStatus;
    }

    public EmotionMsg(MessageData data) {
        super(data);
    }
}
