/*
 * Empty marker class that carries no fields or methods, so its type is its only information.
 */
package com.velbeno.gifshow.music.data;

public final class DataListChanged {
}
