/*
 * Keeps a process-wide singleton that opens the Room database file yoda_h5_precache.db and turns
 * stored PreCacheItem rows back into OkHttp responses. init must run before the other methods;
 * until it does, each of them returns null, 0 or DEFAULT_EXPIRE_TIME, or does nothing. Each delete
 * first queries the matching rows through the DAO and then deletes that list by key. Reads rebuild
 * a Response from the stored mime type, encoding, body, status and a JSON header object, and wrap
 * it together with the row's event key.
 */
package com.kwai.yoda.db;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.kwai.yoda.proxy.PrefetchResponseWrapper;

import java.io.ByteArrayInputStream;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;

import org.json.JSONException;
import org.json.JSONObject;

public class H5PreCacheStore {

    /**
     * 72 * 60 * 60 * 1000 = 259,200,000 ms. It is computed in int arithmetic, which stays below
     * Integer.MAX_VALUE (about 2.1 billion) before widening to long.
     */
    public static final long DEFAULT_EXPIRE_TIME = 72 * 60 * 60 * 1000; // default:72小时
    public static final String DB_NAME = "yoda_h5_precache.db";
    /**
     * volatile lets the unlocked null check in getInstance see a fully constructed instance
     * published by another thread.
     */
    public static volatile H5PreCacheStore sInstance;

    public H5PreCacheDB mH5PreCacheDB;

    /**
     * The lock is taken only while the instance is still null. The second check inside it stops
     * two racing threads from each creating an instance.
     */
    public static H5PreCacheStore getInstance() {
        if (sInstance == null) {
            synchronized (H5PreCacheStore.class) {
                if (sInstance == null) {
                    sInstance = new H5PreCacheStore();
                }
            }
        }
        return sInstance;
    }

