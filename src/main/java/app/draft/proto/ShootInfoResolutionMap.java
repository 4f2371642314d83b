/*
 * Lets protobuf turn a wire number into its Asset.ShootInfo.Resolution constant, deferring
 * entirely to the enum's forNumber lookup.
 */
package app.draft.proto;

import com.google.protobuf.Internal;
import com.kuaishou.edit.draft.Asset;

final public class ShootInfoResolutionMap implements Internal.EnumLiteMap<Asset.ShootInfo.Resolution> {
    @Override
    public Asset.ShootInfo.Resolution findValueByNumber(int number) {
        return Asset.ShootInfo.Resolution.forNumber(number);
    }
}
