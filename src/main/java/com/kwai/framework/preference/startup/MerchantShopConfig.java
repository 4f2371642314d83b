/*
 * Merchant shop settings: a flag for showing the shop in the sidebar and the shop page URL, which
 * are false and null when absent.
 */
package com.kwai.framework.preference.startup;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MerchantShopConfig implements Serializable {
    public static final long serialVersionUID = 8969265332692486225L;
    @SerializedName("enableSidebarShowMerchantShop")
    public boolean mEnableSidebarShowMerchantShop;
    @SerializedName("merchantShopUrl")
    public String mMerchantShopUrl;
}
