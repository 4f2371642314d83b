/*
 * Walks an interceptor list with a moving index; one instance serves one builder pass, since the
 * index is never reset.
 */
package g.u.s.a.j.toast;

import androidx.annotation.NonNull;

import java.util.List;

public final class RealInterceptorChain implements Interceptor2.Chain {

    public final List<Interceptor2> interceptors;
    public int index;
    public ToastPopup.Builder currentBuilder;

    public RealInterceptorChain(@NonNull List<Interceptor2> interceptors,
                                @NonNull ToastPopup.Builder builder) {
        this.interceptors = interceptors;
        currentBuilder = builder;
    }

    /**
     * Each interceptor is expected to call proceed2 again, so after it returns the index must
     * equal the list size, or IllegalStateException is thrown. Past the end, the builder comes
     * back unchanged; for example, an empty list returns the input builder.
     */
    @NonNull
    public ToastPopup.Builder proceed2(@NonNull ToastPopup.Builder builder) {
        if (index >= interceptors.size()) {
            return builder;
        }

        currentBuilder = builder;

        Interceptor2 interceptor = interceptors.get(index++);
        ToastPopup.Builder newBuilder = interceptor.intercept(this);
        if (index != interceptors.size()) {
            throw new IllegalStateException("interceptor " + interceptor + " must call proceed() exactly once");
        }

        return newBuilder;
    }
}
