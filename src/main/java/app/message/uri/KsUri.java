package app.message.uri;

import android.text.TextUtils;

import com.kwai.chat.components.mylogger.MyLog;

/**
 * 自定义的资源URI
 * 自定义的资源URI格式为：ks://scope/index
 */
public class KsUri {

    public String scope;
    public int index;

    public KsUri(String text) {
        // A null text throws a NullPointerException here, before the format check.
        if (!text.startsWith("ks://")) {
            throw new IllegalArgumentException("Invalid uri format.");
        }

        int index = text.lastIndexOf('/');
        if (index < 5) {
            throw new IllegalArgumentException("Invalid uri format.");
        }
        scope = text.substring(5, index);
        try {
            this.index = Integer.valueOf(text.substring(index + 1));
        } catch (NumberFormatException e) {
            MyLog.e(e);
        }
    }

    public String getScope() {
        return scope;
    }

    public int getIndex() {
        return index;
    }

    public static boolean isKsUri(String text) {
        return !TextUtils.isEmpty(text) && text.startsWith("ks://");
    }
}
