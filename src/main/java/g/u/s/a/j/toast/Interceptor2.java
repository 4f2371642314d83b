/*
 * Rewrites a toast builder, given the chain, before the toast is built.
 */
package g.u.s.a.j.toast;

import androidx.annotation.NonNull;

public interface Interceptor2 {

    @NonNull
    ToastPopup.Builder intercept(@NonNull Chain chain);

    interface Chain {}
}
