/*
 * Holds one eagerly built, stateless j_2 instance; the private constructor blocks others.
 */
package app.config;

import d.i.j.j_2;

public final class DefaultHolder implements j_2 {
  public static final DefaultHolder instance = new DefaultHolder();
  
  private DefaultHolder() {}
}
