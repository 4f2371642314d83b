/*
 * Immutable page descriptor for client logging, declared as an AutoValue-style abstract class
 * whose generated AutoValue_LogPage holds the values. builder() preloads defaults and callers set
 * fields. build() then reconciles the deprecated int page with the string page2 before delegating
 * to the generated autoBuild(). After build, page2 is filled whenever page was set; when only
 * page2 was set, page stays 0.
 */
package com.velbeno.gifshow.log.model;

import androidx.annotation.NonNull;

import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kuaishou.client.log.content.packages.nano.ClientContentWrapper;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.velbeno.gifshow.log.utils.ExceptionHandler;
import com.velbeno.gifshow.log.utils.ProtoStringUtil;
import com.velbeno.utility.TextUtils;

public abstract class LogPage {
  @Deprecated
  public abstract int page();

  @NonNull
  public abstract String page2();

  public abstract long createDuration();

  public abstract int status();

  public abstract String scene();

  public abstract String params();

  public abstract int category();

  public abstract int pageType();

  public abstract ClientEvent.ExpTagTrans expTagTrans();

  public abstract String extraName();

  public abstract int showType();

  public abstract CommonParams commonParams();

  public abstract String contentWrapperString();

  public abstract ClientContentWrapper.ContentWrapper contentWrapper();

  public abstract ClientContent.ContentPackage contentPackage();

  public abstract ClientContent.ContentPackage contentPackageOnLeave();

  public abstract ClientEvent.ElementPackage elementPackage();

  public abstract String subPages();

  public static Builder builder() {
    // Defaults are page 0 and an empty page2, so build() sees neither as set; status 1, page type
    // 1, create duration 0 and show type 0.
    return new AutoValue_LogPage.Builder()
            .setPage(0)
            .setPage2("")
            .setScene("")
            .setStatus(1)
            .setCreateDuration(0L)
            .setPageType(1)
            .setShowType(0);
  }

  public abstract static class Builder {
    public abstract int page();
    @Deprecated
    public abstract Builder setPage(int value);

    public abstract String page2();
    public abstract Builder setPage2(String page2);

    public abstract Builder setCreateDuration(long value);

    public abstract Builder setStatus(int value);

    public abstract Builder setScene(String value);

    public abstract Builder setParams(String value);

    public abstract Builder setCategory(int value);

    public abstract Builder setExpTagTrans(ClientEvent.ExpTagTrans expTagTrans);

    public abstract Builder setExtraName(String extraName);

    public abstract Builder setPageType(int pageType);

    public abstract Builder setShowType(int value);

    public abstract Builder setCommonParams(CommonParams commonParams);

    public abstract Builder setContentWrapperString(String s);

    public abstract Builder setContentWrapper(ClientContentWrapper.ContentWrapper contentWrapper);

    public abstract Builder setContentPackage(ClientContent.ContentPackage contentPackage);

    public abstract Builder setContentPackageOnLeave(ClientContent.ContentPackage contentPackageOnLeave);

    public abstract Builder setElementPackage(ClientEvent.ElementPackage elementPackage);

    public abstract Builder setSubPages(String subPages);

    /**
     * Cases traced: if only page is set (say 5), page2 is filled from the value derived from 5. If
     * neither is set, an exception is reported and the value derived from 0 is stored. If both are
     * set but differ, an exception is reported and page is overwritten from page2, so page2 wins.
     * If only page2 is set, or both match, the builder passes through unchanged.
     */
    public LogPage build() {
      String page2 = ProtoStringUtil.getPage(page());
      if (TextUtils.isEmpty(page2())) {
        // page2未set
        if (page() == 0) {
          // The error is handed to ExceptionHandler rather than thrown from this method.
          ExceptionHandler.handleCaughtException(new RuntimeException("page和page2至少set一个"));
        }
        setPage2(page2);
      } else if (page() != 0 && !TextUtils.equals(page2(), page2)) {
        // page page2 set同时set时必须相同
        ExceptionHandler.handleCaughtException(new RuntimeException("page和page2同时set时需要保持一致，page:"
                + page2 + ",page2:" + page2()));
        // Page is recomputed from page2 as a ClientEvent.UrlPackage.Page enum value, so the stored
        // int follows page2.
        setPage(ProtoStringUtil.getEnumValue(ClientEvent.UrlPackage.Page.class, page2()));
      }
      return autoBuild();
    }
    public abstract LogPage autoBuild();
  }
}
