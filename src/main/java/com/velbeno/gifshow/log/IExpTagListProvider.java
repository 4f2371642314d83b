/*
 * Single-method supplier of a ClientEvent.ExpTagTransList to its callers.
 */
package com.velbeno.gifshow.log;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;

public interface IExpTagListProvider {
    /**
     * 获取ExpTagTransList
     */
    ClientEvent.ExpTagTransList getExpTagTrans();
}
