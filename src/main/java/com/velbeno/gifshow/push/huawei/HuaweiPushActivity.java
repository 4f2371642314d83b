/*
 * Opens a Huawei push message. It reads the JSON from the launching intent, parses it through
 * KwaiPushManager and hands the result to PushProcessor as a Huawei push, then finishes itself on
 * every path.
 */
package com.velbeno.gifshow.push.huawei;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.velbeno.gifshow.push.KwaiPushManager;
import com.velbeno.gifshow.push.PushChannel;
import com.velbeno.gifshow.push.PushProcessor;
import com.velbeno.gifshow.push.api.PushSource;

public class HuaweiPushActivity extends Activity implements PushSource {
    public final static String KEY_PUSH_CONTENT = "push_content";

    @Override
    public String getSource() {
        return PushChannel.HUAWEI.mName;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The intent is read before super.onCreate and in its own try, so a failure there is
        // logged and onCreate still continues and finishes the activity.
        Intent intent = null;
        try {
            intent = getIntent();
            if (intent != null) {
                // Sets the kwai_add_stack_list extra to false before the push is processed.
                intent.putExtra("kwai_add_stack_list", false);
                Log.i("push", "HuaweiPushActivity onCreate intent.getExtras: " + intent.getExtras());
            }
        } catch (Throwable  throwable) {
            throwable.printStackTrace();
            try {
                // Logging is itself guarded, so a failing logger cannot throw out of onCreate.
                KwaiPushManager.getInstance().getLogger().logThrowable(PushChannel.HUAWEI, throwable);
            } catch (Throwable e) {

            }
        }

        try {
            super.onCreate(savedInstanceState);
            if (intent == null) {
                Log.e("push", "HuaweiPushActivity intent is null");
                return;
            }
            String pushJson = intent.getStringExtra(KEY_PUSH_CONTENT);
            // Missing or empty content stops here, and the finally block still closes the
            // activity.
            if (TextUtils.isEmpty(pushJson)) {
                Log.e("push", "HuaweiPushActivity pushJson is null or empty, intent.getExtra : " + intent.getExtras());
                return;
            }
            PushProcessor.process(this, KwaiPushManager.getInstance().parsePushMsgData(pushJson), PushChannel.HUAWEI, true);
        } catch (Throwable  throwable) {
            throwable.printStackTrace();
            try {
                KwaiPushManager.getInstance().getLogger().logThrowable(PushChannel.HUAWEI, throwable);
            } catch (Throwable e) {
            }
        } finally {
            // Runs after the early returns and after errors too, so every path closes the
            // activity.
            finish();
        }
    }
}
