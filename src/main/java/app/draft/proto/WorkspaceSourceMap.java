/*
 * Converts a wire number into the matching Workspace.Source constant by delegating to forNumber.
 */
package app.draft.proto;

import com.google.protobuf.Internal;
import com.kuaishou.edit.draft.Workspace;

public final class WorkspaceSourceMap implements Internal.EnumLiteMap<Workspace.Source>
{
    @Override
    public Workspace.Source findValueByNumber(int n) {
        return Workspace.Source.forNumber(n);
    }
}
