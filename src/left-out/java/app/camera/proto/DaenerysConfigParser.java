/*
 * Parser for DaenerysConfig messages. AbstractParser's public parse methods call parsePartialFrom,
 * which builds the message straight from the coded input stream.
 */
package app.camera.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.kwai.melrivan.models.DaenerysConfig;

public final class DaenerysConfigParser extends AbstractParser<DaenerysConfig> {
  @Override
  public DaenerysConfig parsePartialFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    // The message constructor reads the stream itself, and the extension registry is passed on
    // unchanged.
    return new DaenerysConfig(input, extensionRegistry, null);
  }
}
