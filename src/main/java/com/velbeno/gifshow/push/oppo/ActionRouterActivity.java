/*
 * Short-lived activity that turns its launching intent's extras into a JSON object of strings,
 * parses it with KwaiPushManager.parsePushMsgData and passes the result to PushProcessor.process
 * for PushChannel.OPPO, then finishes. Failures in either stage are printed and sent to the push
 * logger, and a failure of the logger itself is swallowed.
 */
package com.velbeno.gifshow.push.oppo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.velbeno.gifshow.push.KwaiPushManager;
import com.velbeno.gifshow.push.PushChannel;
import com.velbeno.gifshow.push.PushProcessor;
import com.velbeno.gifshow.push.api.PushSource;

import com.google.gson.JsonObject;

public class ActionRouterActivity extends Activity implements PushSource {

  @Override
  public String getSource() {
    return PushChannel.OPPO.mName;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    Intent intent = null;

    try {
      intent = getIntent();

      if (intent != null) {
        // This is set before the extras are read below, so the JSON also carries
        // kwai_add_stack_list as "false".
        intent.putExtra("kwai_add_stack_list", false);
        Log.i("push", "ActionRouterActivity onCreate intent.getExtras: " + intent.getExtras());
      }
    } catch (Throwable throwable) {
      throwable.printStackTrace();
      try {
        KwaiPushManager.getInstance().getLogger().logThrowable(PushChannel.OPPO, throwable);
      } catch (Throwable t) {

      }
    }

    try {
      super.onCreate(savedInstanceState);

      if (intent == null) {
        return;
      }

      final JsonObject jsonObject = new JsonObject();
      Bundle extras = intent.getExtras();
      if (extras != null) {
        for (String key : extras.keySet()) {
          // Each non-null extra is flattened with toString, and null values are dropped, e.g. an
          // int 7 becomes "7".
          Object value = extras.get(key);
          if (value != null) {
            jsonObject.addProperty(key, value.toString());
          }
        }
      }
      PushProcessor.process(this,
          KwaiPushManager.getInstance()
              .parsePushMsgData(jsonObject.toString()),
          PushChannel.OPPO, true);
    } catch (Throwable throwable) {
      throwable.printStackTrace();
      try {
        KwaiPushManager.getInstance().getLogger().logThrowable(PushChannel.OPPO, throwable);
      } catch (Throwable t) {

      }
    } finally {
      // Runs on every path, including the early return for a null intent, so the activity does not
      // stay open.
      finish();
    }
  }
}
