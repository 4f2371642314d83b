/*
 * Parser for FacePose messages. AbstractParser's public parse methods call parsePartialFrom, which
 * builds the message directly from the coded input stream.
 */
package app.camera.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.kwai.melrivan.models.FacePose;

public final class FacePoseParser extends AbstractParser<FacePose> {
  @Override
  public FacePose parsePartialFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    // The extension registry is passed on unchanged to the message constructor, which reads the
    // stream.
    return new FacePose(input, extensionRegistry, null);
  }
}
