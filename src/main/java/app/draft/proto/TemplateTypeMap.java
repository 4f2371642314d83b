/*
 * Resolves Kuaishan.TemplateType values from their wire numbers, returning whatever forNumber
 * gives for the number passed in.
 */
package app.draft.proto;

import com.google.protobuf.Internal;
import com.kuaishou.edit.draft.Kuaishan;

public final class TemplateTypeMap implements Internal.EnumLiteMap<Kuaishan.TemplateType>
{
    @Override
    public Kuaishan.TemplateType findValueByNumber(int n) {
        return Kuaishan.TemplateType.forNumber(n);
    }
}
