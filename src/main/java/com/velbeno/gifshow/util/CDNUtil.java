/*
 * Converts between CDN URL models and plain URL strings. convertToUrls builds an ordered,
 * duplicate-free list of usable addresses from CDN entries plus one extra address, filtering
 * through isNetworkUrlOrFile. The make and parse methods wrap strings or CdnUrlModel entries into
 * CDNUrl arrays, and toPicUrl maps back with nulls replaced by empty strings.
 */
package com.velbeno.gifshow.util;

import android.text.TextUtils;
import android.webkit.URLUtil;

import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.utility.ArrayUtil;
import com.velbeno.utility.SafetyUriCalls;

import com.google.common.collect.Iterables;
import proto.model.cdn.url.CdnUrlModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CDNUtil {
    /**
     * Entries keep their order and raw form, even when they are file paths. The extra address goes
     * last; if it is an existing file, it is added as the URI string from
     * SafetyUriCalls.getUriFromFile. For example, two identical http entries plus an equal http
     * extra yield one string.
     */
    public static String[] convertToUrls(CDNUrl[] cDNUrlArr, String str) {
        ArrayList arrayList = new ArrayList();
        if (cDNUrlArr != null) {
            for (CDNUrl cDNUrl : cDNUrlArr) {
                if (isNetworkUrlOrFile(cDNUrl.getUrl()) && !arrayList.contains(cDNUrl.getUrl())) {
                    arrayList.add(cDNUrl.getUrl());
                }
            }
        }
        // The duplicate check compares the raw path, so a file path is not matched against its
        // converted URI.
        if (isNetworkUrlOrFile(str) && !arrayList.contains(str)) {
            if (isFile(str)) {
                arrayList.add(SafetyUriCalls.getUriFromFile(new File(str)).toString());
            } else {
                arrayList.add(str);
            }
        }
        return Iterables.toArray(arrayList, String.class);
    }

    public static String getDefaultUrl(CDNUrl[] cDNUrlArr) {
        if (cDNUrlArr == null || cDNUrlArr.length == 0) {
            return "";
        }
        return cDNUrlArr[0].getUrl();
    }

    public static boolean isFile(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        File file = new File(str);
        if (!file.exists() || !file.isFile()) {
            return false;
        }
        return true;
    }

    /**
     * Accepts http(s) URLs, existing regular files, and content URIs whose host is media; empty or
     * null input is rejected.
     */
    public static boolean isNetworkUrlOrFile(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        if (URLUtil.isNetworkUrl(str)) {
            return true;
        }
        if (isFile(str)) {
            return true;
        }
        if (TextUtils.equals("content", SafetyUriCalls.parseUriFromString(str).getScheme()) && TextUtils.equals("media", SafetyUriCalls.parseUriFromString(str).getHost())) {
            return true;
        }
        return false;
    }

    public static CDNUrl[] makeCdnUrls(String[] strArr) {
        // Null or empty input gives an empty array, not null; each string becomes a CDNUrl with an
        // empty CDN name.
        if (ArrayUtil.isEmpty(strArr)) {
            return new CDNUrl[0];
        }
        CDNUrl[] cDNUrlArr = new CDNUrl[strArr.length];
        for (int i2 = 0; i2 < strArr.length; i2++) {
            cDNUrlArr[i2] = new CDNUrl("", strArr[i2]);
        }
        return cDNUrlArr;
    }

    public static CDNUrl[] makeCndUrls(String str) {
        return new CDNUrl[]{new CDNUrl("", str)};
    }

    public static CDNUrl[] parsePicUrl(CdnUrlModel[] cdnUrlModelArr) {
        if (cdnUrlModelArr != null && cdnUrlModelArr.length > 0) {
            CDNUrl[] cDNUrlArr = new CDNUrl[cdnUrlModelArr.length];
            for (int i2 = 0; i2 < cdnUrlModelArr.length; i2++) {
                // Copies cdn, url, ip and urlPattern field by field; null or empty input yields an
                // empty array.
                cDNUrlArr[i2] = new CDNUrl(cdnUrlModelArr[i2].cdn, cdnUrlModelArr[i2].url, cdnUrlModelArr[i2].ip, cdnUrlModelArr[i2].urlPattern);
            }
            return cDNUrlArr;
        }
        return new CDNUrl[0];
    }

    public static CdnUrlModel[] toPicUrl(List<CDNUrl> list) {
        if (list != null && list.size() > 0) {
            CdnUrlModel[] cdnUrlModelArr = new CdnUrlModel[list.size()];
            for (int i2 = 0; i2 < list.size(); i2++) {
                CDNUrl cDNUrl = list.get(i2);
                // A null list entry leaves a null slot at that index, so the result can contain
                // nulls.
                if (cDNUrl != null) {
                    CdnUrlModel cdnUrlModel = new CdnUrlModel();
                    String cdn = cDNUrl.getCdn();
                    String str = "";
                    // Each null string field is stored as an empty string instead.
                    if (cdn == null) {
                        cdn = "";
                    } else {
                        cdn = cDNUrl.getCdn();
                    }
                    cdnUrlModel.cdn = cdn;
                    cdnUrlModel.url = cDNUrl.getUrl() == null ? "" : cDNUrl.getUrl();
                    cdnUrlModel.ip = cDNUrl.getIp() == null ? "" : cDNUrl.getIp();
                    if (cDNUrl.getUrlPattern() != null) {
                        str = cDNUrl.getUrlPattern();
                    }
                    cdnUrlModel.urlPattern = str;
                    cdnUrlModelArr[i2] = cdnUrlModel;
                }
            }
            return cdnUrlModelArr;
        }
        return new CdnUrlModel[0];
    }

    /**
     * Follows the same rules as the array overload.
     */
    public static String[] convertToUrls(List<CDNUrl> list, String str) {
        ArrayList arrayList = new ArrayList();
        if (list != null) {
            for (CDNUrl cDNUrl : list) {
                if (isNetworkUrlOrFile(cDNUrl.getUrl()) && !arrayList.contains(cDNUrl.getUrl())) {
                    arrayList.add(cDNUrl.getUrl());
                }
            }
        }
        if (isNetworkUrlOrFile(str) && !arrayList.contains(str)) {
            if (isFile(str)) {
                arrayList.add(SafetyUriCalls.getUriFromFile(new File(str)).toString());
            } else {
                arrayList.add(str);
            }
        }
        return Iterables.toArray(arrayList, String.class);
    }
}
