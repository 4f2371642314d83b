/*
 * Trace record of kind 2 for a section, printed as "resource:<label>:<stack text>".
 */
package trace.hook.entry.record;

import app.util.DownloadExtras;

public final class ResourceRecord extends TraceRecord {

    public ResourceRecord() {
        super(2);
    }

    @Override
    public String toString() {
        return "resource" +
                ":" + label +
                ":" + DownloadExtras.stackTraceToString(stackTrace);
    }

}
