// Stand-in for the effect renderer's PickingMediaResType model enum (com.kwai.video.westeros.models): what kind of media an effect lets the user pick.
package com.kwai.video.westeros.models;

/** The kind of media an effect lets the user pick. */
public enum PickingMediaResType {
}
