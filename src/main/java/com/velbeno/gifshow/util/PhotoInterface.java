/*
 * Holds one int constant, PUSH, with value 16.
 */
package com.velbeno.gifshow.util;

public interface PhotoInterface {
  static final int PUSH = 16;
}
