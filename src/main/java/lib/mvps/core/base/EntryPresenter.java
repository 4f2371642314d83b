package lib.mvps.core.base;

import android.view.View;

/**
 * The presenter of one settings entry: the list creates it on the entry's view and binds it with
 * the entry's values.
 */
public interface EntryPresenter {

  void create(View rootView);

  void bind(Object... contexts);
}
