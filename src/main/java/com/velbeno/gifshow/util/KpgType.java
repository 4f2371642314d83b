package com.velbeno.gifshow.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks an int that names the KPG decoder type the image library is set up with. */
@Retention(RetentionPolicy.SOURCE)
public @interface KpgType {
}
