// Stands in for the runtime-permission library's requester (short name g.E.a.f_2): asks the system
// through the permission stand-in (lib.util.common.app.permission.PermissionUtils).
package g.E.a;

import android.app.Activity;

import io.reactivex.Observable;
import lib.util.common.app.permission.PermissionUtils;

public class f_2 {
  private final Activity mActivity;

  public f_2(Activity activity) {
    mActivity = activity;
  }

  /** Asks for each permission in turn; emits once whether all of them are granted. */
  public Observable<Boolean> d(String... permissions) {
    return Observable.fromArray(permissions)
        .concatMap(this::e)
        .all(permission -> permission.b)
        .toObservable();
  }

  /** Asks for one permission; emits its answer. */
  public Observable<a_2> e(String permission) {
    return PermissionUtils.requestPermission(mActivity, permission)
        .map(result -> new a_2(result.name, result.granted));
  }
}
