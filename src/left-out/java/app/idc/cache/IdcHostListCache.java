package app.idc.cache;

import com.google.gson.reflect.TypeToken;
import com.kuaishou.godzilla.idc.KwaiDefaultIDCStorage;
import com.kuaishou.godzilla.idc.KwaiIDCHost;

import java.util.List;

/**
 * Type token for a list of {@link KwaiIDCHost}, bound to its storage.
 */
public class IdcHostListCache extends TypeToken<List<KwaiIDCHost>> {

  /**
   * As a TypeToken subclass, this keeps the List<KwaiIDCHost> element type available at runtime
   * despite erasure.
   */
  public final KwaiDefaultIDCStorage storage;

  public IdcHostListCache(KwaiDefaultIDCStorage storage) {
    this.storage = storage;
  }
}
