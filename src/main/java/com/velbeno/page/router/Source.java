/*
 * Launch-origin constants, plus the runtime-retained From annotation that marks int parameters
 * holding one of them.
 */
package com.velbeno.page.router;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Source {

  /** 外链 */
  public static final int OUTTER = 0;

  /** 站内业务 */
  public static final int INNER = 1;

  @Retention(RetentionPolicy.RUNTIME)
  public @interface From {}
}
