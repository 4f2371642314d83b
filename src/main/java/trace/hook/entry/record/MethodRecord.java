/*
 * Trace record of kind 1 for one timed UI phase, whose type code TraceSampler.endMethod sets.
 */
package trace.hook.entry.record;

import app.util.DownloadExtras;

public final class MethodRecord extends TraceRecord {

    public MethodRecord() {
        super(1);
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        final String methodName;
        // Reverses the codes from endMethod, e.g. type 4 prints as "layout:" followed by the stack
        // text. A record whose setType was never called keeps 0 and prints as input, and codes
        // outside 0 to 6 print unknown.
        switch (type) {
            case 0:
                methodName = "input";
                break;
            case 1:
                methodName = "animation";
                break;
            case 2:
                methodName = "inflate";
                break;
            case 3:
                methodName = "measure";
                break;
            case 4:
                methodName = "layout";
                break;
            case 5:
                methodName = "draw";
                break;
            case 6:
                methodName = "commit";
                break;
            default:
                methodName = "unknown";
        }
        return methodName + ":" + DownloadExtras.stackTraceToString(stackTrace);
    }

}
