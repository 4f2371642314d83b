/*
 * Contract through which a peer holds its bridges' callbacks: Bridge.connect registers them and
 * Bridge.disConnect unregisters them.
 */
package com.velbeno.gifshow.fragment.bridge;

import androidx.core.util.Consumer;

import java.util.Collection;

/**
 * 收集相关 Peer. Callback 相关的管理器
 */
public interface ICallbackManager<C extends Peer.Callback> {
    /**
     * 桥接时注册
     */
    void registerCallback(C callback);

    /**
     * 桥接注销时注销
     */
    void unRegisterCallback(C callback);

    /**
     * 遍历所有回调
     */
    void allCallbacks(Consumer<C> consumer);

    Collection<C> getAllCallbacks();
}
