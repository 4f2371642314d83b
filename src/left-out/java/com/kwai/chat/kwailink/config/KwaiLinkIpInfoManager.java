/*
 * Caches and persists per-country server addressing data for the link layer: a backup IP list, a
 * backup host, a port list, and per-network maps of optimum TCP, optimum QUIC and recently used
 * servers. Each getter lazily loads its field from one SharedPreferences file, under keys suffixed
 * with the current country code, and falls back to KwaiLinkDefaultServerInfo when nothing usable
 * is stored. Setters update the in-memory field at once and post a JSON write to this handler
 * thread, so disk writes run asynchronously in post order. Changing the country code, or
 * installing defaults that disagree with the current ones, nulls the caches so the next getter
 * reloads.
 */
package com.kwai.chat.kwailink.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Message;
import android.text.TextUtils;

import com.kwai.chat.components.clogic.async.CustomHandlerThread;
import com.kwai.chat.components.utils.StringUtils;
import com.kwai.chat.kwailink.base.KwaiLinkGlobal;
import com.kwai.chat.kwailink.debug.KwaiLinkLog;
import com.kwai.chat.kwailink.os.Device;
import com.kwai.chat.kwailink.session.OptimumServerData;
import com.kwai.chat.kwailink.session.RecentlyServerData;
import com.kwai.chat.kwailink.session.ServerProfile;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KwaiLinkIpInfoManager extends CustomHandlerThread {
    public static final String TAG = "LinkIpInfoMgr";
    public static volatile KwaiLinkIpInfoManager sInstance;

    /**
     * Stays null until setKwaiLinkDefaultServerInfo is called; every fallback path checks it for
     * null, and getAvailablePortAry then uses a fixed port array instead.
     */
    public KwaiLinkDefaultServerInfo mDefaultServerInfo = null;

    public List<ServerProfile> mRemoteBackupIPList = null;

    public ServerProfile mRemoteBackupHost = null;

    public List<Integer> mRemotePortList = null;

    /**
     * This map and the two below are keyed by Device.Network.getKey(), so each network keeps its
     * own entry; null means not yet loaded for the current country code, which is different from
     * loaded but empty.
     */
    public ConcurrentHashMap<String, OptimumServerData> mOptimumQuicIPMap = null;

    public ConcurrentHashMap<String, OptimumServerData> mOptimumIPMap = null;

    public ConcurrentHashMap<String, RecentlyServerData> mRcentlyIPMap = null;

    /**
     * Suffix for every preference key via getPrefKeyWithCountryCode; a null or empty value uses
     * the bare key.
     */
    public String mCountryCode;

    public static final String PREF_KEY_BACKUP_IP = "backup_ip";
    public static final String PREF_KEY_BACKUP_HOST = "backup_host";
    public static final String PREF_KEY_REMOTE_PORTS = "remote_ports";
    public static final String PREF_KEY_OPTIMUM_QUIC_SERVERS = "opt_quic_servers";
    public static final String PREF_KEY_OPTIMUM_SERVERS = "opt_servers";
    public static final String PREF_KEY_RECENTLY_SERVERS = "recently_servers";
    public static final String PREF_KWAILINK_CONFIG_FILE_NAME = "kwailink_ip_info";

    public static KwaiLinkIpInfoManager getInstance() {
        // Double-checked locking: the outer test skips the lock once the instance exists, and the
        // inner test stops two threads that both saw null from building two instances; sInstance
        // being volatile publishes the constructed object to threads that never take the lock.
        if (sInstance == null) {
            synchronized (KwaiLinkIpInfoManager.class) {
                if (sInstance == null) {
                    sInstance = new KwaiLinkIpInfoManager();
                }
            }
        }

        return sInstance;
    }

    /**
     * Example: "backup_ip" with "ID" gives "backup_ip_ID", while null or "" gives "backup_ip", so
     * data stored without a country stays apart from each country's data.
     */
    public static String getPrefKeyWithCountryCode(String prefKey, String countryCode) {
        return TextUtils.isEmpty(countryCode) ? prefKey : (prefKey + "_" + countryCode);
    }

    public KwaiLinkIpInfoManager() {
        super(TAG);
    }

    public synchronized void setRemotePortList(List<Integer> portList) {
        // Null or empty lists are ignored and the previous list stays; the caller's list reference
        // itself is kept and is the same object the posted save later serializes.
        if (portList != null && !portList.isEmpty()) {
            mRemotePortList = portList;
            saveRemotePortList(mRemotePortList, mCountryCode);
        }
    }

    public synchronized void setRemoteBackupServerList(List<ServerProfile> ipList) {
        if (ipList != null && !ipList.isEmpty()) {
            mRemoteBackupIPList = ipList;
            saveRemoteBackupIpList(mRemoteBackupIPList, mCountryCode);
        }
    }

    public synchronized void setOptimumQuicServerList(List<ServerProfile> ipList) {
        // Unlike setOptmumServerList, an empty list is accepted here and replaces this network's
        // entry. Calling getOptimumQuicServerList first guarantees mOptimumQuicIPMap is non-null
        // before the put, and reuses the existing data object for this network, which is mutated
        // in place.
        if (ipList != null) {
            OptimumServerData data = getOptimumQuicServerList();
            if (data == null)
                data = new OptimumServerData();

            data.setOptimumServers(ipList);
            data.setTimeStamp(System.currentTimeMillis());
            // Save into cache.
            String key = Device.Network.getKey();
            // With an empty network key there is nowhere to file the data, so the update is
            // dropped apart from the log line.
            if (!TextUtils.isEmpty(key)) {
                mOptimumQuicIPMap.put(key, data);
                // The whole map is re-serialized on each save, so one network's update rewrites
                // the stored entries of every network under this country code.
                saveOptimumQuicServerList(mOptimumQuicIPMap, mCountryCode);
            } else {
                KwaiLinkLog.v(TAG, "set optimum QUIC server list, but key is null");
            }
        }
    }

    public synchronized void setOptmumServerList(List<ServerProfile> ipList) {
        // Same flow as the QUIC setter, but over the non-QUIC map and rejecting empty lists.
        if (ipList != null && !ipList.isEmpty()) {
            OptimumServerData data = getOptimumServerList();
            if (data == null)
                data = new OptimumServerData();

            data.setOptimumServers(ipList);
            data.setTimeStamp(System.currentTimeMillis());
            // Save into cache.
            String key = Device.Network.getKey();
            if (!TextUtils.isEmpty(key)) {
                mOptimumIPMap.put(key, data);
                saveOptimumServerList(mOptimumIPMap, mCountryCode);
            } else {
                KwaiLinkLog.v(TAG, "set optimum server list, but key is null");
            }
        }
    }

    public synchronized void setRecentlyServers(List<ServerProfile> servers) {
        if (servers == null || servers.isEmpty()) {
            return;
        }
        // Same lazy-load, mutate-in-place and per-network save flow as the optimum setters, over
        // the recently used map.
        RecentlyServerData data = getRecentlyServerList();
        if (data == null)
            data = new RecentlyServerData();
        data.setRecentlyServers(servers);
        data.setTimeStamp(System.currentTimeMillis());
        String key = Device.Network.getKey();
        if (!TextUtils.isEmpty(key)) {
            KwaiLinkLog.v(TAG, "Set recently server list, key is " + key);
            mRcentlyIPMap.put(key, data);
            saveRecentlyServer(mRcentlyIPMap, mCountryCode);
        } else {
            KwaiLinkLog.v(TAG, "set recently server list, but key is null");
        }
    }

    public synchronized void setRemoteBackupHostServer(ServerProfile backupHost) {
        // The new host is visible to isBackupHost at once, before the posted save has run.
        if (backupHost != null) {
            mRemoteBackupHost = backupHost;
            saveRemoteBackupHost(mRemoteBackupHost, mCountryCode);
        }
    }

    /**
     * Loads at most once while a list is held; when loading returns null the field stays null and
     * the next call reads storage again.
     */
    public synchronized List<ServerProfile> getBackupServerList() {
        if (mRemoteBackupIPList == null) {
            mRemoteBackupIPList = loadBackupIp(mCountryCode);
        }

        // Fall back to the default backup IPs when none are stored.
        if ((mRemoteBackupIPList == null || mRemoteBackupIPList.isEmpty()) && mDefaultServerInfo != null) {
            return mDefaultServerInfo.getDefaultBackupIpServerProfileList();
        }

        return mRemoteBackupIPList;
    }

    /**
     * Returns this network's entry, or null when nothing is stored, the network key is empty, or
     * loading failed. The first call per country code loads the map; if nothing is stored an empty
     * map is installed so later puts have a target.
     */
    public synchronized OptimumServerData getOptimumQuicServerList() {
        try {
            if (mOptimumQuicIPMap == null) {
                mOptimumQuicIPMap = loadOptimumQuicServers(mCountryCode);

                if (mOptimumQuicIPMap == null) {
                    mOptimumQuicIPMap = new ConcurrentHashMap<>();
                    return null;
                }
            }

            String key = Device.Network.getKey();
            KwaiLinkLog.v(TAG, "get optimum server list");
            if (!TextUtils.isEmpty(key)) {
                OptimumServerData data = mOptimumQuicIPMap.get(key);
                return data;
            }
        } catch (Throwable e) {
            // Whatever failed, the map is left non-null so setters can put into it; the caller
            // still gets null.
            if (mOptimumQuicIPMap == null)
                mOptimumQuicIPMap = new ConcurrentHashMap<>();
        }

        return null;
    }

    /**
     * Same lazy load and per-network lookup as getOptimumQuicServerList, over the non-QUIC map.
     */
    public synchronized OptimumServerData getOptimumServerList() {
        try {
            if (mOptimumIPMap == null) {
                mOptimumIPMap = loadOptimumServers(mCountryCode);
                if (mOptimumIPMap == null) {
                    mOptimumIPMap = new ConcurrentHashMap<>();
                    return null;
                }
            }

            String key = Device.Network.getKey();
            KwaiLinkLog.v(TAG, "get optimum server list");
            if (!TextUtils.isEmpty(key)) {
                OptimumServerData data = mOptimumIPMap.get(key);
                return data;
            }
        } catch (Throwable e) {
            if (mOptimumIPMap == null)
                mOptimumIPMap = new ConcurrentHashMap<>();
        }

        return null;
    }

    /**
     * Same lazy load and per-network lookup as getOptimumQuicServerList, over the recently used
     * map.
     */
    public synchronized RecentlyServerData getRecentlyServerList() {
        try {
            if (mRcentlyIPMap == null) {
                mRcentlyIPMap = loadRecentlyServers(mCountryCode);
                if (mRcentlyIPMap == null) {
                    mRcentlyIPMap = new ConcurrentHashMap<>();
                    return null;
                }
            }
            String key = Device.Network.getKey();
            KwaiLinkLog.v(TAG, "get recently server list, key is " + key);
            if (!TextUtils.isEmpty(key)) {
                RecentlyServerData data = mRcentlyIPMap.get(key);
                return data;
            }
        } catch (Throwable e) {
            if (mRcentlyIPMap == null)
                mRcentlyIPMap = new ConcurrentHashMap<>();
        }

        return null;
    }

    /**
     * Synchronized, like the other lazy getters.
     */
    public synchronized int[] getAvailablePortAry() {
        if (mRemotePortList == null) {
            mRemotePortList = loadRemotePorts(mCountryCode);

            // An empty list is installed when nothing is stored, so storage is read only once per
            // country code; that empty list then selects the defaults below.
            if (mRemotePortList == null) {
                mRemotePortList = new ArrayList<Integer>();
            }
        }

        // Example: with nothing stored and no defaults set, the result is {443, 80, 14000}.
        if (mRemotePortList == null || mRemotePortList.isEmpty()) {
            if (mDefaultServerInfo != null) {
                return mDefaultServerInfo.getPortArray();
            } else {
                return new int[]{443, 80, 14000};
            }
        } else {
            // Example: stored text [443,8080] loads as a two-element list and returns {443, 8080}
            // in stored order.
            int[] ports = new int[mRemotePortList.size()];

            for (int i = 0; i < mRemotePortList.size(); i++) {
                ports[i] = mRemotePortList.get(i).intValue();
            }
            return ports;
        }
    }

    public boolean isSameCountryCode(String countryCode) {
        // Compares both values after passing each through StringUtils.getStringNotNull;
        // mCountryCode is read without taking the lock.
        return StringUtils.getStringNotNull(countryCode).equals(StringUtils.getStringNotNull(mCountryCode));
    }

    public synchronized void clearAll() {
        // Wipes the file twice: now, and again on the handler thread after any save Runnables
        // already queued, so a write posted before this call cannot bring old data back. clear()
        // removes every key for every country code, and reset() then makes the getters reload from
        // the emptied file.
        deleteAllSP();
        post(new Runnable() {
            @Override
            public void run() {
                deleteAllSP();
            }
        });
        reset();
    }

    public String getBackupHost() {
        // Returns the stored host's IP, else the default host's IP, else an empty string.
        ServerProfile profile = getBackupHostServer();
        if (profile != null) {
            return profile.getServerIP();
        } else {
            return "";
        }
    }

    public boolean isBackupHost(String ip) {
        // Reads the field directly without loading it, so until getBackupHost or
        // setRemoteBackupHostServer has filled it, only the default host is matched; a profile
        // with a null IP also falls through to the default check. Matching ignores case.
        if (mRemoteBackupHost != null && mRemoteBackupHost.getServerIP() != null) {
            return mRemoteBackupHost.getServerIP().equalsIgnoreCase(ip);
        } else if (mDefaultServerInfo != null) {
            return mDefaultServerInfo.isDefaultBackupHost(ip);
        } else {
            return false;
        }
    }

    /**
     * Stored state is wiped only when both the old and new defaults exist and
     * checkConsistentServerInfoSettings returns false for them.
     */
    public void setKwaiLinkDefaultServerInfo(KwaiLinkDefaultServerInfo defaultServerInfo) {
        // The first call never clears anything because mDefaultServerInfo is still null; clearAll
        // runs before the field is replaced, so the check compares the old defaults with the new.
        if (mDefaultServerInfo != null && defaultServerInfo != null
                && !checkConsistentServerInfoSettings(defaultServerInfo)) {
            clearAll();
        }

        mDefaultServerInfo = defaultServerInfo;
        if (mDefaultServerInfo != null) {
            KwaiLinkLog.i(TAG, "Set default server info :" + mDefaultServerInfo);
        }
    }

    public synchronized void setCountryCode(String countryCode) {
        // reset() runs first so each getter reloads with keys for the new country. Saves already
        // posted keep the country code captured when posted and still write under the old keys.
        reset();
        mCountryCode = countryCode;
    }

    private synchronized void reset() {
        mRemoteBackupIPList = null;
        mRemoteBackupHost = null;
        mRemotePortList = null;
        mOptimumIPMap = null;
        mRcentlyIPMap = null;
        mOptimumQuicIPMap = null;
    }

    private boolean checkConsistentServerInfoSettings(KwaiLinkDefaultServerInfo defaultServerInfo) {
        // Requires the new backup host to be a default backup host of the current info, and the
        // backup IP lists to match in size and at each index, where a null on either side skips
        // that index. If either list is null only the host result counts. Example: current [a, b]
        // against new [a, c] differs at index 1 and returns false; against new [a, null] it
        // returns the host result.
        if (mDefaultServerInfo == null || defaultServerInfo == null) {
            return false;
        }

        boolean bHostMatched;
        ServerProfile backupHost = defaultServerInfo.getDefaultBackupHostServerProfile();
        List<ServerProfile> backupIpListSet = defaultServerInfo.getDefaultBackupIpServerProfileList();
        List<ServerProfile> backupIpList = mDefaultServerInfo.getDefaultBackupIpServerProfileList();

        if (backupHost != null) {
            bHostMatched = mDefaultServerInfo.isDefaultBackupHost(backupHost.getServerIP());
        } else {
            bHostMatched = true;
        }

        if (backupIpListSet == null || backupIpList == null)
            return bHostMatched;

        if (backupIpListSet.size() != backupIpList.size())
            return false;

        for (int i = 0; i < backupIpListSet.size(); i++) {
            if (backupIpListSet.get(i) != null && backupIpList.get(i) != null &&
                    !backupIpListSet.get(i).equals(backupIpList.get(i)))
                return false;
        }
        return bHostMatched;
    }

    public static synchronized ServerProfile loadBackupHost(String countryCode) {
        // Never returns null: with nothing stored or a parse failure it returns an empty
        // ServerProfile, which getBackupHostServer tells apart with isValid().
        ServerProfile backupHost = new ServerProfile();
        String backupHostStr = getValue(getPrefKeyWithCountryCode(PREF_KEY_BACKUP_HOST, countryCode));

        try {
            if (!TextUtils.isEmpty(backupHostStr))
                backupHost = new ServerProfile(backupHostStr);
        } catch (Throwable t) {
            KwaiLinkLog.e(TAG, "loadRemoteBackupHost exception " + t.getMessage());
        }

        return backupHost;
    }

    /**
     * These static loaders lock on the class object, not the instance. Returns null when nothing
     * is stored; the list is created before parsing, so malformed text yields an empty list and a
     * bad element mid-array keeps the ports read before it.
     */
    public static synchronized List<Integer> loadRemotePorts(String countryCode) {
        List<Integer> portList = null;
        String str = getValue(getPrefKeyWithCountryCode(PREF_KEY_REMOTE_PORTS, countryCode));

        try {
            if (!TextUtils.isEmpty(str)) {
                portList = new ArrayList<Integer>();

                JSONArray jsonArray = new JSONArray(str);

                for (int i = 0; i < jsonArray.length(); i++) {
                    portList.add(jsonArray.getInt(i));
                }
            }
        } catch (Throwable t) {
            KwaiLinkLog.e(TAG, "loadRemotePorts exception " + t.getMessage());
        }
        return portList;
    }

    /**
     * Each array element is read as a string and given to the ServerProfile(String) constructor;
     * empty strings are skipped. Null when nothing is stored, partial on a parse failure, as in
     * loadRemotePorts.
     */
    public static synchronized List<ServerProfile> loadBackupIp(String countryCode) {
        List<ServerProfile> ipList = null;
        String ipStr = getValue(getPrefKeyWithCountryCode(PREF_KEY_BACKUP_IP, countryCode));

        try {
            if (!TextUtils.isEmpty(ipStr)) {
                ipList = new ArrayList<ServerProfile>();
                JSONArray jsonArray = new JSONArray(ipStr);

                for (int i = 0; i < jsonArray.length(); i++) {
                    String url = jsonArray.getString(i);
                    if (!TextUtils.isEmpty(url)) {
                        ServerProfile profile = new ServerProfile(url);
                        ipList.add(profile);
                    }
                }
            }
        } catch (Throwable t) {
            KwaiLinkLog.e(TAG, "loadBackupIp exception " + t.getMessage());
        }
        return ipList;
    }

    /**
     * Expects a JSON array of objects with string fields key (network key) and value (serialized
     * OptimumServerData), the format saveOptimumQuicServerList writes. Entries with an empty key
     * or value are skipped; a missing field throws and ends the loop, keeping the entries already
     * read.
     */
    public static synchronized ConcurrentHashMap<String, OptimumServerData> loadOptimumQuicServers(String countryCode) {
        ConcurrentHashMap<String, OptimumServerData> ipMap = null;
        String key = null;
        String value = null;

        String str = getValue(getPrefKeyWithCountryCode(PREF_KEY_OPTIMUM_QUIC_SERVERS, countryCode));

        try {
            if (!TextUtils.isEmpty(str)) {
                ipMap = new ConcurrentHashMap<>();
                JSONArray jsonArray = new JSONArray(str);
                JSONObject jsonObj;

                for (int i = 0; i < jsonArray.length(); i++) {
                    jsonObj = jsonArray.getJSONObject(i);

                    if (jsonObj != null) {
                        key = jsonObj.getString("key");
                        value = jsonObj.getString("value");

                        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                            OptimumServerData data = new OptimumServerData(value);
                            ipMap.put(key, data);
                        }
                    }
                }
            }
        } catch (Throwable t) {
            KwaiLinkLog.e(TAG, "loadOptimumQuicServers exception " + t.getMessage());
        }
        return ipMap;
    }

    /**
     * Same format and failure handling as loadOptimumQuicServers, under the non-QUIC key.
     */
    public static synchronized ConcurrentHashMap<String, OptimumServerData> loadOptimumServers(String countryCode) {
        ConcurrentHashMap<String, OptimumServerData> ipMap = null;
        String key = null;
        String value = null;

        String str = getValue(getPrefKeyWithCountryCode(PREF_KEY_OPTIMUM_SERVERS, countryCode));

        try {
            if (!TextUtils.isEmpty(str)) {
                ipMap = new ConcurrentHashMap<>();
                JSONArray jsonArray = new JSONArray(str);
                JSONObject jsonObj;

                for (int i = 0; i < jsonArray.length(); i++) {
                    jsonObj = jsonArray.getJSONObject(i);

                    if (jsonObj != null) {
                        key = jsonObj.getString("key");
                        value = jsonObj.getString("value");

                        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                            OptimumServerData data = new OptimumServerData(value);
                            ipMap.put(key, data);
                        }
                    }
                }
            }
        } catch (Throwable t) {
            KwaiLinkLog.e(TAG, "loadOptimumServers exception " + t.getMessage());
        }
        return ipMap;
    }

    /**
     * Same format and failure handling as loadOptimumQuicServers, with values parsed as
     * RecentlyServerData.
     */
    public static synchronized ConcurrentHashMap<String, RecentlyServerData> loadRecentlyServers(String countryCode) {
        ConcurrentHashMap<String, RecentlyServerData> ipMap = null;
        String key = null;
        String value = null;

        String str = getValue(getPrefKeyWithCountryCode(PREF_KEY_RECENTLY_SERVERS, countryCode));

        try {
            if (!TextUtils.isEmpty(str)) {
                ipMap = new ConcurrentHashMap<>();
                JSONArray jsonArray = new JSONArray(str);
                JSONObject jsonObj;

                for (int i = 0; i < jsonArray.length(); i++) {
                    jsonObj = jsonArray.getJSONObject(i);

                    if (jsonObj != null) {
                        key = jsonObj.getString("key");
                        value = jsonObj.getString("value");

                        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                            RecentlyServerData data = new RecentlyServerData(value);
                            ipMap.put(key, data);
                        }
                    }
                }
            }
        } catch (Throwable t) {
            KwaiLinkLog.e(TAG, "loadOptimumServers exception " + t.getMessage());
        }
        return ipMap;
    }

    /**
     * The Runnable holds the list reference, so it serializes the list's contents when it runs,
     * not when posted; the country code is fixed at post time.
     */
    private void saveRemotePortList(final List<Integer> portList, final String countryCode) {
        if (portList == null || portList.isEmpty())
            return;

        post(new Runnable() {
            @Override
            public void run() {
                JSONArray jsonArray = new JSONArray();

                for (Integer val : portList) {
                    jsonArray.put(val.intValue());
                }
                putValue(getPrefKeyWithCountryCode(PREF_KEY_REMOTE_PORTS, countryCode), jsonArray.toString());
            }
        });
    }

    /**
     * Each non-null profile is written as the JSON object from toJSONObject().
     */
    private void saveRemoteBackupIpList(final List<ServerProfile> ipList, final String countryCode) {
        if (ipList == null || ipList.isEmpty())
            return;

        post(new Runnable() {
            @Override
            public void run() {
                JSONArray jsonArray = new JSONArray();
                JSONObject jsonObj;

                for (ServerProfile profile : ipList) {
                    if (profile != null) {
                        jsonObj = profile.toJSONObject();

                        jsonArray.put(jsonObj);
                    }
                }
                putValue(getPrefKeyWithCountryCode(PREF_KEY_BACKUP_IP, countryCode), jsonArray.toString());
            }
        });
    }

    /**
     * Skips entries with no value or an empty key; an entry whose put throws is dropped silently
     * and the rest are still written. The map is iterated on the handler thread while callers may
     * put into it, which ConcurrentHashMap allows without ConcurrentModificationException.
     */
    private void saveOptimumQuicServerList(final ConcurrentHashMap<String, OptimumServerData> ipMap, final String countryCode) {
        if (ipMap == null)
            return;

        post(new Runnable() {
            @Override
            public void run() {
                JSONArray jsonArray = new JSONArray();
                JSONObject jsonObj;
                for (Map.Entry<String, OptimumServerData> entry : ipMap.entrySet()) {
                    if (entry == null || entry.getValue() == null || TextUtils.isEmpty(entry.getKey()))
                        continue;

                    jsonObj = new JSONObject();

                    try {
                        jsonObj.put("key", entry.getKey());
                        jsonObj.put("value", entry.getValue().toJSONString());
                        jsonArray.put(jsonObj);
                    } catch (JSONException je) {

                    }
                }
                putValue(getPrefKeyWithCountryCode(PREF_KEY_OPTIMUM_QUIC_SERVERS, countryCode), jsonArray.toString());
            }
        });
    }

    /**
     * Same serialization as saveOptimumQuicServerList, written under the non-QUIC key.
     */
    private void saveOptimumServerList(final ConcurrentHashMap<String, OptimumServerData> ipMap, final String countryCode) {
        if (ipMap == null)
            return;

        post(new Runnable() {
            @Override
            public void run() {
                JSONArray jsonArray = new JSONArray();
                JSONObject jsonObj;
                for (Map.Entry<String, OptimumServerData> entry : ipMap.entrySet()) {
                    if (entry == null || entry.getValue() == null || TextUtils.isEmpty(entry.getKey()))
                        continue;

                    jsonObj = new JSONObject();

                    try {
                        jsonObj.put("key", entry.getKey());
                        jsonObj.put("value", entry.getValue().toJSONString());
                        jsonArray.put(jsonObj);
                    } catch (JSONException je) {

                    }
                }
                putValue(getPrefKeyWithCountryCode(PREF_KEY_OPTIMUM_SERVERS, countryCode), jsonArray.toString());
            }
        });
    }

    /**
     * Stores the string from toJSONString(), which loadBackupHost later hands to the
     * ServerProfile(String) constructor.
     */
    private void saveRemoteBackupHost(final ServerProfile profile, final String countryCode) {
        if (profile == null)
            return;

        post(new Runnable() {
            @Override
            public void run() {
                putValue(getPrefKeyWithCountryCode(PREF_KEY_BACKUP_HOST, countryCode), profile.toJSONString());
            }
        });
    }

    /**
     * Same serialization as saveOptimumQuicServerList, over the recently used map.
     */
    private void saveRecentlyServer(final ConcurrentHashMap<String, RecentlyServerData> ipMap, final String countryCode) {
        if (ipMap == null)
            return;

        post(new Runnable() {
            @Override
            public void run() {
                JSONArray jsonArray = new JSONArray();
                JSONObject jsonObj;
                for (Map.Entry<String, RecentlyServerData> entry : ipMap.entrySet()) {
                    if (entry == null || entry.getValue() == null || TextUtils.isEmpty(entry.getKey()))
                        continue;

                    jsonObj = new JSONObject();
                    try {
                        jsonObj.put("key", entry.getKey());
                        jsonObj.put("value", entry.getValue().toJSONString());
                        jsonArray.put(jsonObj);
                    } catch (JSONException je) {
                    }
                }
                putValue(getPrefKeyWithCountryCode(PREF_KEY_RECENTLY_SERVERS, countryCode), jsonArray.toString());
            }
        });
    }

    /**
     * Returns the stored string, or an empty string when the key is absent or any exception is
     * thrown; every loader treats an empty result as nothing stored.
     */
    public static String getValue(String key) {
        KwaiLinkLog.i(TAG, "getValue key=" + key);
        String defValue = "";
        try {
            SharedPreferences sp = KwaiLinkGlobal.getContext().getSharedPreferences(PREF_KWAILINK_CONFIG_FILE_NAME, Context.MODE_PRIVATE);
            return sp.getString(key, defValue);
        } catch (Throwable throwable) {
            KwaiLinkLog.e(TAG, "getValue exception " + throwable.getMessage());
        }
        return defValue;
    }

    /**
     * Logs at most the first 600 characters of the value. commit() writes synchronously on the
     * calling thread, and the save methods call this from Runnables posted to this handler thread.
     */
    public static void putValue(String key, String value) {
        try {
            KwaiLinkLog.i(TAG, "putValue key=" + key + ", value=" + ((value != null && value.length() > 600) ? value.substring(0, 600) : value));
            SharedPreferences sp = KwaiLinkGlobal.getContext().getSharedPreferences(PREF_KWAILINK_CONFIG_FILE_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString(key, value);
            editor.commit();
        } catch (Throwable throwable) {
            KwaiLinkLog.e(TAG, "putValue exception " + throwable.getMessage());
        }
    }

    /**
     * Removes every key in the file, across all country codes.
     */
    public static void deleteAllSP() {
        KwaiLinkLog.i(TAG, "deleteAllSP");
        try {
            SharedPreferences sp = KwaiLinkGlobal.getContext().getSharedPreferences(PREF_KWAILINK_CONFIG_FILE_NAME, Context.MODE_PRIVATE);
            sp.edit().clear().commit();
        } catch (Throwable throwable) {
            KwaiLinkLog.e(TAG, "deleteAllSP exception " + throwable.getMessage());
        }
    }

    /**
     * Messages are ignored; this class only posts Runnables to its thread.
     */
    @Override
    public void processMessage(Message msg) {

    }

    /**
     * Loads once per country code; since loadBackupHost returns an empty profile rather than null,
     * isValid() decides between the stored host and the default one.
     */
    private synchronized ServerProfile getBackupHostServer() {
        if (mRemoteBackupHost == null) {
            mRemoteBackupHost = loadBackupHost(mCountryCode);
        }

        // Fall back to the default backup host when the stored one is not valid.
        if (mRemoteBackupHost != null && mRemoteBackupHost.isValid()) {
            return mRemoteBackupHost;
        } else if (mDefaultServerInfo != null) {
            return mDefaultServerInfo.getDefaultBackupHostServerProfile();
        }

        return null;
    }
}
