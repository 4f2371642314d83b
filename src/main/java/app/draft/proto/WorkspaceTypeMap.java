/*
 * Looks up Workspace.Type constants by wire number, passing the result of forNumber through
 * unchanged.
 */
package app.draft.proto;

import com.google.protobuf.Internal;
import com.kuaishou.edit.draft.Workspace;

public final class WorkspaceTypeMap implements Internal.EnumLiteMap<Workspace.Type>
{
    @Override
    public Workspace.Type findValueByNumber(int n) {
        return Workspace.Type.forNumber(n);
    }
}
