/*
 * Decodes VoiceChange messages; AbstractParser offers the parse methods callers use and delegates
 * stream reading to parsePartialFrom.
 */
package app.draft.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.kuaishou.edit.draft.VoiceChange;

public final class VoiceChangeParser extends AbstractParser<VoiceChange> {
    @Override
    public VoiceChange parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        // Each call constructs a new VoiceChange from the input.
        return new VoiceChange(input, extensionRegistry, null);
    }
}
