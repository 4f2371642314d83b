/*
 * Abstract link between two peer objects whose interface types come from the subclass's type
 * arguments FP and SP. connect orders the pair, checks permission, holds both peers weakly,
 * registers this bridge's callbacks with each peer's callback manager and then calls onConnected.
 * disConnect reverses this, calling onDisConnected first. Subclasses reach the other side through
 * getFirstPeerOrNop and getSecondPeerOrNop, which fall back to a do-nothing proxy before connect
 * or once a peer has been collected.
 */
package com.velbeno.gifshow.fragment.bridge;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.Objects;

/**
 * 连接两个 Peer 的桥接类
 * <p>
 * FP 和 SP 两个类型参数必须是接口
 *
 * @see Peer
 */
public abstract class Bridge<FP extends Peer, SP extends Peer> implements Peer.Callback {
    /**
     * Held weakly so a bridge never keeps a fragment alive; getFirstPeer turns a cleared reference
     * into null.
     */
    public WeakReference<FP> mFirstPeer;
    public WeakReference<SP> mSecondPeer;
    /**
     * Kept from connect so disConnect unregisters from the same managers even after the peers are
     * gone.
     */
    public ICallbackManager firstCallbackManager;
    public ICallbackManager secondCallbackManager;
    /**
     * Null-returning proxies, built on first need and then reused.
     */
    public FP firstPeerNop;
    public SP secondPeerNop;
    /**
     * Interface classes read from the type arguments, filled once by ensurePeerInterfaces.
     */
    public Class firstPeerClass;
    public Class secondPeerClass;

    private void ensurePeerInterfaces() {
        if (firstPeerClass != null && secondPeerClass != null) {
            return ;
        }
        // Reads the type arguments of this class's direct generic superclass, so the concrete
        // subclass must name FP and SP as concrete interface types in its extends clause; a raw
        // extends makes the ParameterizedType cast fail, and a type variable makes the Class cast
        // fail.
        Type type = ((ParameterizedType) Objects.requireNonNull(getClass().getGenericSuperclass())).getActualTypeArguments()[0];
        Type type1 = ((ParameterizedType) Objects.requireNonNull(getClass().getGenericSuperclass())).getActualTypeArguments()[1];

        if (!((Class)type).isInterface() || !((Class)type1).isInterface()) {
            throw new IllegalArgumentException("Type Parameter FP and SP is not interface !");
        }

        firstPeerClass = (Class) type;
        secondPeerClass = (Class) type1;
    }

    public final boolean connect(Peer p1, Peer p2) {
        if (p1 == null || p2 == null) {
            return false;
        }

        ensurePeerInterfaces();

        // 保证 p1 是 FP 类型，p2 是 SP 类型
        Class c1 = p1.getClass();
        Class c2 = p2.getClass();
        Log.d("bridge", String.format("Bridge.connect{(%s,%s) -> (%s,%s)}", c1, c2, firstPeerClass, c1));

        // Lets callers pass the pair in either order: if p1 does not implement FP it is swapped
        // with p2, which is how BridgeManager can call connect(other, attached).
        if (!firstPeerClass.isAssignableFrom(c1)) {
            Peer o3 = p1;
            p1 = p2;
            p2 = o3;
        }

        // 连接允许的情况判断
        if (!isConnectPermitted(p1, p2)) {
            return false;
        }

        this.mFirstPeer = new WeakReference<>((FP) p1);
        this.mSecondPeer = new WeakReference<>((SP) p2);
        // A peer may return null here, in which case no callback is registered on that side.
        firstCallbackManager = ((FP) p1).getCallbackManager(firstPeerClass);
        if (firstCallbackManager != null) {
            firstCallbackManager.registerCallback(getFirstCallback());
            Log.d("bridge", "Bridge.connect() - first callback register");
        }

        secondCallbackManager= ((SP) p2).getCallbackManager(secondPeerClass);
        if (secondCallbackManager != null) {
            secondCallbackManager.registerCallback(getSecondCallback());
            Log.d("bridge", "Bridge.connect() - second callback register");
        }

        onConnected();

        Log.d("bridge", String.format("Bridge.connect success(%s,%s,%s)", p1, p2, this));

        return true;
    }

    /**
     * Returns the bridge itself by default; an override must return the same object on every call,
     * because disConnect unregisters whatever this returns and list removal matches by equals.
     */
    public Peer.Callback getFirstCallback() {
        return this;
    }

    public Peer.Callback getSecondCallback() {
        return this;
    }

    /**
     * Default rule: both peers are fragments and one is an ancestor of the other at any depth,
     * checked in both directions.
     */
    public boolean isConnectPermitted(Peer p1, Peer p2) {
        // 两个都是 Fragment 并且其中一个是另一个的祖先才允许连接
        return p1 instanceof Fragment
                && p2 instanceof Fragment
                && (diff((Fragment) p2, (Fragment) p1) || diff((Fragment) p1, (Fragment) p2));
    }

    // 判断 parent 是否为 fragment 的祖先
    private static boolean diff(Fragment fragment, Fragment parent) {
        // Starts from the parent, never comparing fragment itself; for A hosting B hosting C,
        // diff(C, A) visits B then A and returns true, while diff(A, C) reaches the top and
        // returns false.
        while ((fragment = fragment.getParentFragment()) != null) {
            if (fragment == parent) {
                return true;
            }
        }
        return false;
    }

    public final void disConnect(Peer p1, Peer p2) {
        if (p1 == null || p2 == null) {
            return;
        }

        // Runs before unregistering and clearing the references, so an override can still reach
        // both peers; the arguments are only null-checked and logged.
        onDisConnected();

        if (firstCallbackManager != null) {
            firstCallbackManager.unRegisterCallback(getFirstCallback());
        }
        mFirstPeer = null;

        if (secondCallbackManager != null) {
            secondCallbackManager.unRegisterCallback(getSecondCallback());
        }
        mSecondPeer = null;

        Log.d("bridge", String.format("Bridge.disConnect success(%s,%s,%s)", p1, p2, this));
    }

    /**
     * 子类覆写
     */
    public void onConnected() {
    }

    /**
     * 子类覆写
     */
    public void onDisConnected() {
    }

    public FP getFirstPeer() {
        return mFirstPeer == null ? null : mFirstPeer.get();
    }

    @NonNull
    public FP getFirstPeerOrNop() {
        FP firstPeer = getFirstPeer();
        if (firstPeer != null) {
            return firstPeer;
        }

        if (firstPeerNop != null) {
            return firstPeerNop;
        }

        ensurePeerInterfaces();

        // Every proxy method returns null, so calls on a missing peer are dropped; a method with a
        // primitive return type would throw NullPointerException when the null is unboxed.
        firstPeerNop = (FP) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{firstPeerClass}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) {
                return null;
            }
        });

        return firstPeerNop;
    }

    public SP getSecondPeer() {
        return mSecondPeer == null ? null : mSecondPeer.get();
    }

    @NonNull
    public SP getSecondPeerOrNop() {
        SP secondPeer = getSecondPeer();
        if (secondPeer != null ) {
            return secondPeer;
        }

        if (secondPeerNop != null) {
            return secondPeerNop;
        }

        ensurePeerInterfaces();

        secondPeerNop = (SP) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{secondPeerClass}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) {
                return null;
            }
        });

        return secondPeerNop;
    }

}
