/*
 * Lets AbstractParser read a Music message from a protobuf stream; its parseFrom variants funnel
 * into parsePartialFrom.
 */
package app.draft.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.kuaishou.edit.draft.Music;

public final class MusicParser
      extends AbstractParser<Music> {
    @java.lang.Override
    public Music parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      // Uses Music's two-argument stream constructor, which does the decoding.
      return new Music(input, extensionRegistry);
    }
  }
