/*
 * Holds the list of KwaiRemindBody mentions and converts it to and from a JSON object whose
 * "bodies" array carries one entry per mention, in list order.
 */
package com.kwai.imsdk.internal.dataobj;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The mentions of one message, stored with it as JSON in the reminders column. */
public class KwaiReminder {
    public List<KwaiRemindBody> mRemindBodys = new ArrayList<>();

    public KwaiReminder() {
    }

    public String toJson() throws JSONException {
        JSONArray bodies = new JSONArray();
        for (KwaiRemindBody body : mRemindBodys) {
            // A null body is written as JSON null, and fromJson turns it back into a null entry,
            // so list positions survive the round trip.
            bodies.put(body == null ? JSONObject.NULL : body.toJSONObject());
        }
        JSONObject obj = new JSONObject();
        obj.put("bodies", bodies);
        return obj.toString();
    }

    public static KwaiReminder fromJson(String json) throws JSONException {
        KwaiReminder reminder = new KwaiReminder();
        // A missing or non-array "bodies" gives an empty list; text that is not a JSON object
        // throws.
        JSONArray bodies = new JSONObject(json).optJSONArray("bodies");
        if (bodies != null) {
            for (int i = 0; i < bodies.length(); i++) {
                JSONObject body = bodies.optJSONObject(i);
                reminder.mRemindBodys.add(body == null ? null : KwaiRemindBody.fromJSONObject(body));
            }
        }
        return reminder;
    }
}
