/*
 * Lets AbstractParser read a ColorFilter from a protobuf stream; its parseFrom variants all funnel
 * into parsePartialFrom.
 */
package app.draft.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.kuaishou.edit.draft.ColorFilter;

public final class ColorFilterParser
      extends AbstractParser<ColorFilter> {
    @java.lang.Override
    public ColorFilter parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      // ColorFilter's stream constructor does the field decoding and also receives the extension
      // registry.
      return new ColorFilter(input, extensionRegistry, null);
    }
  }
