/*
 * Int constants for photo grids: MODE_ values 1 to 4 and two TYPE_ values outside that range.
 */
package com.velbeno.gifshow.homepage;

public class PhotoGridType {
    public static final int MODE_LOCATION = 1;
    public static final int MODE_NUMBER = 2;
    public static final int MODE_PROFILE = 4;
    public static final int MODE_TIME = 3;
    public static final int TYPE_AD = 10000;
    public static final int TYPE_LITHO = -100;
}
