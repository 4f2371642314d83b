/*
 * Holds the read and max message sequence for one conversation target, plus a flag for whether the
 * read acknowledgement was sent. It is stored and restored as JSON. parseJSONString and
 * toJSONObject use the same five keys, so a toJSONString result passed to the String constructor
 * restores every field.
 */
package com.kwai.imsdk.internal.data;

import android.text.TextUtils;

import com.kwai.chat.components.mylogger.MyLog;

import app.message.model.JsonSerializable;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class MsgSeqInfo implements Serializable, JsonSerializable {

    /**
     * -1 marks an unknown sequence; parseJSONString uses the same default when a key is missing.
     */
    public long readSeq = -1;
    public long maxSeq = -1;
    public String target = "";
    public int targetType = -1;
    public boolean sendReadAckSuccess = true;

    public MsgSeqInfo() {
    }

    /**
     * The parse result is ignored here, so empty or invalid JSON leaves every field at its
     * default.
     */
    public MsgSeqInfo(String w) {
        parseJSONString(w);
    }

    public MsgSeqInfo(String target, int targetType) {
        this.target = target;
        this.targetType = targetType;
    }

    public MsgSeqInfo(long current, long max, String target, int targetType) {
        readSeq = current;
        maxSeq = max;
        this.target = target;
        this.targetType = targetType;
    }

    public long getMaxSeq() {
        return maxSeq;
    }

    public long getReadSeq() {
        return readSeq;
    }

    public String getTarget() {
        return target;
    }

    /**
     * Reads no field, so every instance counts as valid, including one whose sequences are still
     * -1.
     */
    public boolean isValid() {
        return true;
    }

    /**
     * Returns false and changes nothing for null, empty or invalid JSON. On valid JSON all five
     * fields are overwritten and missing keys take defaults; for example, {"maxSeq":5} gives
     * maxSeq 5, readSeq -1, an empty target, targetType -1 and the ack flag true.
     */
    public boolean parseJSONString(String w) {
        if (TextUtils.isEmpty(w)) {
            return false;
        }
        try {
            final JSONObject jsonObject = new JSONObject(w);
            readSeq = jsonObject.optLong("readSeq", -1);
            maxSeq = jsonObject.optLong("maxSeq", -1);
            target = jsonObject.optString("target", "");
            targetType = jsonObject.optInt("targetType", -1);
            sendReadAckSuccess = jsonObject.optBoolean("sendReadAckSuccess", true);
            return true;
        } catch (JSONException e) {
            MyLog.e(e);
            return false;
        }
    }

    public void setMaxSeq(long seq) {
        maxSeq = seq;
    }

    public void setReadSeq(long seq) {
        readSeq = seq;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public boolean isSendReadAckSuccess() {
        return sendReadAckSuccess;
    }

    public void setSendReadAckSuccess(boolean sendReadAckSuccess) {
        this.sendReadAckSuccess = sendReadAckSuccess;
    }

    public int getTargetType() {
        return targetType;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("readSeq", readSeq);
            jsonObject.put("maxSeq", maxSeq);
            // A null target is left out, because JSONObject.put with a null value removes the key;
            // parsing the result back gives an empty target.
            jsonObject.put("target", target);
            jsonObject.put("targetType", targetType);
            jsonObject.put("sendReadAckSuccess", sendReadAckSuccess);
        } catch (JSONException e) {
            MyLog.e(e);
        }
        return jsonObject;
    }

    public String toJSONString() {
        return toJSONObject().toString();
    }
}
