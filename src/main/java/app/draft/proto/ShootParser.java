/*
 * Lets AbstractParser read a Shoot from a protobuf stream; its parseFrom variants funnel into
 * parsePartialFrom.
 */
package app.draft.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.kuaishou.edit.draft.Shoot;

public final class ShootParser
      extends AbstractParser<Shoot> {
    @java.lang.Override
    public Shoot parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      // Shoot's stream constructor decodes the fields with the given extension registry.
      return new Shoot(input, extensionRegistry, null);
    }
  }
