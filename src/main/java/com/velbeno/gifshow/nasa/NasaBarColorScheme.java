/*
 * Int constants for bar colour schemes, used as an annotation on int fields and parameters.
 */
package com.velbeno.gifshow.nasa;

public @interface NasaBarColorScheme {
    int LIGHT = 0;
    int DARK = 1;

    int DARK_TRANS = 2;
}
