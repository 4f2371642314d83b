package com.velbeno.gifshow.media.model;

/**
 * The image settings of the encode config response (stored by ConfigPrefs under "image_config");
 * the app reads none of them yet, it only makes and stores the default.
 */
public class ImageConfig {
}
