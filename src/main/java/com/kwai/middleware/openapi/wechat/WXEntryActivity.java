/*
 * onCreate builds an IWXAPI with WechatHelper's app id and hands it the launch intent, and the SDK
 * then calls onReq or onResp on this handler. A message-click request turns its messageExt JSON
 * into a VIEW intent aimed at this app. A response is forwarded to WechatHelper.broadcast. If
 * building the API or handling the intent throws, the intent is cleared and the activity finishes.
 */
package com.kwai.middleware.openapi.wechat;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.GetMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

  /**
   * Expects a JSON object whose path field, when non-empty, becomes the data URI of a VIEW intent
   * limited to this app's package; malformed JSON or a non-object makes the parser throw out of
   * this method.
   */
  private void dispatchMessage(String path) {
    if (!TextUtils.isEmpty(path)) {
      path = WXEntryActivity.optString(new JsonParser().parse(path).getAsJsonObject(), "path", "");
      if (!TextUtils.isEmpty(path)) {
        Uri msgData = Uri.parse(path);
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(msgData);
        intent.setPackage(getPackageName());
        startActivity(intent);
      }
    }
  }

  private void getMessageFromWx(GetMessageFromWX.Req req) {
    finish();
  }

  /**
   * Returns the primitive's string form (the number 5 becomes "5"), or defaultValue when the key
   * is absent or maps to JSON null, an object or an array.
   */
  public static String optString(JsonObject jsonObject, String key, String defaultValue) {
    JsonElement response = jsonObject.get(key);
    return response != null && response.isJsonPrimitive() ? response.getAsString() : defaultValue;
  }

  private void showMessageFromWx(ShowMessageFromWX.Req req) {
    WXMediaMessage wxMediaMessage = req.message;
    if (wxMediaMessage != null) {
      // messageExt is passed straight through; null or empty text makes dispatchMessage do
      // nothing.
      dispatchMessage(wxMediaMessage.messageExt);
    }
    finish();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    try {
      IWXAPI iwxapi = WXAPIFactory.createWXAPI(this.getApplicationContext(), WechatHelper.getAppId(this), true);
      iwxapi.handleIntent(this.getIntent(), this);
    } catch (Throwable e) {
      this.setIntent(null);
      this.finish();
    }

  }

  @Override
  public void onReq(BaseReq req) {
    switch (req.getType()) {
      case 4: // 微信点击消息
        this.showMessageFromWx((ShowMessageFromWX.Req) req);
        break;
      case 3:
        this.getMessageFromWx((GetMessageFromWX.Req) req);
        break;
    }
  }

  @Override
  public void onResp(BaseResp resp) {
    try {
      // responses of type 26 are routed to the fixed transaction
      if (resp.getType() == 26) {
        resp.transaction = String.valueOf(WechatHelper.HAOKAN_TRANSACTION);
      }
      WechatHelper.broadcast(resp);
    } catch (Throwable ignore) {

    } finally {
      // Runs in finally, so the activity closes even when broadcast throws.
      finish();
    }
  }
}
