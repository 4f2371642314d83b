/*
 * Maps a wire number to its Asset.Type constant so protobuf can decode that enum field.
 */
package app.draft.proto;

import com.google.protobuf.Internal;
import com.kuaishou.edit.draft.Asset;

final public class AssetTypeMap implements Internal.EnumLiteMap<Asset.Type> {
    @Override
    public Asset.Type findValueByNumber(int number) {
        return Asset.Type.forNumber(number);
    }
}
