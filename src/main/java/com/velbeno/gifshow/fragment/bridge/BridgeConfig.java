/*
 * Static registry of which peer interfaces may be bridged and with which Bridge class. register
 * records each pairing in both directions, and BridgeManager reads the counterparts of an attached
 * fragment's interfaces through getConnectPeers, so only pairings registered before a fragment
 * attaches are considered for it.
 */
package com.velbeno.gifshow.fragment.bridge;

import android.util.Log;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class BridgeConfig {
    public static final String INVOKER_ID = "BRIDGE_REG";
    /**
     * Keyed by peer interface; each set holds counterpart interfaces together with the bridge
     * class to use.
     */
    public static Map<Class<? extends Peer>, Set<PeerClassInfo>> mConnectPeers = new HashMap<>();

    /**
     * 记录对端 Peer 接口以及连接所用的 Bridge 类
     * @see Peer
     */
    static class PeerClassInfo<E extends Peer, B extends Bridge> {
        public Class<E> mPeerInterface;
        public Class<B> mBridgeClass;

        public PeerClassInfo(@NonNull Class<E> peerInterface, @NonNull Class<B> bridgeClass) {
            this.mPeerInterface = peerInterface;
            this.mBridgeClass = bridgeClass;
        }

        /**
         * Equality and hash use only the counterpart interface, so a set keeps one bridge class
         * per counterpart: after register(A, B, X) then register(A, B, Y), A's set still holds (B,
         * X) because HashSet.add keeps the first entry.
         */
        @Override
        public boolean equals(Object obj) {
            return obj instanceof PeerClassInfo && mPeerInterface == ((PeerClassInfo) obj).mPeerInterface;
        }

        @Override
        public int hashCode() {
            return mPeerInterface != null ? mPeerInterface.hashCode() : 0;
        }

        public Class<B> getBridgeClass() {
            return mBridgeClass;
        }

        public Class<E> getPeerInterface() {
            return mPeerInterface;
        }
    }

    static {
        doRegister();
    }

    public static void doRegister() {
    }

    public static Set<PeerClassInfo> getConnectPeers(Class<?> clazz) {
        if (clazz != null) {
            Log.d("bridge", "BridgeConfig.getConnectPeers : " + clazz);
            // Null when nothing is registered for clazz.
            return mConnectPeers.get(clazz);
        }
        return null;
    }

    public static void register(@NonNull Class<? extends Peer> source, @NonNull Class<? extends Peer> target, @NonNull Class<? extends Bridge> bridge) {
        Log.d("bridge", String.format("BridgeConfig.register(%s,%s,%s)", source, target, bridge));

        Set<PeerClassInfo> connectPeers = mConnectPeers.get(source);
        if (connectPeers == null) {
            connectPeers = new HashSet<>();
            mConnectPeers.put(source, connectPeers);
        }

        connectPeers.add(new PeerClassInfo<>(target, bridge));

        // 对称的添加
        connectPeers = mConnectPeers.get(target);
        if (connectPeers == null) {
            connectPeers = new HashSet<>();
            mConnectPeers.put(target, connectPeers);
        }

        connectPeers.add(new PeerClassInfo<>(source, bridge));

    }
}
