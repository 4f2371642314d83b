package common.util.lang.json.serial;

import com.google.gson.Gson;

import app.json2.GsonHolder;

/** The app's shared Gson instances. */
public final class Gsons {

  /** The app's general-purpose Gson. */
  public static final Gson KWAI_GSON = GsonHolder.getGson();

  private Gsons() {
  }
}
