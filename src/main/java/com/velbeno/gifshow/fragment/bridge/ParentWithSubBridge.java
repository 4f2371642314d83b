/*
 * Narrows the inherited rule so a bridge forms only between a fragment and its direct parent.
 */
package com.velbeno.gifshow.fragment.bridge;

import androidx.fragment.app.Fragment;

/**
 * 只允许直接父子关系的两个 Fragment 之间桥接
 */
public abstract class ParentWithSubBridge<FP extends Peer, SP extends Peer> extends Bridge<FP, SP> {

    @Override
    public boolean isConnectPermitted(Peer p1, Peer p2) {
        // 两者都必须是 Fragment
        if (!(p1 instanceof Fragment && p2 instanceof Fragment)) {
            return false;
        }

        // Checks both directions, so argument order is free; for A hosting B hosting C, (A, B)
        // passes but (A, C) fails.
        do {
            if (((Fragment) p2).getParentFragment() == p1) {
                return true;
            }

            if (((Fragment) p1).getParentFragment() == p2) {
                return true;
            }
            return false;
        } while (false);

    }
}
