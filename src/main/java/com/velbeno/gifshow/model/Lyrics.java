package com.velbeno.gifshow.model;

import java.io.Serializable;

/** The lyrics of a piece of music, carried with the music a recording is made to. */
public class Lyrics implements Serializable {
}
