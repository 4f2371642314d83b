/*
 * Stores push SDK state (seen message ids, the background flag, per-provider register times and
 * tokens, and the register interval) as strings in a private SharedPreferences file named after
 * the package plus "_push_config". Every read and write goes through getString and setString.
 * These touch the file directly only inside the push service process. Elsewhere they go through
 * PushProvider's ContentResolver helpers, whose provider side edits this same file through the
 * singleton's mPreferences. Collections are stored as Gson JSON text and parsed again on each
 * read, so a caller that changes one must save it back with the matching setter.
 */
package com.velbeno.gifshow.push;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.velbeno.gifshow.push.model.PushRegisterResponse;
import com.velbeno.gifshow.push.utils.SystemUtil;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PushPreferenceHelper {
    public static final String KEY_ID_LIST = "push_unique_ids";
    public static final String KEY_IS_BKG = "push_is_background";
    public static final String KEY_LAST_REGISTER_TIME = "last_push_register_time";
    public static final String KEY_REGISTERED_TOKENS = "push_register_provider_tokens";
    public static final String KEY_REGISTER_INTERVAL = "push_register_interval_string";
    /**
     * Gson needs these captured generic types to rebuild the maps with String keys and Long or
     * String values.
     */
    public static final Type TYPE_STRING_LONG_MAP = new TypeToken<Map<String, Long>>() {}.getType();
    public static final Type TYPE_STRING_STRING_MAP = new TypeToken<Map<String, String>>() {}.getType();
    /**
     * Created lazily by getInstance; it is volatile so the double-checked lock hands other threads
     * a fully built instance.
     */
    public static volatile PushPreferenceHelper sPushPreferenceHelper;
    public SharedPreferences mPreferences;

    public PushPreferenceHelper(Context context) {
        mPreferences = context.getSharedPreferences(context.getPackageName()
                + "_push_config", Context.MODE_PRIVATE);
    }

    /**
     * Only the first caller's context opens the preferences file; contexts passed on later calls
     * are ignored.
     */
    public static PushPreferenceHelper getInstance(Context context) {
        if (sPushPreferenceHelper == null) {
            synchronized (PushPreferenceHelper.class) {
                if (sPushPreferenceHelper == null) {
                    sPushPreferenceHelper = new PushPreferenceHelper(context);
                }
            }
        }
        return sPushPreferenceHelper;
    }

    private String getString(String key, String defaultVal) {
        // The process check uses the context from KwaiPushManager's config, not the one given to
        // the constructor.
        Context context = KwaiPushManager.getInstance().getPushConfig().getContext();
        if (SystemUtil.isInPushServiceProcess(context)) {
            return mPreferences.getString(key, defaultVal);
        }
        // PushProvider.get also returns defaultVal when the stored value is empty or the query
        // fails, so an empty string reads the same as an absent key.
        return PushProvider.get(context, key, defaultVal);
    }

    private void setString(String key, String value) {
        Context context = KwaiPushManager.getInstance().getPushConfig().getContext();
        if (SystemUtil.isInPushServiceProcess(context)) {
            // commit writes synchronously, so a read right after this call sees the new value.
            mPreferences.edit().putString(key, value).commit();
        } else {
            PushProvider.set(context, key, value);
        }
    }

    /**
     * Returns an empty mutable list when nothing is stored or the JSON is malformed; PushProcessor
     * appends to the result and saves it back with setIdList.
     */
    public List<String> getIdList() {
        List<String> idList;
        String idsJson = getString(KEY_ID_LIST, "");
        if (!TextUtils.isEmpty(idsJson)) {
            try {
                Gson gson = new Gson();
                idList = gson.fromJson(idsJson, new TypeToken<List<String>>() {}.getType());
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                idList = new ArrayList<>();
            }
        } else {
            idList = new ArrayList<>();
        }
        return idList;
    }

    public boolean getIsBkg() {
        // Defaults to true, so before any lifecycle event has been stored the app counts as in the
        // background.
        return Boolean.parseBoolean(getString(KEY_IS_BKG, Boolean.TRUE.toString()));
    }

    public Map<String, Long> getLastPushRegisterTime() {
        Map<String, Long> registerTimeMap = new Gson().fromJson(getString(KEY_LAST_REGISTER_TIME,
                "{}"), TYPE_STRING_LONG_MAP);
        // A missing key parses "{}" into an empty map; the null check also covers stored JSON text
        // "null".
        return registerTimeMap == null ? new HashMap<>() : registerTimeMap;
    }

    public SharedPreferences getPreferences() {
        return mPreferences;
    }

    public long getPushRegisterInterval() {
        String intervalString = getString(KEY_REGISTER_INTERVAL, "");
        if (TextUtils.isEmpty(intervalString)) {
            // 1000 * 60 * 30 = 1,800,000 ms, that is 30 minutes, used when no interval has been
            // saved.
            return 1000 * 60 * 30;
        } else {
            return Long.valueOf(intervalString);
        }
    }

    public Map<String, String> getPushRegisterProviderTokens() {
        Map<String, String> providerTokens = new Gson().fromJson(getString(
                KEY_REGISTERED_TOKENS, "{}"), TYPE_STRING_STRING_MAP);
        return providerTokens == null ? new HashMap<>() : providerTokens;
    }

    /**
     * Only the register interval from the response is persisted.
     */
    public void save(PushRegisterResponse response) {
        setPushRegisterInterval(response.mPushRegisterInterval);
    }

    public void setIdList(List<String> idList) {
        setString(KEY_ID_LIST, new Gson().toJson(idList));
    }

    public void setIsBkg(boolean isBkg) {
        setString(KEY_IS_BKG, Boolean.toString(isBkg));
    }

    /**
     * Written as JSON so that getLastPushRegisterTime can parse it back with TYPE_STRING_LONG_MAP.
     */
    public void setLastPushRegisterTime(
            Map lastRegisterTime) {
        setString(KEY_LAST_REGISTER_TIME, new Gson().toJson(lastRegisterTime));
    }

    public void setPushRegisterInterval(long interval) {
        setString(KEY_REGISTER_INTERVAL, String.valueOf(interval));
    }

    public void setPushRegisterProviderTokens(
            Map providerTokens) {
        setString(KEY_REGISTERED_TOKENS, new Gson().toJson(providerTokens));
    }
}
