/*
 * Holds the lists of server host strings for each kind of route, filled by Gson from the JSON keys
 * named on the fields, and picks the list for a RouteType by its name. equals and hashCode cover
 * the same 18 lists, so two instances compare by content. getHostsForType maps route names to
 * lists. Route names often differ from the JSON keys: "apie" reads the "ad" list and "zhongtai"
 * reads the "zt" list. The pay and pay-check lists are passed through IDCUtils filters before
 * being returned.
 */
package com.velbeno.router.model;

import com.kuaishou.godzilla.Godzilla;
import com.velbeno.router.RouteType;
import com.velbeno.router.core.IDCUtils;
import com.velbeno.utility.CollectionUtils;

import androidx.annotation.NonNull;

import com.google.common.base.Objects;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Hosts implements Serializable {
    public static final long serialVersionUID = -9090559585358180246L;

    /**
     * Each list starts empty, so a key missing from the JSON leaves an empty list rather than
     * null; an explicit JSON null can still set a field to null.
     */
    @SerializedName("api")
    public List<String> mApiUrls = new ArrayList<>();

    @SerializedName("upload")
    public List<String> mUploadUrls = new ArrayList<>();

    @SerializedName("ulog")
    public List<String> mLogUrls = new ArrayList<>();

    @SerializedName("https")
    public List<String> mHttpsUrls = new ArrayList<>();

    @SerializedName("pay")
    public List<String> mPayUrls = new ArrayList<>();

    @SerializedName("pay_check")
    public List<String> mPayCheckUrls = new ArrayList<>();

    @SerializedName("live")
    public List<String> mLiveUrls = new ArrayList<>();

    @SerializedName("push")
    public List<String> mPushUrls = new ArrayList<>();

    @SerializedName("ad")
    public List<String> mAdUrls = new ArrayList<>();

    @SerializedName("ad_partner")
    public List<String> mAdPartnerUrls = new ArrayList<>();

    @SerializedName("merchant")
    public List<String> mMerchantUrls = new ArrayList<>();

    @SerializedName("gzone")
    public List<String> mGzoneUrls = new ArrayList<>();

    @SerializedName("redPack")
    public List<String> mLiveRedPacketGrabUrls = new ArrayList<>();

    @SerializedName("redPackRain")
    public List<String> mRedPackRainUrls = new ArrayList<>();

    @SerializedName("kwaiGameCenter")
    public List<String> mGameCenterUrls = new ArrayList<>();

    @SerializedName("zt")
    public List<String> mZtUrls = new ArrayList<>();

    @SerializedName("sf2020-api")
    public List<String> mSF2020Urls = new ArrayList<>();

    @SerializedName("ztGame")
    public List<String> mSoGameUrls = new ArrayList<>();

    public Hosts() {
    }

    @Override
    public boolean equals(Object o) {
        // Equality requires the exact same class, so a subclass instance never equals a Hosts.
        if (this == o) {
            return true;
        }
        if (o == null || Hosts.class != o.getClass()) {
            return false;
        }

        Hosts hosts = (Hosts) o;

        // Objects.equal is null-safe and compares lists element by element in order, so the same
        // hosts in a different order are not equal.
        if (!Objects.equal(mApiUrls, hosts.mApiUrls)) {
            return false;
        }
        if (!Objects.equal(mUploadUrls, hosts.mUploadUrls)) {
            return false;
        }
        if (!Objects.equal(mLogUrls, hosts.mLogUrls)) {
            return false;
        }
        if (!Objects.equal(mHttpsUrls, hosts.mHttpsUrls)) {
            return false;
        }
        if (!Objects.equal(mPayUrls, hosts.mPayUrls)) {
            return false;
        }
        if (!Objects.equal(mPayCheckUrls, hosts.mPayCheckUrls)) {
            return false;
        }
        if (!Objects.equal(mLiveUrls, hosts.mLiveUrls)) {
            return false;
        }
        if (!Objects.equal(mPushUrls, hosts.mPushUrls)) {
            return false;
        }
        if (!Objects.equal(mAdUrls, hosts.mAdUrls)) {
            return false;
        }
        if (!Objects.equal(mAdPartnerUrls, hosts.mAdPartnerUrls)) {
            return false;
        }
        if (!Objects.equal(mMerchantUrls, hosts.mMerchantUrls)) {
            return false;
        }
        if (!Objects.equal(mGzoneUrls, hosts.mGzoneUrls)) {
            return false;
        }
        if (!Objects.equal(mLiveRedPacketGrabUrls, hosts.mLiveRedPacketGrabUrls)) {
            return false;
        }

        if (!Objects.equal(mRedPackRainUrls, hosts.mRedPackRainUrls)) {
            return false;
        }

        if (!Objects.equal(mGameCenterUrls, hosts.mGameCenterUrls)) {
            return false;
        }

        if (!Objects.equal(mZtUrls, hosts.mZtUrls)) {
            return false;
        }

        if (!Objects.equal(mSF2020Urls, hosts.mSF2020Urls)) {
            return false;
        }

        // The last list decides the result directly once all earlier lists matched.
        return Objects.equal(mSoGameUrls, hosts.mSoGameUrls);

    }

    @NonNull
    public List<String> getHostsForType(@NonNull RouteType type) {
        // Stays null when no case matches, and is replaced by an empty list below.
        List<String> hosts = null;
        // Switching on a String throws NullPointerException if type.mName is null. Several names
        // share one list: "api" and "coures" both give mApiUrls, and "live" and "live_https" both
        // give mLiveUrls.
        switch (type.mName) {
            case "api":
            case "coures":
                hosts = mApiUrls;
                break;
            case "upload":
                hosts = mUploadUrls;
                break;
            case "ulog":
                hosts = mLogUrls;
                break;
            case "https":
                hosts = mHttpsUrls;
                break;
            case "ztgame":
                hosts = mSoGameUrls;
                break;

            // Only the pay and pay-check cases return a list built by IDCUtils. Every other case
            // returns the field's own list, so a caller that changes it changes this object.
            case "pay_check":
                hosts = IDCUtils.filterPayCheckHost(mPayCheckUrls);
                break;

            case "pay":
                hosts = IDCUtils.filterPayHost(mPayUrls);
                break;

            case "live":
            case "live_https":
                hosts = mLiveUrls;
                break;

            case "push":
                hosts = mPushUrls;
                break;

            case "apie":
                hosts = mAdUrls;
                break;

            case "ad.partner.gifshow":
                hosts = mAdPartnerUrls;
                break;

            case "merchant":
                hosts = mMerchantUrls;
                break;

            case "gzone":
                hosts = mGzoneUrls;
                break;

            case "live_red_packet_grab":
                hosts = mLiveRedPacketGrabUrls;
                break;

            case "red_pack_rain":
                hosts = mRedPackRainUrls;
                break;

            case "game_center":
                hosts = mGameCenterUrls;
                break;

            case "zhongtai":
                hosts = mZtUrls;
                break;

            case "sf2020-api":
                hosts = mSF2020Urls;
                break;
        }

        // Covers an unmatched name, a null field, or a null result from a filter, so the @NonNull
        // return holds.
        if (hosts == null) {
            hosts = new ArrayList<>();
        }

        // An empty result is logged with the route name but still returned; callers must handle an
        // empty list. For example, name "gzone" with no "gzone" entries in the JSON logs and
        // returns [].
        if (CollectionUtils.isEmpty(hosts)) {
            Godzilla.logi("Godzilla:IDC:", "Hosts failed found host for: " + type.mName);
        }

        return hosts;
    }

    @Override
    public int hashCode() {
        // Uses the same 18 lists as equals, keeping equal objects' hash codes equal.
        return Objects.hashCode(mApiUrls, mUploadUrls, mLogUrls, mHttpsUrls, mPayUrls,
                mPayCheckUrls, mLiveUrls, mPushUrls, mAdUrls, mAdPartnerUrls, mMerchantUrls, mGzoneUrls,
                mLiveRedPacketGrabUrls, mRedPackRainUrls, mGameCenterUrls, mZtUrls, mSF2020Urls, mSoGameUrls);
    }
}
