// Stand-in for the effect renderer's VideoLength model enum (com.kwai.video.westeros.models): the recording length an effect asks for.
package com.kwai.video.westeros.models;

/** The recording length an effect asks for. */
public enum VideoLength {
    kVideoLengthDefault,
    kVideoLengthNormal,
    kVideoLengthLong,
    kVideolengthLongLong,
    UNRECOGNIZED
}
