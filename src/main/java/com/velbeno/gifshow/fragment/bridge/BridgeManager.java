/*
 * Fragment lifecycle listener that builds and tears down bridges automatically within one
 * activity. install creates one manager per activity and registers it recursively, so nested
 * fragments are reported too. On attach, each Peer interface of the fragment is recorded with a
 * weak reference, and the fragment is bridged to every live instance of each interface registered
 * as its counterpart in BridgeConfig; on detach the instance is dropped and those bridges are
 * disconnected. Live bridges are grouped under an order-independent key built from the two peers'
 * identity hashes.
 */
package com.velbeno.gifshow.fragment.bridge;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 桥接管理器
 */

public class BridgeManager extends FragmentManager.FragmentLifecycleCallbacks {
    public static final String TAG = "bridge";

    /**
     * Equality compares referents by identity, so a fresh reference to the same fragment matches
     * the stored one when detach removes it; once a referent is collected its hash becomes 0 and
     * any two cleared references compare equal.
     */
    private static class ComparableWeakReference<T> extends WeakReference<T> {
        public ComparableWeakReference(T referent) {
            super(referent);
        }

        public ComparableWeakReference(T referent, ReferenceQueue<? super T> q) {
            super(referent, q);
        }

        @Override
        public boolean equals(Object obj) {
            return obj instanceof ComparableWeakReference && get() == ((ComparableWeakReference) obj).get();
        }

        @Override
        public int hashCode() {
            T t = get();
            return t != null ? t.hashCode() : 0;
        }
    }

    // 多个 activity 中需要使用 桥接则 同时也需要管理多个管理器
    public static Map<Integer, BridgeManager> mManagers = new HashMap<>();

    // 当前正处于活动状态的 Peer 对象
    public Map<Class<? extends Peer>, Set<ComparableWeakReference<Peer>>> mPeerInstances = new HashMap<>();

    // 当前活动桥 Bridge 管理 Peer的状态决定桥的状态
    public Map<String, Set<Bridge>> mBridges = new HashMap<>();

