/*
 * Turns protobuf wire data into KuaishanAsset messages via AbstractParser, whose convenience parse
 * methods all call parsePartialFrom.
 */
package app.draft.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.kuaishou.edit.draft.KuaishanAsset;

public final class KuaishanAssetParser extends AbstractParser<KuaishanAsset>
{
    @Override
    public KuaishanAsset parsePartialFrom(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) throws com.google.protobuf.InvalidProtocolBufferException {
        // The registry is passed on so the constructor can resolve extension fields while reading.
        return new KuaishanAsset(codedInputStream, extensionRegistryLite, null);
    }
}
