package deeplink.client;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the deferred deep-link client: the real one asks its service which link brought
 * the install. No such service is reachable here, so no link is ever matched and the callback is
 * not called; reported click ids are kept.
 */
public final class DeeplinkManager {
  private static final DeeplinkManager INSTANCE = new DeeplinkManager();

  private DeeplinkConfig config;
  private DeeplinkCallback callback;
  private final List<String> reportedClickIds = new ArrayList<>();

  public static DeeplinkManager getInstance() {
    return INSTANCE;
  }

  public void init(Context context, DeeplinkConfig config, DeeplinkCallback callback) {
    this.config = config;
    this.callback = callback;
  }

  public void report(String clickId) {
    reportedClickIds.add(clickId);
  }
}
