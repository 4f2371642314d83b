/*
 * Exposes one shared Gson instance, created once when the class loads.
 */
package app.json2;

import com.google.gson.Gson;

public class GsonHolder {
  public static final Gson gson = new Gson();

  public static Gson getGson() {
    return gson;
  }

}
