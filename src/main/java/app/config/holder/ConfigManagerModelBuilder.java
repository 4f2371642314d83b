package app.config.holder;

import android.content.Context;
import android.view.View;

/**
 * A builder interface for {@link ConfigManagerModel}.<br>
 */
public interface ConfigManagerModelBuilder {
  /**
   * add a [ConfigData] value.<br>
   * @param configData <br>
   * @return this ConfigManagerModelBuilder object
   */
  ConfigManagerModelBuilder setConfigData(ConfigData configData);

  /**
   * add a [Context] value.<br>
   * @param context <br>
   * @return this ConfigManagerModelBuilder object
   */
  ConfigManagerModelBuilder setContext(Context context);

  /**
   * add a [number] value.<br>
   * @param numbers
   * @return this ConfigManagerModelBuilder object
   */
  ConfigManagerModelBuilder setNumbers(Number... numbers);

  /**
   * add a [Click Listener] value.<br>
   *
   * @param listener
   * @return this ConfigManagerModelBuilder object
   */
  ConfigManagerModelBuilder setOnClickListener(View.OnClickListener listener);
}
