package app.im.internal.callback;

import app.proto.message.StringIntMessage;
import app.proto.message.TimedStatMessage;

/**
 * Told of a sub biz's results that the signal client receives: a text with its code together with
 * its timed stat (onResult), and a list of keys that changed (onItems).
 */
public interface CallbackListener {
    void onResult(StringIntMessage info, TimedStatMessage result);

    void onItems(String[] keys);
}
