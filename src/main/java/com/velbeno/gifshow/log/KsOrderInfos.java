/*
 * Helpers that wrap a ksOrderId in log packages and build an element tagged with the
 * FLOW_OPERATE_LOC action; the three id helpers differ only in what they return for a null or
 * empty id.
 */
package com.velbeno.gifshow.log;

import android.text.TextUtils;

import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;

public class KsOrderInfos {

    public static final String ELEMENT_ACTION = "FLOW_OPERATE_LOC";

    /**
     * A null or empty id still yields a new package, just without ksOrderId set.
     */
    public static ClientContent.KsOrderInfoPackage create(String ksOrderId) {
        ClientContent.KsOrderInfoPackage koip = new ClientContent.KsOrderInfoPackage();
        if (TextUtils.isEmpty(ksOrderId)) {
            return koip;
        }
        koip.ksOrderId = ksOrderId;
        return koip;
    }
    /**
     * Returns null when ksOrderId is empty.
     */
    public static ClientContent.KsOrderInfoPackage createOrNull(String ksOrderId) {
        if (TextUtils.isEmpty(ksOrderId)) {
            return null;
        }
        ClientContent.KsOrderInfoPackage koip = new ClientContent.KsOrderInfoPackage();
        koip.ksOrderId = ksOrderId;
        return koip;
    }


    /**
     * On an empty id the returned ContentPackage has no ksOrderInfoPackage attached.
     */
    public static ClientContent.ContentPackage createContent(String ksOrderId) {
        ClientContent.ContentPackage cp = new ClientContent.ContentPackage();
        ClientContent.KsOrderInfoPackage koip = new ClientContent.KsOrderInfoPackage();
        if (TextUtils.isEmpty(ksOrderId)) {
            return cp;
        }
        koip.ksOrderId = ksOrderId;
        cp.ksOrderInfoPackage = koip;
        return cp;
    }

    /**
     * The name is stored as given, with no empty check, and action2 is always set to
     * ELEMENT_ACTION.
     */
    public static ClientEvent.ElementPackage createElement(String name) {
        ClientEvent.ElementPackage ep = new ClientEvent.ElementPackage();
        ep.name = name;
        ep.action2 = ELEMENT_ACTION;
        return ep;
    }

}
