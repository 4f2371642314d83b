/*
 * Result pairing a StringIntMessage source with a TimedStatMessage target, both public and stored
 * as given, plus the inherited message.
 */
package im.result;

import app.proto.message.StringIntMessage;
import app.proto.message.TimedStatMessage;

public class SourceTargetResult extends ResultBase {
    public StringIntMessage source;
    public TimedStatMessage target;

    public SourceTargetResult(StringIntMessage source, TimedStatMessage target) {
        this.source = source;
        this.target = target;
    }
}
