package com.velbeno.gifshow.model;

/** The lyrics of a piece of music, carried with the music a recording is made to. */
public class Lyrics {
}
