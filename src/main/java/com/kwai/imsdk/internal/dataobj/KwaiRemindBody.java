package com.kwai.imsdk.internal.dataobj;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One mention inside a message's text: its kind (4 asks for a read receipt), the user it names,
 * and where in the text it stands.
 */
public class KwaiRemindBody {
    public int mType;
    public String mTargetId;
    public String mTargetName;
    public int mStartIndex;
    public int mLength;

    public KwaiRemindBody() {
    }

    public JSONObject toJSONObject() throws JSONException {
        JSONObject obj = new JSONObject();
        obj.put("type", mType);
        obj.put("targetId", mTargetId);
        obj.put("targetName", mTargetName);
        obj.put("startIndex", mStartIndex);
        obj.put("length", mLength);
        return obj;
    }

    public static KwaiRemindBody fromJSONObject(JSONObject obj) {
        KwaiRemindBody body = new KwaiRemindBody();
        body.mType = obj.optInt("type");
        body.mTargetId = obj.isNull("targetId") ? null : obj.optString("targetId");
        body.mTargetName = obj.isNull("targetName") ? null : obj.optString("targetName");
        body.mStartIndex = obj.optInt("startIndex");
        body.mLength = obj.optInt("length");
        return body;
    }
}
