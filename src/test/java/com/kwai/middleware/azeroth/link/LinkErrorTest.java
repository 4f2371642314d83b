package com.kwai.middleware.azeroth.link;

import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

/** An internal error keeps a code of its own. */
public class LinkErrorTest {
  @Test
  public void internalErrorIsNotNoAccessPoint() {
    LinkError error = new LinkError(LinkError.ERROR_INTERNAL, "internal");

    assertNotEquals(LinkError.NO_ACCESS_POINT_FOUND, error.getErrorCode());
  }
}
