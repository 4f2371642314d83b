/*
 * Result whose text, code and timestamp are fixed at construction because all three are final. The
 * text is passed through emptyIfNull first, and only the inherited message can change afterwards.
 */
package im.result;

import com.velbeno.utility.TextUtils;

/**
 * text and code
 */
public class TextCodeResult extends ResultBase {
    public final int code;
    public final String text;
    public final long timestamp;

    public TextCodeResult(String text, int code, long timestamp) {
        super();
        this.text = TextUtils.emptyIfNull(text);
        this.code = code;
        this.timestamp = timestamp;
    }
}
