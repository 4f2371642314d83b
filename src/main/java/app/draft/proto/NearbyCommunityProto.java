/*
 * Builds the protobuf descriptor for the nearby-community messages when the class loads, linked
 * against the common descriptor, and builds a reflection table for each of its two messages. The
 * descriptor is parsed first and the two message descriptors are taken from it by position. The
 * static block, which runs last in textual order, then creates the accessor tables from those
 * descriptors.
 */
package app.draft.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;

/**
 * Holds the file descriptor built from nearby_community.proto and the accessor tables of its messages.
 */
public  final class NearbyCommunityProto {
  /**
   * Parsing and linking happen here. A failure aborts class initialization, so every descriptor
   * below depends on this succeeding.
   */
  public static Descriptors.FileDescriptor
      fileDescriptor = Descriptors
      .FileDescriptor.internalBuildGeneratedFileFrom(new String[] {
          "\n\026nearby_community.proto\022\023kuaishou.edit.d"
              + "raft\032\014common.proto\"\274\001\n\025NearbyCommunityCo"
              + "nfig\022\024\n\014roaming_city\030\001 \001(\t\022F\n\030nearby_com"
              + "munity_default\030\002 \001(\0132$.kuaishou.edit.draf"
              + "t.NearbyCommunity\022E\n\027nearby_community_sou"
              + "rce\030\003 \001(\0132$.kuaishou.edit.draft.NearbyCom"
              + "munity\"3\n\017NearbyCommunity\022\022\n\nidentifier\030"
              + "\001 \001(\t\022\014\n\004name\030\002 \001(\tB!\n\027com.kuaishou.edit."
              + "draftP\001\242\002\003KSDb\006proto3",},
          new  Descriptors.FileDescriptor[] {
              CommonProto.getDescriptor(),
            });
  /**
   * Index 0 is the config message and index 1 the community message; the indexes must follow the
   * message order in the serialized data.
   */
  public static final Descriptors.Descriptor
      nearbyCommunityConfigDescriptor = getFileDescriptor()
      .getMessageTypes().get(0);
  public static final GeneratedMessageV3.FieldAccessorTable
      nearbyCommunityConfigFieldAccessors;
  public static final Descriptors.Descriptor
      nearbyCommunityDescriptor = getFileDescriptor()
      .getMessageTypes().get(1);
  public static final GeneratedMessageV3.FieldAccessorTable
      nearbyCommunityFieldAccessors;

  public static Descriptors.FileDescriptor getFileDescriptor() {
    return fileDescriptor;
  }
  static {
    CommonProto.getDescriptor();
    // Three names in the descriptor's field order; the runtime uses them to find the generated
    // accessor methods.
    nearbyCommunityConfigFieldAccessors = new GeneratedMessageV3.FieldAccessorTable(
      nearbyCommunityConfigDescriptor,
      new String[] { "RoamingCity", "NearbyCommunityDefault", "NearbyCommunitySource", });
    // Two names, Identifier then Name, paired in order with the descriptor's fields.
    nearbyCommunityFieldAccessors = new GeneratedMessageV3.FieldAccessorTable(
      nearbyCommunityDescriptor,
      new String[] { "Identifier", "Name", });
  }
}
