package com.velbeno.gifshow.model;

import com.google.gson.annotations.SerializedName;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/**
 * One address of a resource on a CDN, as the server sends it.
 */
public class CDNUrl implements Serializable {

  private static final long serialVersionUID = 1L;

  @SerializedName("cdn")
  public String mCdn;

  @SerializedName("url")
  public String mUrl;

  @SerializedName("ip")
  public String mIp;

  @SerializedName("urlPattern")
  public String mUrlPattern;

  @SerializedName("freeTrafficCdn")
  public boolean mFreeTrafficCdn;

  @SerializedName("feature")
  public String[] mFeature;

  public CDNUrl() {
  }

  public CDNUrl(String cdn, String url) {
    mCdn = cdn;
    mUrl = url;
  }

  public CDNUrl(String cdn, String url, String ip, String urlPattern) {
    this(cdn, url);
    mIp = ip;
    mUrlPattern = urlPattern;
  }

  public CDNUrl(CDNUrl other) {
    this(other.mCdn, other.mUrl, other.mIp, other.mUrlPattern);
    mFreeTrafficCdn = other.mFreeTrafficCdn;
    mFeature = other.mFeature;
  }

  public String getCdn() {
    return mCdn;
  }

  public String getUrl() {
    return mUrl;
  }

  public String getIp() {
    return mIp;
  }

  public String getUrlPattern() {
    return mUrlPattern;
  }

  /** The address at the given size: the url pattern with its "{size}" filled in, else the plain url. */
  public String getSpecialSizeUrl(int size) {
    if (mUrlPattern == null || mUrlPattern.isEmpty()) {
      return mUrl;
    }
    return mUrlPattern.replace("{size}", String.valueOf(size));
  }

  public boolean isFreeTrafficCdn() {
    return mFreeTrafficCdn;
  }

  @Override
  public String toString() {
    return "CDNUrl{cdn=" + mCdn + ", url=" + mUrl + "}";
  }

  /** The urls as a JSON array of {cdn, url, ip, urlPattern} objects, under their JSON keys; empty for null. */
  public static JSONArray toJsonArray(CDNUrl[] urls) throws JSONException {
    JSONArray array = new JSONArray();
    if (urls == null) {
      return array;
    }
    for (CDNUrl url : urls) {
      if (url == null) {
        continue;
      }
      JSONObject object = new JSONObject();
      object.put("cdn", url.mCdn);
      object.put("url", url.mUrl);
      object.put("ip", url.mIp);
      object.put("urlPattern", url.mUrlPattern);
      array.put(object);
    }
    return array;
  }
}
