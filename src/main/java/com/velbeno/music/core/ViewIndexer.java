/*
 * Final class with no fields or methods, so it carries no behaviour.
 */
package com.velbeno.music.core;

public final class ViewIndexer {
}
