/*
 * Converts a list of ServerProfile entries and a timestamp to JSON and back, keyed by the server
 * type given at construction. Each profile is stored as its own JSON string inside the array, so
 * toJSONObject and parseJSONString both rely on that nested form.
 */
package com.kwai.chat.kwailink.session;

import android.text.TextUtils;

import com.kwai.chat.components.utils.StringUtils;
import com.kwai.chat.kwailink.data.JSONable;
import com.kwai.chat.kwailink.debug.KwaiLinkLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ServerData implements JSONable {
    public long mTimeStamp = 0;
    public List<ServerProfile> mServers;

    /**
     * Used as the JSON key for the array, so data written for one type is read only by an instance
     * built with the same type.
     */
    public final String mServerType;

    public ServerData(String serverType) {
        mServerType = serverType;
    }

    public long getTimeStamp() {
        return mTimeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        mTimeStamp = timeStamp;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = new JSONObject();
        try {
            // The array key is written only for a non-empty list, while "ts" is always written.
            if (mServers != null && !mServers.isEmpty()) {
                JSONArray array = new JSONArray();
                for (ServerProfile server : mServers) {
                	if (server != null) {
                		String serverJsonStr = server.toJSONString();
                		if (!TextUtils.isEmpty(serverJsonStr)) {
                			array.put(serverJsonStr);
                		}
					}
                }
                json.put(mServerType, array);
            }
            json.put("ts", getTimeStamp());
        } catch (Exception e) {
            KwaiLinkLog.e("", e);
        }
        return json;
    }

    @Override
    public boolean parseJSONString(String jsonStr) {
        if (TextUtils.isEmpty(jsonStr)) {
            return false;
        }

        try {
            JSONObject json = new JSONObject(jsonStr);
            // getJSONArray throws when the key is missing, and the catch turns that into a false
            // result.
            JSONArray array = json.getJSONArray(mServerType);
            if (array != null && array.length() > 0) {
                mServers = new ArrayList<ServerProfile>();
                for (int i = 0; i < array.length(); i++) {
                    String serverJsonStr = array.getString(i);
                    if (!TextUtils.isEmpty(serverJsonStr)) {
                        mServers.add(new ServerProfile(serverJsonStr));
                    }
                }
            } else {
                // An empty array clears the list to null rather than leaving an empty list.
                mServers = null;
            }
            // optLong gives 0 when "ts" is absent.
            setTimeStamp(json.optLong("ts"));
        } catch (Exception e) {
            KwaiLinkLog.e("", e);
            return false;
        }
        return true;
    }

    @Override
    public String toJSONString() {
        JSONObject json = toJSONObject();
        return json.toString();
    }

    @Override
    public String toString() {
        return "[" + mServerType + " = " + StringUtils.join(mServers, ";") + ",timeStamp = " + getTimeStamp() + "]";
    }

}
