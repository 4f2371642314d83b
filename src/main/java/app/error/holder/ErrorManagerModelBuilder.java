package app.error.holder;

import android.content.Context;
import android.view.View;

import app.errorlog.data.ErrorData;

/**
 * A builder interface for {@link ErrorManagerModel}.<br>
 */
public interface ErrorManagerModelBuilder {
  /**
   * add a [Context] value.<br>
   * @param context <br>
   * @return this ErrorManagerModelBuilder object
   */
  ErrorManagerModelBuilder setContext(Context context);
  /**
   * add a [ErrorData] value.<br>
   * @param errorData <br>
   * @return this ErrorManagerModelBuilder object
   */
  ErrorManagerModelBuilder setErrorData(ErrorData errorData);
  /**
   * add a [number] value.<br>
   * @param numbers
   * @return this ErrorManagerModelBuilder object
   */
  ErrorManagerModelBuilder setNumbers(Number... numbers);
  /**
   * add a [Long Click Listener] value.<br>
   *
   * @param longClickListener
   * @return this ErrorManagerModelBuilder object
   */
  ErrorManagerModelBuilder setOnLongClickListener(View.OnLongClickListener longClickListener);

}
