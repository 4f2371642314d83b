/*
 * Parser for FaceLandmark messages. AbstractParser's public parse methods call parsePartialFrom,
 * which builds the message directly from the coded input stream.
 */
package app.camera.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.kwai.melrivan.models.FaceLandmark;

public final class FaceLandmarkParser extends AbstractParser<FaceLandmark> {
  @Override
  public FaceLandmark parsePartialFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    // The message constructor reads the stream itself, and the extension registry is passed on
    // unchanged.
    return new FaceLandmark(input, extensionRegistry, null);
  }
}
