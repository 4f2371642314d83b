package com.kuaishou.android.model.mix;

/** A place that a recording or a post is tagged with; the camera page carries it through. */
public class Location {
}
