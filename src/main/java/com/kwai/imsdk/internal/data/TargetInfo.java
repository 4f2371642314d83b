/*
 * Identifies a conversation target by sub-business, target id and target type, and converts it to
 * and from JSON under the keys subBiz, target and targetType.
 */
package com.kwai.imsdk.internal.data;

import android.text.TextUtils;

import com.kwai.chat.components.mylogger.MyLog;

import app.message.model.JsonSerializable;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class TargetInfo implements Serializable, JsonSerializable {

    public String subBiz;

    public String target;

    public int targetType;

    /**
     * When the string is empty or invalid, the fields keep Java defaults (null strings, type 0),
     * unlike the -1 type that parsing gives for a missing key.
     */
    public TargetInfo(String w) {
        parseJSONString(w);
    }

    public TargetInfo(String subBiz, String target, int targetType) {
        this.subBiz = subBiz;
        this.target = target;
        this.targetType = targetType;
    }

    public String getSubBiz() {
        return subBiz;
    }

    public String getTarget() {
        return target;
    }

    public int getTargetType() {
        return targetType;
    }

    /**
     * On valid JSON every field is replaced; for example, {"target":"a"} yields subBiz "", target
     * "a" and targetType -1.
     */
    public boolean parseJSONString(String w) {
        if (TextUtils.isEmpty(w)) {
            return false;
        }
        try {
            final JSONObject jsonObject = new JSONObject(w);
            subBiz = jsonObject.optString("subBiz", "");
            target = jsonObject.optString("target", "");
            targetType = jsonObject.optInt("targetType", -1);
            return true;
        } catch (JSONException e) {
            MyLog.e(e);
            return false;
        }
    }

    public void setSubBiz(String subBiz) {
        this.subBiz = subBiz;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            // A null subBiz or target is dropped, because put with a null value removes the key;
            // parsing the result back then gives an empty string.
            jsonObject.put("subBiz", subBiz);
            jsonObject.put("target", target);
            jsonObject.put("targetType", targetType);
        } catch (JSONException e) {
            MyLog.e(e);
        }
        return jsonObject;
    }

    public String toJSONString() {
        return toJSONObject().toString();
    }
}
