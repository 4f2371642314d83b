package com.velbeno.gifshow.media.model;

/**
 * Encode settings for photo movies (stored by ConfigPrefs under "photo_movie_encode_config").
 */
public class PhotoMovieEncodeConfig extends EncodeConfig {
}
