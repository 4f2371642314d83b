/*
 * Keeps two dotted service identifier strings and an "_st" suffix string as compile-time constants
 * that callers inline.
 */
package com.velbeno.gifshow.constant;

public class PassportConstant {
    public static final String KEY_ST_AD_IM = "kuaishou.customer.service.im";
    public static final String KEY_ST_SHOP_IM = "kuaishou.shop.im";
    public static final String PASSPORT_ST_SUFFIX = "_st";
}
