/*
 * Callback receiving an array of strings, or a result message paired with a timed stat message.
 */
package app.im;

import app.proto.message.StringIntMessage;
import app.proto.message.TimedStatMessage;

public interface ResultCallback2 {
    void onItems(String array[]);
    void onResult(StringIntMessage text_code, TimedStatMessage perf);
}
