// Stand-in for the effect renderer's MakeupResource model (com.kwai.video.westeros.models): one makeup part handed to the renderer.
package com.kwai.video.westeros.models;

/** One makeup part the renderer draws. */
public class MakeupResource {
}
