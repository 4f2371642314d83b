/*
 * Declares the read-only view of a video frame's attributes that a protobuf message and its
 * builder share, so callers can read either one the same way. Enum fields come in pairs: a raw int
 * value and a typed enum. Nested message fields come with a has check and an OrBuilder view.
 */
package com.kwai.melrivan.models;

import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public interface VideoFrameAttributesOrBuilder extends
        MessageOrBuilder {

    int getImageKey();

    boolean getIsFirstFrame();

    float getFov();

    boolean getFromFrontCamera();

    int getSourceId();

    int getColorSpaceValue();

    ColorSpace getColorSpace();

    boolean getIsArFrame();

    boolean getIsCaptured();

    int getFrameSourceValue();

    VideoFrameSource getFrameSource();

    java.util.List<FaceData>
    getFacesList();

    /**
     * Faces is a repeated field, so the index passed here must stay below getFacesCount().
     */
    FaceData getFaces(int index);

    int getFacesCount();

    java.util.List<? extends FaceDataOrBuilder>
    getFacesOrBuilderList();

    FaceDataOrBuilder getFacesOrBuilder(
            int index);

    boolean hasTransform();

    Transform getTransform();

    TransformOrBuilder getTransformOrBuilder();

    int getDisplayLayoutOverrideValue();

    DisplayLayout getDisplayLayoutOverride();

    long getCameraSessionId();

    boolean hasMetadata();

    MetaData getMetadata();

    MetaDataOrBuilder getMetadataOrBuilder();

    long getUserInfo();

    boolean hasBracketImageContext();

    BracketImageContext getBracketImageContext();

    BracketImageContextOrBuilder getBracketImageContextOrBuilder();

    boolean hasSystemArData();

    SystemARData getSystemArData();

    SystemARDataOrBuilder getSystemArDataOrBuilder();
}
