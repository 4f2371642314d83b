/*
 * Lets AbstractParser read a SessionContext from a protobuf stream; its parseFrom variants funnel
 * into parsePartialFrom.
 */
package app.draft.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.kuaishou.edit.draft.SessionContext;

public final class SessionContextParser
      extends AbstractParser<SessionContext> {
    @java.lang.Override
    public SessionContext parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      // SessionContext's stream constructor does the decoding with the given extension registry.
      return new SessionContext(input, extensionRegistry, null);
    }
  }
