/*
 * Starts token registration for PushChannel.OPPO once per process and forwards a successful
 * register id to KwaiPushManager.register. init skips when already initialized, when
 * a_2.d(context) is false, or outside the main process. The app key and secret come from the
 * manifest meta-data keys PUSH_OPPO_APP_KEY and PUSH_OPPO_APP_SECRET. getErrorMsg only turns a
 * failing code into log text.
 */
package com.velbeno.gifshow.push.oppo;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.velbeno.gifshow.push.KwaiPushManager;
import com.velbeno.gifshow.push.PushChannel;
import com.velbeno.gifshow.push.utils.PushUtils;

import g.p.a.a_2;
import g.p.a.c.b_2;

public class OppoPushUtils {
  /**
   * Static, so it is shared by every caller in the process, and nothing in this class clears it.
   */
  public static boolean mInitialized = false;

  public static void init(final Context context) {
    if (mInitialized || !a_2.d(context)) {
      return;
    }

    if (!PushUtils.isInMainProcess(context)) {
      return;
    }

    // Set before the registration call, so a failure in the try below still blocks any later
    // attempt in this process.
    mInitialized = true;

    b_2 oppoRegisterCallback = new b_2() {
      @Override
      public void onRegister(int errorCode, String registerId) {
        // Only code 0 registers the id; any other code is just logged with its getErrorMsg text.
        if (errorCode == 0) {
          // 成功
          KwaiPushManager.getInstance().register(PushChannel.OPPO, registerId);
        } else {
          Log.e("push", "Oppo push init failed, errorCode: " + errorCode + " , errorMsg: " + getErrorMsg(
              errorCode));
        }
      }
    };

    try {
      // If the app has no meta-data, getString on a null bundle throws NullPointerException, which
      // the catch below reports through onInitFailed, as it does for
      // PackageManager.NameNotFoundException.
      Bundle bundle = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
      a_2.d()
          .a(context,
              bundle.getString("PUSH_OPPO_APP_KEY"),
              bundle.getString("PUSH_OPPO_APP_SECRET"),
              oppoRegisterCallback);
    } catch (Exception e) {
      if (KwaiPushManager.getInstance().isDebug()) {
        Log.e("push", "Oppo push init fail", e);
      }
      KwaiPushManager.getInstance().getLogger().onInitFailed(PushChannel.OPPO, e);
    }
  }

  public static String getErrorMsg(int errorCode) {
    // Maps known codes to fixed text, e.g. 14 gives the Invalid App Key message; any unlisted code
    // such as 99 gives "unknown".
    switch (errorCode) {
      case -1:
        return "Service Currently Unavailable  服务不可用，此时请开发者稍候再试";
      case 0:
        return "成功，只表明接口调用成功";
      case 11:
        return "Insufficient ISV Permissions 无此API调用权限，开发者权限不足";
      case 12:
        return "Http Action Not Allowed HTTP 方法不正确";
      case 13:
        return "App Call Limited 应用调用次数超限，包含调用频率超限";
      case 14:
        return "Invalid App Key 无效的AppKey参数";
      case 15:
        return "Missing App Key 缺少AppKey参数";
      case 16:
        return "Invalid Signature sign校验不通过，无效签名";
      case 17:
        return "Missing Signature 缺少签名参数";
      case 18:
        return "Missing Timestamp 缺少时间戳参数";
      case 19:
        return "Invalid Timestamp 非法的时间戳参数";
      case 20:
        return "Invalid Method 不存在的方法名";
      case 21:
        return "Missing Method 缺少方法名参数";
      case 22:
        return "Missing Version 缺少版本参数";
      case 23:
        return "Invalid Version 非法的版本参数，用户传入的版本号格式错误，必需为数字格式";
      case 24:
        return "Unsupported Version 不支持的版本号，用户传入的版本号没有被提供";
      case 25:
        return "Invalid encoding 编码错误，一般是用户做http请求的时候没有用UTF-8编码请求造成";
      case 26:
        return "IP Black List IP黑名单";
      case 40:
        return "Missing Required Arguments 缺少必选参数 ，API文档中设置为必选的参数是必传的，请仔细核对文档";
      case 41:
        return "Invalid Arguments 参数错误，一般是用户传入参数非法引起的，请仔细检查入参格式、范围是否一一对应";
      default:
        return "unknown";
    }
  }
}