    /**
     * Upgrades schema version 1 to 2 by adding event_key, so rows already stored in a version 1
     * database keep their data and take the column default.
     */
    public Migration mMigrationVesion_1_to_2 = new Migration(1, 2) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE api_precache_response_data " +
                    " ADD COLUMN event_key TEXT DEFAULT \"\"");
        }
    };

    /**
     * Uses the application context, so the database holds no shorter-lived context. Calling init
     * again builds a new database object and replaces the field.
     */
    public void init(Context context) {
        RoomDatabase.Builder builder = Room.databaseBuilder(context.getApplicationContext(), H5PreCacheDB.class, DB_NAME);
        builder.addMigrations(mMigrationVesion_1_to_2);
        mH5PreCacheDB = (H5PreCacheDB) builder.build();
    }

    public void addPreCacheItem(PreCacheItem item) {
        if (mH5PreCacheDB != null) {
            mH5PreCacheDB.preCacheDao().insertPreCacheItem(item);
        }
    }

    public PrefetchResponseWrapper getPreCacheItemForResquestKey(String requestKey) {
        if (mH5PreCacheDB != null) {
            PreCacheItem item = mH5PreCacheDB.preCacheDao().queryForPreCacheItem(requestKey);
            return parsePreCacheItemToResponse(item);
        }
        return null;
    }

    /**
     * Falls back to DEFAULT_EXPIRE_TIME only when the database is not open. A missing row gives
     * the DAO's 0 instead.
     */
    public long getExpireTimeForResquestKey(String requestKey) {
        if (mH5PreCacheDB != null) {
            return mH5PreCacheDB.preCacheDao().queryExpireTimeForPreCacheItem(requestKey);
        }
        return DEFAULT_EXPIRE_TIME;
    }

    public PreCacheItem getOriginPreCacheItemForRequestKey(String requestKey) {
        if (mH5PreCacheDB != null) {
            return mH5PreCacheDB.preCacheDao().queryForPreCacheItem(requestKey);
        }
        return null;
    }

    /**
     * Returns the number of rows stored before ts that were passed to the delete; expire_time
     * plays no part.
     */
    public int deleteExpireItem(long ts) {
        if (mH5PreCacheDB != null) {
            List<PreCacheItem> list = mH5PreCacheDB.preCacheDao().queryExpireItems(ts);
            if (list != null && list.size() > 0 ) {
                mH5PreCacheDB.preCacheDao().deletePreCacheItems(list);
                return list.size();
            }
        }
        return 0;
    }

    public void deleteHydItem(String hyid) {
        if (mH5PreCacheDB != null) {
            List<PreCacheItem> list = mH5PreCacheDB.preCacheDao().queryHyIdItems(hyid);
            if (list != null && list.size() > 0 ) {
                mH5PreCacheDB.preCacheDao().deletePreCacheItems(list);
            }
        }
    }

    /**
     * The DAO takes version first and hyid second, the reverse of this method's parameter order.
     */
    public void deleteOldVesionItem(String hyid, long version) {
        if (mH5PreCacheDB != null) {
            List<PreCacheItem> list = mH5PreCacheDB.preCacheDao().queryOlderVersionItems(version, hyid);
            if (list != null && list.size() > 0 ) {
                mH5PreCacheDB.preCacheDao().deletePreCacheItems(list);
            }
        }
    }


    /**
     * Returns null, not an empty map, when nothing is loaded. The map is keyed by request key, and
     * rows arrive newest first, so if two rows shared a key the older one, put later, would win.
     */
    public Map<String, PrefetchResponseWrapper> loadPreCacheFromDB(int itemMaxCount) {
        if (mH5PreCacheDB != null) {
            List<PreCacheItem> list = mH5PreCacheDB.preCacheDao().loadItems(itemMaxCount);
            if (list == null || list.isEmpty()) {
                return null;
            } else {
                Map<String, PrefetchResponseWrapper> map = new HashMap<>();
                for (PreCacheItem item : list) {
                    PrefetchResponseWrapper responseWrapper  = parsePreCacheItemToResponse(item);
                    map.put(item.requestKey, responseWrapper);
                }
                return map;
            }
        }

        return null;
    }

    private PrefetchResponseWrapper parsePreCacheItemToResponse(PreCacheItem item) {
        if (item == null) {
            return null;
        }

        MediaType contentType = MediaType.parse(item.mimeType);
        // Body text uses the platform default charset unless the row names an encoding. For
        // mimeType "text/html" and encoding "UTF-8", the content type becomes "text/html;
        // charset=UTF-8". A mime type that already carries a charset is left as it is.
        Charset charset = Charset.defaultCharset();
        if (!TextUtils.isEmpty(item.encoding)) {
            charset = Charset.forName(item.encoding);
            if (contentType.charset() == null) {
                contentType = MediaType.parse(item.mimeType + "; charset=" + charset.name());
            }
        }
        // The body's byte length is passed as the content length, so it counts encoded bytes
        // rather than characters; for example, "é" is 2 bytes in UTF-8.
        byte[] bodyBytes = item.bodyString.getBytes(charset);
        BufferedSource bufferedSource = Okio.buffer(Okio.source(new ByteArrayInputStream(bodyBytes)));
        ResponseBody responseBody = ResponseBody.create(contentType,
                bodyBytes.length, bufferedSource);
        Response.Builder builder = new Response.Builder();
        builder.code(item.code);
        builder.body(responseBody);
        builder.message(item.msg);
        if (!TextUtils.isEmpty(item.headerString)) {
            // headerString is read as a flat JSON object, and each key is added as one header with
            // its value as a string. A parse error is printed and stops further headers, but any
            // headers already added are kept.
            try {
                JSONObject jo = new JSONObject(item.headerString);
                Iterator<String> keys = jo.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    String value = jo.getString(key);
                    builder.addHeader(key, value);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        // OkHttp's Response builder needs a request and a protocol before build. So a request
        // holding only the stored URL, which defaults to GET whatever the stored method, is set
        // together with a fixed HTTP/1.1 protocol.
        Request.Builder requestBuider = new Request.Builder();
        requestBuider.url(item.url);
        builder.request(requestBuider.build());
        builder.protocol(Protocol.HTTP_1_1);
        Response httpResponse = builder.build();

        // The wrapper pairs the row's event key with the rebuilt response.
        PrefetchResponseWrapper responseWrapper = new
                PrefetchResponseWrapper(item.eventKey, httpResponse);
        return responseWrapper;
    }

}
