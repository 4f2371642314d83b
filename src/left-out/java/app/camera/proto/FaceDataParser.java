/*
 * Parser for FaceData messages. AbstractParser's public parse methods call parsePartialFrom, which
 * builds the message directly from the coded input stream.
 */
package app.camera.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.kwai.melrivan.models.FaceData;

public final class FaceDataParser extends AbstractParser<FaceData> {
  @Override
  public FaceData parsePartialFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    // The extension registry is passed on unchanged to the message constructor, which reads the
    // stream.
    return new FaceData(input, extensionRegistry, null);
  }
}
