/*
 * Pairs a model with the page it was created on, taken from the log manager's current page unless
 * a PageRecord is passed in.
 */
package app.config.page;

import com.velbeno.gifshow.log.ILogManager;
import com.velbeno.gifshow.log.PageRecord;
import com.velbeno.utility.singleton.Singleton;

import androidx.annotation.NonNull;

public abstract class PagedModel<T> {

  @NonNull
  public final T mModel;

  @Deprecated
  public final int page;

  @NonNull
  public final String page2;

  public PagedModel(@NonNull T model) {
    this(model, Singleton.get(ILogManager.class).getCurrentPage());
  }

  public PagedModel(@NonNull T model, PageRecord pageRecord) {
    mModel = model;
    if (pageRecord != null) {
      page = pageRecord.mPage;
      page2 = pageRecord.mPage2;
    } else {
      page = 0;
      page2 = "";
    }
  }
}
