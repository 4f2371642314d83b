/*
 * Lets AbstractParser read a Color from a protobuf stream; its parseFrom variants funnel into
 * parsePartialFrom.
 */
package app.draft.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.kuaishou.edit.draft.Color;

public final class ColorParser
      extends AbstractParser<Color> {
    @java.lang.Override
    public Color parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      // Color's stream constructor does the decoding, given the extension registry and a null
      // third argument.
      return new Color(input, extensionRegistry, null);
    }
  }
