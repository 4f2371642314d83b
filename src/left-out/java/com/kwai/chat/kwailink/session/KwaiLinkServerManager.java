/*
 * Builds and hands out the ordered list of servers a link session tries to connect to. reset
 * rebuilds mTcpServerList from the QUIC and TCP optimum lists, an emergency backup host and the
 * backup list, then returns either the recently successful servers or a first batch taken from the
 * list. After each failure, getNext keeps drawing from the same list through mTcpServerListIndex.
 * save stores a server that worked as the single recent server with server type 3, which is what
 * makes getNext switch to batch mode when that server later fails. reset must run before getNext,
 * because getNext reads mTcpServerList without a null check.
 */
package com.kwai.chat.kwailink.session;

import android.text.TextUtils;

import com.kwai.chat.kwailink.config.KwaiLinkIpInfoManager;
import com.kwai.chat.kwailink.debug.KwaiLinkLog;
import com.kwai.chat.kwailink.dns.DomainManager;
import com.kwai.chat.kwailink.os.network.NetworkDash;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class KwaiLinkServerManager implements IServerManager {
    public static final String TAG = "LinkSerMgr";
    /**
     * Filled by reset and consumed in order; mTcpServerListIndex points at the next entry to hand
     * out, and reaching size() means the list is used up.
     */
    public List<ServerProfile> mTcpServerList = null;
    public int mTcpServerListIndex = 0;

    /**
     * Caps how many servers are tried at once and, for single tries in getNext, how far the index
     * may go; 0 or less means no cap.
     */
    public int mRunHorseServerIpLimitCount = 0;

    @Override
    public boolean save(ServerProfile result) {
        if (result == null) {
            return false;
        }

        // The stored IP is passed through DomainManager first, so the saved entry holds the
        // resolved address; the caller's profile is changed in place as well.
        String ip = DomainManager.getInstance().queryDomainIP(result.getServerIP());
        result.setServerIP(ip);

        if (result.getProtocol() != 1 && result.getProtocol() != 3) {
            KwaiLinkLog.i(TAG, "Unknown recent server protocol type");
            return false;
        }
        KwaiLinkLog.i(TAG, "Update recent server");

        // Replaces the recent list with one entry typed 3, so a later failure of this server
        // reaches getNext as a failure of the recent server.
        KwaiLinkIpInfoManager.getInstance().setRecentlyServers(Arrays.asList(new ServerProfile[]{
                new ServerProfile(result.getServerIP(), result.getServerPort(), result.getProtocol(), 3)}));

        return true;
    }

    @Override
    public ServerProfile[] getNext(ServerProfile serverProfile,
            int failReason) {
        if (serverProfile == null) {
            KwaiLinkLog.e(TAG, "getNext, serverProfile == null!!!");
            return null;
        }
        if (!NetworkDash.isAvailable()) {
            KwaiLinkLog.e(TAG, "getNext, Network is not available!!!");
            return null;
        }

        // The number of available ports sets the batch size, one attempt per port, capped by
        // mRunHorseServerIpLimitCount.
        int[] portAry = KwaiLinkIpInfoManager.getInstance().getAvailablePortAry();
        int currentServerHasTrySessionNum = portAry.length;
        KwaiLinkLog.i(TAG, "getNext, failserver info:" + serverProfile + ",failReason = " + failReason);

        if (serverProfile.getProtocol() == 1 || serverProfile.getProtocol() == 3) {
            // 只处理协议类型1和3，返回tcp服务器
            ServerProfile[] tryProfile = null;
            // Type 3 marks the recent server written by save. Example: 3 ports and a limit of 2
            // give getRealSessionCount(3, 2) = 2 slots. A slot stays null once the list runs out,
            // so the returned array may hold nulls.
            if (serverProfile.getServerType() == 3) {
                // 最近成功过的服务器IP失败了，按可用端口数一次取多个服务器尝试
                tryProfile = new ServerProfile[getRealSessionCount(currentServerHasTrySessionNum, mRunHorseServerIpLimitCount)];
                for (int i = 0; i < tryProfile.length; ++i) {
                    tryProfile[i] = getNextTcpProfile();

                    KwaiLinkLog.i(TAG, "getNext, recently tcp failed, and has no rencently http server," +
                            "so try " + currentServerHasTrySessionNum + ", server No." + i + ":" + tryProfile[i]);
                }
            }else {
                if (mTcpServerListIndex == mTcpServerList.size()) {
                    KwaiLinkLog.i(TAG, "getNext no server to try");
                    return null;
                }
                // With a limit of 5, index 5 >= 5 returns null, so no sixth server is tried even
                // if the list holds more.
                if (mRunHorseServerIpLimitCount > 0 && mTcpServerListIndex >= mRunHorseServerIpLimitCount) {
                    KwaiLinkLog.i(TAG, "getNext, exceed RunHouseServerIpLimitCount, no server to try");
                    return null;
                }

                // 每次试一个IP
                tryProfile = new ServerProfile[1];
                tryProfile[0] = getNextTcpProfile();

                KwaiLinkLog.i(TAG, "getNext get server," + tryProfile[0]);
            }
            return tryProfile;
        }

        return null;
    }

    @Override
	public ServerProfile[] reset(boolean isBackground) {
    	// A fresh list and index 0 on every reset, so nothing handed out earlier carries over.
    	mTcpServerList = new ArrayList<ServerProfile>();
        
        mTcpServerListIndex = 0;

        int[] portAry = KwaiLinkIpInfoManager.getInstance().getAvailablePortAry();
        List<ServerProfile> recentlyServerList = null;
        RecentlyServerData recentlyServerData = KwaiLinkIpInfoManager.getInstance().getRecentlyServerList();
        if (recentlyServerData != null) {
            recentlyServerList = recentlyServerData.getRecentlyServers();
            KwaiLinkLog.i(TAG, "Get recent server size = " + (recentlyServerList == null ? 0 : recentlyServerList.size()));
        }
        
        boolean hasRecentServer = false;
        List<ServerProfile> optimumServers = null;
        OptimumServerData optimumServerData = KwaiLinkIpInfoManager.getInstance().getOptimumQuicServerList();
        if (optimumServerData != null) {
            optimumServers = optimumServerData.getOptimumServers();
            if (optimumServers != null) {
                // Shuffled, so the order of attempts among optimum servers differs between resets.
                Collections.shuffle(optimumServers);
                List<ServerProfile> filterOptimumServers = new ArrayList<ServerProfile>();
                for (ServerProfile profile : optimumServers) {
                    // Every pair of optimum profile and recent entry is checked. A match on IP and
                    // protocol sets hasRecentServer, and a mismatch adds the profile, so with
                    // several recent entries one profile may be added several times.
                    // addTcpServerProfileList later keeps one copy per IP and protocol.
                    if (recentlyServerList != null && recentlyServerList.size() != 0) {
                        for (ServerProfile recentProfile : recentlyServerList) {
                            if (profile != null) {
                                if (recentProfile != null && !TextUtils.isEmpty(profile.getServerIP()) && profile.getServerIP().equals(recentProfile.getServerIP()) && profile.getProtocol() == recentProfile.getProtocol()) {
                                    hasRecentServer = true;
                                    continue;
                                }
                                filterOptimumServers.add(profile);
                            }
                        }
                        continue;
                    }
                    filterOptimumServers.add(profile);
                }

                // QUIC optimum servers get a fixed set of three ports instead of the available TCP
                // ports. They are added first, so they sit at the front of mTcpServerList.
                addServerProfileInOptmiSpecifiedList(filterOptimumServers, mTcpServerList, new int[]{8001, 8002, 8003});
            }
            KwaiLinkLog.i(TAG, "Get quic optimum server size = " + (optimumServers == null ? 0 : optimumServers.size()));
        }

        optimumServers = null;
        // The TCP optimum list is filtered the same way and added after the QUIC entries; an IP
        // and protocol pair already present is not added again.
        optimumServerData = KwaiLinkIpInfoManager.getInstance().getOptimumServerList();
        if (optimumServerData != null) {
            optimumServers = optimumServerData.getOptimumServers();
            if (optimumServers != null) {
                Collections.shuffle(optimumServers);
                List<ServerProfile> filterOptimumServers = new ArrayList<ServerProfile>();
                for (ServerProfile profile : optimumServers) {
                    if (recentlyServerList != null && recentlyServerList.size() != 0) {
                        for (ServerProfile recentProfile : recentlyServerList) {
                            if (profile != null) {
                                if (recentProfile != null && !TextUtils.isEmpty(profile.getServerIP()) && profile.getServerIP().equals(recentProfile.getServerIP()) && profile.getProtocol() == recentProfile.getProtocol()) {
                                    hasRecentServer = true;
                                    continue;
                                }
                                filterOptimumServers.add(profile);
                            }
                        }
                        continue;
                    }
                    filterOptimumServers.add(profile);
                }

                addServerProfileInOptmiSpecifiedList(filterOptimumServers, mTcpServerList, portAry);
            }
            KwaiLinkLog.i(TAG, "Get tcp optimum server size = " + (optimumServers == null ? 0 : optimumServers.size()));
        }

        // 应急使用的备IP
        String emergencyBackupHost = KwaiLinkIpInfoManager.getInstance().getBackupHost();
        if (!TextUtils.isEmpty(emergencyBackupHost)) {
            // The emergency host uses the first available port, protocol 1 and server type 4. This
            // reads portAry[0], so the port array must not be empty.
            addTcpServerProfileList(new ServerProfile(emergencyBackupHost, portAry[0], 1, 4),
                    mTcpServerList);
        }

        // 备IP
        List<ServerProfile> backupServerList = KwaiLinkIpInfoManager.getInstance().getBackupServerList();
        if (backupServerList != null) {
            // Backup servers come last, so they are handed out only after the optimum and
            // emergency entries.
            Collections.shuffle(backupServerList);
            addServerProfileInOptmiSpecifiedList(backupServerList, mTcpServerList, portAry);
        }

        KwaiLinkLog.i(TAG, "Get fallback server size = " + (backupServerList == null ? 0 : backupServerList.size()));
		// hasRecentServer can only be set when a recent list existed, so recentlyServerList is
		// non-null here. The recent servers are returned as stored, not taken from mTcpServerList,
		// and the index stays at 0, so a later getNext starts at the head of the list.
		if(hasRecentServer){
            // 有最近成功过的IP时，直接连接最近成功过的IP
			Object[] recentlyServer = recentlyServerList.toArray();
			ServerProfile[] profileList = new ServerProfile[recentlyServer.length];
			for (int i = 0; i < profileList.length; ++i) {
				profileList[i] = (ServerProfile)recentlyServer[i];
				
				KwaiLinkLog.i(TAG, "reset isBackgroud = " + isBackground + ",has recently server" + profileList[i]);
			}

			return profileList;
		} else {
            // 没有最近成功过的ip，为了快速连接，同时尝试多个IP
            ServerProfile[] profileList = null;
            int currentServerHasTrySessionNum = portAry.length;
            // Without a recent server, one slot per port (capped) is filled from the front of the
            // list, and the index moves past the entries taken. Example: 3 ports, no cap and 2
            // listed servers give [s0, s1, null].
            profileList = new ServerProfile[getRealSessionCount(currentServerHasTrySessionNum, mRunHorseServerIpLimitCount)];
            for (int i = 0; i < profileList.length; ++i) {
                if (mTcpServerListIndex < mTcpServerList.size()) {
                    profileList[i] = mTcpServerList.get(mTcpServerListIndex++);
                }

                KwaiLinkLog.i(TAG, "reset isBackgroud = " + isBackground + ",has no recently server, " +
                        "so try " + currentServerHasTrySessionNum + ",server No." + i + ":" + profileList[i]);
            }
            return profileList;
		}
	}

    /**
     * Pass i pairs server j with portAry[(i + j) % n], and every copy gets server type 1.
     * addTcpServerProfileList keys on IP and protocol, so only the first pass adds new entries.
     * With ports {a, b} and servers A, B, C the list gets A:a, B:b, C:a, and the entries from
     * later passes are dropped as repeats.
     */
    private void addServerProfileInOptmiSpecifiedList(List<ServerProfile> optimumServers,  List<ServerProfile> ret, int[] portAry) {
        for (int i = 0; i < portAry.length; ++i) {
            int portIndex = i;
            for (int j = 0; j < optimumServers.size(); ++j) {
                ServerProfile optimumServerProfile = optimumServers.get(j);
                ServerProfile profile = new ServerProfile(optimumServerProfile.getServerIP(),
                        portAry[portIndex % portAry.length], optimumServerProfile.getProtocol(), 1);
                addTcpServerProfileList(profile, ret);

                portIndex++;
            }            
        }
    }

    /**
     * Does nothing on a null list, a null profile or a null IP. Entries are compared on IP,
     * ignoring case, and on protocol; the port is not compared, so the first entry for an address
     * keeps its port.
     */
    public static void addTcpServerProfileList(ServerProfile profile, List<ServerProfile> ret) {
    	if (ret == null || profile == null || profile.getServerIP() == null) {
			return;
		}

		boolean found = false;
		for (int i = 0; i < ret.size(); ++i) {
			if (profile.getServerIP().equalsIgnoreCase(ret.get(i).getServerIP()) 
					&& profile.getProtocol() == ret.get(i).getProtocol()) {
				found = true;
				break;
			}
		}

		if (!found) {
			ret.add(profile);
		}
	}

    private ServerProfile getNextTcpProfile() {
        // Returns null once the list is used up, without moving the index, so repeated calls keep
        // returning null.
        if (mTcpServerListIndex >= mTcpServerList.size()) {
            return null;
        }

        return mTcpServerList.get(mTcpServerListIndex++);
    }

    public static int getRealSessionCount (int currentTryCount, int sessionCountLimit) {
        // Example: (3, 2) gives 2, while (3, 0) gives 3, because a limit of 0 or less means no
        // cap.
        if (sessionCountLimit > 0) {
            return Math.min(currentTryCount, sessionCountLimit);
        }
        return currentTryCount;
    }

    /**
     * 设置在跑马灯策略下，允许尝试的IP个数
     */
    @Override
    public void setRunHorseServerIpLimitCount(int limitCount) {
        mRunHorseServerIpLimitCount = limitCount;
    }
}
