/*
 * Gives AbstractParser the stream-reading step for KaraokeGeneral, so callers can use its
 * inherited parseFrom and parseDelimitedFrom methods.
 */
package app.draft.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.kuaishou.edit.draft.KaraokeGeneral;

public final class KaraokeGeneralParser extends AbstractParser<KaraokeGeneral> {
    @Override
    public KaraokeGeneral parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        // A new KaraokeGeneral is constructed directly from the input stream.
        return new KaraokeGeneral(input, extensionRegistry, null);
    }
}