    /**
     * 在 Peer 所在的 Fragment attach 时为两个 Peer 建立桥接
     */
    private void bridgeConnect(Peer peer, Peer peer1, Class<? extends Bridge> bridge) {
        // A collected counterpart reference arrives here as null and is skipped.
        if (peer == null || peer1 == null || bridge == null) {
            return;
        }

        // Both argument orders give the same key, and a key holds at most one bridge per Bridge
        // class, so attaching in either order or again does not add a second bridge of that class.
        String key = getBridgeKey(peer, peer1);

        Set<Bridge> bridges = mBridges.get(key);
        if (bridges == null) {
            bridges = new HashSet<>();
            mBridges.put(key, bridges);
        }

        boolean bridgeExist = false;
        for (Bridge b : bridges) {
            if (bridge == b.getClass()) {
                bridgeExist = true;
                break;
            }
        }

        if (!bridgeExist) {
            try {
                // Needs an accessible no-argument constructor, and a failed instantiation is only
                // printed. If connect refuses, the bridge is dropped but the empty set stays under
                // the key.
                Bridge b = bridge.newInstance();
                if (b.connect(peer1, peer)) {
                    bridges.add(b);
                    Log.d(TAG, String.format("bridgeConnected(%s,%s,%s)", peer, peer1, b));
                }
            } catch (IllegalAccessException ex) {
                ex.printStackTrace();
            } catch (InstantiationException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * 在 Peer 所在的 Fragment detach 时断开两个 Peer 之间的桥接
     */
    private void bridgeDisConnect(Peer p1, Peer p2) {
        if (p1 == null || p2 == null) {
            return;
        }

        String key = getBridgeKey(p1, p2);

        Set<Bridge> bridges = mBridges.get(key);
        if (bridges != null) {
            // The key entry is removed on the first pass, yet the loop keeps going over the set
            // already fetched, so every bridge for the pair is disconnected.
            for (Bridge b : bridges) {
                b.disConnect(p1, p2);
                mBridges.remove(key);
                Log.d(TAG, String.format("bridgeDisConnect(%s,%s,%s)", p1, p2, b));
            }
        }
    }

    private String getBridgeKey(Peer p1, Peer p2) {
        int key1 = System.identityHashCode(p1);
        int key2 = System.identityHashCode(p2);
        // Smaller hash first: identity hashes 7 and 3 both give "3_7".
        return key1 < key2 ? key1 + "_" + key2 : key2 + "_" + key1;
    }

    /**
     * 获取 clazz 及其各级父类直接实现的所有 Peer 接口
     * @see Peer
     */
    private Set<Class<? extends Peer>> getPeerInterfaces(@NonNull Class<?> clazz) {
        Set<Class<? extends Peer>> peerInterfaces = new HashSet<>();

        // Only interfaces listed directly on each class of the chain are collected; if a fragment
        // implements ListPeer and ListPeer extends BasePeer extends Peer, only ListPeer is
        // returned, since BasePeer is never visited.
        while (clazz != null) {
            Class<?>[] interfaces = clazz.getInterfaces();
            for (Class<?> i : interfaces) {
                if (Peer.class.isAssignableFrom(i)) {
                    peerInterfaces.add((Class<? extends Peer>) i);
                }
            }
            clazz = clazz.getSuperclass();
        }

        return peerInterfaces;
    }

    /**
     * 在 activity 上注册 Fragment 生命周期回调
     */
    public static void install(FragmentActivity activity) {
        if (activity == null) {
            return;
        }

        // Keyed by identity hash so the static map holds no reference to the activity; a second
        // install for the same activity does nothing.
        int code = System.identityHashCode(activity);
        BridgeManager manager = mManagers.get(code);
        if (manager != null) {
            return;
        }

        manager = new BridgeManager();
        // true makes fragments in child fragment managers at any depth report here too.
        activity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(manager, true);
        mManagers.put(code, manager);

        Log.d(TAG, "BridgeManager.install on " + activity);
    }

    /**
     * 注销 install 时注册的回调
     */
    public static void unInstall(FragmentActivity activity) {
        if (activity == null) {
            return;
        }

        int code = System.identityHashCode(activity);
        // Removing first makes a repeated unInstall a no-op.
        BridgeManager manager = mManagers.remove(code);

        if (manager == null) {
            return;
        }

        activity.getSupportFragmentManager().unregisterFragmentLifecycleCallbacks(manager);

        Log.d(TAG, "BridgeManager.unInstall on " + activity);
    }


    @Override
    public void onFragmentAttached(@NonNull FragmentManager fm, @NonNull Fragment fragment, @NonNull Context context) {
        super.onFragmentAttached(fm, fragment, context);

        if (!(fragment instanceof Peer)) {
            return;
        }

        Peer peer = (Peer) fragment;
        Set<Class<? extends Peer>> peerInterfaces = getPeerInterfaces(fragment.getClass());
        for (Class<? extends Peer> interf : peerInterfaces) {
            Set<ComparableWeakReference<Peer>> peers = mPeerInstances.get(interf);
            if (peers == null) {
                peers = new HashSet<>();
                mPeerInstances.put(interf, peers);
            }

            peers.add(new ComparableWeakReference<>(peer));

            Log.d(TAG, "BridgeManager.onFragmentAttached peer instance cached " + peer);

            // 遍历需要桥接的 Peer
            Set<BridgeConfig.PeerClassInfo> connectPeers = BridgeConfig.getConnectPeers(interf);
            if (connectPeers == null || connectPeers.size() == 0) {
                continue;
            }

            for (BridgeConfig.PeerClassInfo info : connectPeers) {
                if (info == null) {
                    continue;
                }

                // Pairs the new fragment with every recorded instance of the counterpart
                // interface; whether a pair really connects is decided by the bridge's
                // isConnectPermitted.
                Set<ComparableWeakReference<Peer>> peers1 = mPeerInstances.get(info.getPeerInterface());
                if (peers1 != null && peers1.size() > 0) {
                    for (ComparableWeakReference<Peer> peerRef : peers1) {
                        bridgeConnect(peer, peerRef.get(), info.getBridgeClass());
                    }
                }
            }
        }
    }

    @Override
    public void onFragmentDetached(@NonNull FragmentManager fm, @NonNull Fragment fragment) {
        super.onFragmentDetached(fm, fragment);
        if (!(fragment instanceof Peer)) {
            return;
        }

        Peer peer = (Peer) fragment;
        Set<Class<? extends Peer>> peerInterfaces = getPeerInterfaces(fragment.getClass());
        for (Class<? extends Peer> interf : peerInterfaces) {
            Set<ComparableWeakReference<Peer>> peers = mPeerInstances.get(interf);
            if (peers != null) {
                // Removed before disconnecting, so later attaches no longer pair with this
                // fragment.
                peers.remove(new ComparableWeakReference<>(peer));
                Log.d(TAG, "BridgeManager.onFragmentDetached peer instance remove " + peer);
            }

            // 遍历需要桥接的 Peer
            Set<BridgeConfig.PeerClassInfo> connectPeers = BridgeConfig.getConnectPeers(interf);

            if (connectPeers == null || connectPeers.size() == 0) {
                continue;
            }

            for (BridgeConfig.PeerClassInfo info : connectPeers) {
                if (info == null) {
                    continue;
                }

                Set<ComparableWeakReference<Peer>> peers1 = mPeerInstances.get(info.getPeerInterface());
                if (peers1 != null && peers1.size() > 0) {
                    for (ComparableWeakReference<Peer> peerRef : peers1) {
                        // Pairs that never connected have no key entry and are skipped by
                        // bridgeDisConnect.
                        bridgeDisConnect(peer, peerRef.get());
                    }
                }
            }
        }
    }

}
