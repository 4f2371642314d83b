// Stand-in for the effect renderer's BodySlimmingAdjustType model enum (com.kwai.video.westeros.models): the body parts slimming adjusts.
package com.kwai.video.westeros.models;

/** A body part that body slimming adjusts. */
public enum BodySlimmingAdjustType {
    kAll,
    kHead,
    kNeck,
    kShoulder,
    kBreast,
    kWaist,
    kHip,
    kLeg
}
