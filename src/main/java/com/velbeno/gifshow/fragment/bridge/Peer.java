package com.velbeno.gifshow.fragment.bridge;

/**
 * 需要桥接的 Fragment 实现的接口
 *
 * 一个对象可以和多个其他的 Peer 对象建立桥接关系。
 */
public interface Peer {

    /**
     * By default a Bridge is itself the Callback registered with each side's manager.
     */
    interface Callback {
    }

    /**
     * @param peerInterface 对应的需要协议对象的 interface class。
     */
    ICallbackManager getCallbackManager(Class<? extends Peer> peerInterface);
}
