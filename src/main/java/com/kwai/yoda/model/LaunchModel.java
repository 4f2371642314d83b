package com.kwai.yoda.model;

import android.net.Uri;

import java.io.Serializable;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.HashMap;
import java.util.Map;

/**
 * What a web page is opened with: its url and how the page's bars behave. Screens pass it in the
 * "model" extra / argument, so it is Serializable. Launch options from the app config or the url
 * may change it later; each option keeps the priority it was set with, and a lower priority does
 * not replace a higher one (the builder's values have priority 0).
 */
public class LaunchModel implements Serializable, LaunchModelInternal {
  private static final long serialVersionUID = 1L;
  /** The status bar's background when a page asks for the default one. */
  public static final String DEFAULT_BG_COLOR = "#FFFFFF";

  private String mUrl;
  private String mTitle;
  private String mTopBarPosition;
  private String mSlideBackBehavior;
  private String mBizId;
  private String mStatusBarColorType;
  private boolean mEnableProgress;
  private boolean mEnableErrorPage;
  private String mProgressBarColor;
  private String mProjectId = "";
  private HashMap<String, String> mLoadHeaders = new HashMap<>();
  private final Map<String, Integer> mPriorities = new HashMap<>();

  private LaunchModel(Builder builder) {
    mUrl = builder.mUrl;
    mTitle = builder.mTitle;
    mTopBarPosition = builder.mTopBarPosition;
    mSlideBackBehavior = builder.mSlideBackBehavior;
    mBizId = builder.mBizId;
    mStatusBarColorType = builder.mStatusBarColorType;
    mEnableProgress = builder.mEnableProgress;
    mEnableErrorPage = builder.mEnableErrorPage;
    mLoadHeaders = builder.mLoadHeaders;
  }

  /** Headers the first load of the page sends. */
  public Map<String, String> getLoadHeaders() {
    return mLoadHeaders;
  }

  public String getUrl() {
    return mUrl;
  }

  /** The offline packages the page is served from: the url's hyId parameter, ids split by commas. */
  public Set<String> getHyIdSet() {
    Set<String> ids = new LinkedHashSet<>();
    String param = mUrl == null || mUrl.isEmpty() ? null : Uri.parse(mUrl).getQueryParameter("hyId");
    if (param != null) {
      for (String id : param.split(",")) {
        if (!id.trim().isEmpty()) {
          ids.add(id.trim());
        }
      }
    }
    return ids;
  }

  public void setUrl(String url) {
    mUrl = url == null ? "" : url;
  }

  public String getTitle() {
    return mTitle;
  }

  public String getTopBarPosition() {
    return mTopBarPosition;
  }

  public String getSlideBackBehavior() {
    return mSlideBackBehavior;
  }

  public String getBizId() {
    return mBizId;
  }

  /** The status bar's text colour type: light, dark or default. */
  public String getStatusBarColorType() {
    return mStatusBarColorType;
  }

  /** Whether the page shows a load progress bar. */
  public boolean isEnableProgress() {
    return mEnableProgress;
  }

  /** The progress bar's colour (#RRGGBB), or null for the container's own. */
  public String getProgressBarColor() {
    return mProgressBarColor;
  }

  public String getProjectId() {
    return mProjectId;
  }

  public void setProjectId(String projectId) {
    mProjectId = projectId == null ? "" : projectId;
  }

  private boolean takes(String key, int priority) {
    Integer current = mPriorities.get(key);
    if (current != null && current > priority) {
      return false;
    }
    mPriorities.put(key, priority);
    return true;
  }

  public void setTitle(String title, int priority) {
    if (takes("title", priority)) {
      mTitle = title;
    }
  }

  public void setTopBarPosition(String position, int priority) {
    if (takes("topBarPosition", priority)) {
      mTopBarPosition = position;
    }
  }

  public void setSlideBackBehavior(String behavior, int priority) {
    if (takes("slideBackBehavior", priority)) {
      mSlideBackBehavior = behavior;
    }
  }

  public static class Builder {
    private final String mUrl;
    private String mTitle = "";
    private String mTopBarPosition = "default";
    private String mSlideBackBehavior = "default";
    private String mBizId = "";
    private String mStatusBarColorType = "default";
    private boolean mEnableProgress;
    private boolean mEnableErrorPage;
    private HashMap<String, String> mLoadHeaders = new HashMap<>();

    public Builder(String url) {
      mUrl = url == null ? "" : url;
    }

    public Builder setTitle(String title) {
      mTitle = title == null ? "" : title;
      return this;
    }

    public Builder setTopBarPosition(String position) {
      mTopBarPosition = position;
      return this;
    }

    public Builder setSlideBackBehavior(String behavior) {
      mSlideBackBehavior = behavior;
      return this;
    }

    public Builder setStatusBarBgColor(String colorType) {
      mStatusBarColorType = colorType;
      return this;
    }

    public Builder setEnableProgress(boolean enable) {
      mEnableProgress = enable;
      return this;
    }

    public Builder setEnableErrorPage(boolean enable) {
      mEnableErrorPage = enable;
      return this;
    }

    public Builder setBizId(String bizId) {
      mBizId = bizId == null ? "" : bizId;
      return this;
    }

    public Builder setLoadHeaders(Map<String, String> headers) {
      mLoadHeaders = new HashMap<>(headers);
      return this;
    }

    public LaunchModel build() {
      return new LaunchModel(this);
    }
  }
}
