/*
 * Lets AbstractParser read a Merchandise from a protobuf stream; its parseFrom variants funnel
 * into parsePartialFrom.
 */
package app.draft.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.kuaishou.edit.draft.Merchandise;

public final class MerchandiseParser
      extends AbstractParser<Merchandise> {
    @java.lang.Override
    public Merchandise parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      // Merchandise's stream constructor does the decoding with the given extension registry.
      return new Merchandise(input, extensionRegistry, null);
    }
  }
