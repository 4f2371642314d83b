package com.kuaishou.flutter;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The theme values are the theme names: "dark" and "light". */
public class FlutterConstantsTest {
  @Test
  public void darkValueIsTheDarkThemeName() {
    assertEquals("dark", FlutterConstants.VALUE_DARK);
    assertEquals("light", FlutterConstants.VALUE_LIGHT);
  }
}
