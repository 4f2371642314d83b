/*
 * Copies a client experiment tag onto the newest entry of an ExpTagTransList, but only when that
 * entry's server tag equals the one passed in.
 */
package com.velbeno.gifshow.log;

import android.text.TextUtils;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;

public final class ExpTagListTinker {

    public static void updateClientExpTag(ClientEvent.ExpTagTransList expTagTransList, ClientEvent.ExpTagTrans expTagTrans) {
        if (expTagTransList == null || expTagTransList.expTagTrans == null || expTagTransList.expTagTrans.length <= 0) {
            return;
        }
        // Only the last array element is checked, so earlier entries with the same server tag stay
        // unchanged.
        ClientEvent.ExpTagTrans anExpTagTrans = expTagTransList.expTagTrans[expTagTransList.expTagTrans.length - 1];
        if (anExpTagTrans == null || !TextUtils.equals(anExpTagTrans.serverExpTag, expTagTrans.serverExpTag)) {
            return;
        }
        anExpTagTrans.clientExpTag = expTagTrans.clientExpTag;
    }
}
