/*
 * Holds the SDK name that NetworkManager uses to create its API requester.
 */
package com.velbeno.patch;

public class Constant {

  public static final String SDK_NAME = "hotfix";
}
