// Stands in for the log SDK's shared Gson (parses the remote "obiwan" config).
package lib.core.logger.api;

import com.google.gson.Gson;

public class GsonHolder {
  public static final Gson gson = new Gson();
}
