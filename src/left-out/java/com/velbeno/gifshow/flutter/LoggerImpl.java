/*
 * Bridges Flutter logging calls to the native Logger. Most methods receive serialized nano protos
 * as byte arrays, parse them into UrlPackage, ElementPackage or ContentPackage objects, and pass
 * them on. A parse failure prints the stack trace and drops the event. setCurrentPageRaw installs
 * an anonymous ILogPage whose getters return the captured strings and parse the captured bytes on
 * each call. logException wraps the detail text in a FlutterException, fills an exception message
 * from it, and logs that message as JSON together with the patch identifiers.
 */
package com.velbeno.gifshow.flutter;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kuaishou.client.log.content.packages.nano.ClientContentWrapper;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kuaishou.flutter.apm.exception.FlutterException;
import com.kuaishou.flutter.apm.exception.FlutterExceptionMessage;
import com.kuaishou.flutter.methodchannel.LoggerChannelInterface;
import com.kwai.breakpad.message.ExceptionMessage;
import com.velbeno.gifshow.AppEnv;
import com.velbeno.gifshow.log.ILogPage;
import com.velbeno.gifshow.log.Logger;
import com.velbeno.utility.TextUtils;

import g.Q.c.y.PageInfoHelper;
import g.v.e.ExceptionMessageHelper;

/**
 * 日志
 */
public class LoggerImpl implements LoggerChannelInterface {

  @Override
  public void logClickEventWithDirection(byte[] urlPackage, String urlRefer, int urlDirection,
      byte[] element, byte[] content,
      int direction) {
    // All three arrays are parsed in the argument list before the call, so a failure in any one of
    // them means no click is logged.
    try {

      Logger.logClickEvent(ClientEvent.UrlPackage.parseFrom(urlPackage),
          urlRefer,
          urlDirection,
          ClientEvent.ElementPackage.parseFrom(element),
          ClientContent.ContentPackage.parseFrom(content),
          direction);
    } catch (InvalidProtocolBufferNanoException e) {
      e.printStackTrace();
    }
  }

  @Override
  public void logPageShowEvent(byte[] urlPackage, int type, int action, byte[] element,
      byte[] content) {
    {
      try {
        // Type and action are copied straight onto a fresh ShowEvent; any parse failure, including
        // the url package parsed inside the call's arguments, skips logging.
        ClientEvent.ShowEvent showEvent = new ClientEvent.ShowEvent();
        showEvent.type = type;
        showEvent.action = action;
        showEvent.elementPackage = ClientEvent.ElementPackage.parseFrom(element);
        showEvent.contentPackage = ClientContent.ContentPackage.parseFrom(content);
        Logger.logShowEvent(ClientEvent.UrlPackage.parseFrom(urlPackage), showEvent);
      } catch (InvalidProtocolBufferNanoException e) {
        e.printStackTrace();
      }
    }
  }

  @Override
  public void logShowEvent(int type, byte[] element, byte[] content) {
    try {

      Logger.logShowEvent(type,
          ClientEvent.ElementPackage.parseFrom(element),
          ClientContent.ContentPackage.parseFrom(content));
    } catch (InvalidProtocolBufferNanoException e) {
      e.printStackTrace();
    }
  }

  @Override
  public void logException(String detail) {
    ClientEvent.ExceptionEvent exception = new ClientEvent.ExceptionEvent();
    exception.message =
        AppEnv.get().getGlobalGson().toJson(getFlutterCrashDetail(detail));
    // The exception type is fixed at 6 for every exception reported from Flutter.
    exception.type = 6;
    exception.androidPatchBaseVersion = TextUtils.emptyIfNull(
        AppEnv.TINKER_ID);
    exception.androidPatchVersion = TextUtils.emptyIfNull(
        AppEnv.PATCH_VERSION);
    Logger.logEvent(exception);
  }

  @Override
  public void logStateEvent(String key, String value) {
    Logger.logCustomStatEvent(key, value);
  }

  @Override
  public void logShowEventWithUrlPackage(byte[] urlPackage, int type, byte[] element,
      byte[] content) {
    try {
      Logger.logShowEvent(ClientEvent.UrlPackage.parseFrom(urlPackage),
          type,
          ClientEvent.ElementPackage.parseFrom(element),
          ClientContent.ContentPackage.parseFrom(content));
    } catch (InvalidProtocolBufferNanoException e) {
      e.printStackTrace();
    }
  }

  /**
   * The byte array arguments are serialized protos; null ones yield null packages.
   */
  @Override
  public void setCurrentPageRaw(String pageParams, final String page2, final String subPages,
      final int category,
      final String logExtraIdentity, byte[] contentWrapper, byte[] contentPackage,
      byte[] contentPackageOnLeave, byte[] expTagTrans) {
    // The page object keeps references to the arrays and strings passed in; each proto getter
    // parses anew on every call and returns null for a null array or a parse failure.
    Logger.setCurrentPage(new ILogPage() {
      @Override
      public ClientContentWrapper.ContentWrapper getContentWrapper() {
        try {
          return contentWrapper == null ? null
              : ClientContentWrapper.ContentWrapper.parseFrom(contentWrapper);
        } catch (InvalidProtocolBufferNanoException e) {
          e.printStackTrace();
          return null;
        }
      }

      @Override
      public String getLogExtraName() {
        return logExtraIdentity;
      }

      @Override
      public ClientContent.ContentPackage getContentPackageOnLeave() {
        try {
          return contentPackageOnLeave == null ? null
              : ClientContent.ContentPackage.parseFrom(contentPackageOnLeave);
        } catch (InvalidProtocolBufferNanoException e) {
          e.printStackTrace();
          return null;
        }
      }

      @Override
      public int getCategory() {
        return category;
      }

      @Override
      public String getPage2() {
        return page2;
      }

      @Override
      public String getSubPages() {
        return subPages;
      }

      // The numeric page is always 0 for pages set from Flutter, so the page is identified by
      // page2 and the other strings.
      @Override
      public int getPage() {
        return 0;
      }

      // Sub-page and scene are not passed in; PageInfoHelper derives them from this page object.
      @Override
      public int getSubPage() {
        return PageInfoHelper.subPageOf(this);
      }

      @Override
      public String getPageParams() {
        return pageParams;
      }

      @Override
      public String getScene() {
        return PageInfoHelper.sceneOf(this);
      }

      @Override
      public ClientContent.ContentPackage getContentPackage() {
        try {
          return contentPackage == null ? null
              : ClientContent.ContentPackage.parseFrom(contentPackage);
        } catch (InvalidProtocolBufferNanoException e) {
          e.printStackTrace();
          return null;
        }
      }

      @Override
      public ClientEvent.ExpTagTrans getExpTagTrans() {
        try {
          return expTagTrans == null ? null
              : ClientEvent.ExpTagTrans.parseFrom(expTagTrans);
        } catch (InvalidProtocolBufferNanoException e) {
          e.printStackTrace();
          return null;
        }
      }

    });
  }

  /**
   * Creates a FlutterException holding the detail text and lets ExceptionMessageHelper fill a
   * FlutterExceptionMessage from it and the app context.
   */
  public static ExceptionMessage getFlutterCrashDetail(String detail) {
    FlutterExceptionMessage exception = new FlutterExceptionMessage();
    Exception ex = new FlutterException(detail);
    ExceptionMessageHelper.fill(ex, exception, AppEnv.get().getAppContext());
    return exception;
  }
}
