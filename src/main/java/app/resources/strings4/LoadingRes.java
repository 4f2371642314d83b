/*
 * loading_more is set in the static block, so unlike its neighbours it is read at run time rather
 * than inlined.
 */
package app.resources.strings4;

public final class LoadingRes {
  public static final int loading_item_more = 2131755508;
  public static final int loading_more;
  public static final int loading_white = 2131755510;

  static {
    loading_more = 2131755509;
  }
}
