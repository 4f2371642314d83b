/*
 * Decodes Cover messages from a CodedInputStream. AbstractParser builds its other parse entry
 * points on top of parsePartialFrom.
 */
package app.draft.proto;

import com.kuaishou.edit.draft.Cover;

public final class CoverParser extends
      com.google.protobuf.AbstractParser<Cover> {
    @Override
    public Cover parsePartialFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return new Cover(input, extensionRegistry, null);
    }
  }
