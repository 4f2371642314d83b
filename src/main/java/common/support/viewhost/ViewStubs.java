package common.support.viewhost;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.Nullable;

/**
 * Finds a view that may sit behind a ViewStub: the view itself when it is already under root,
 * else the stub is inflated first.
 */
public final class ViewStubs {

    private ViewStubs() {
    }

    @Nullable
    public static View findInStub(@Nullable View root, int stubId, int viewId) {
        if (root == null) {
            return null;
        }
        View view = root.findViewById(viewId);
        if (view != null) {
            return view;
        }
        View stub = root.findViewById(stubId);
        if (stub instanceof ViewStub && stub.getParent() != null) {
            View inflated = ((ViewStub) stub).inflate();
            return inflated.getId() == viewId ? inflated : inflated.findViewById(viewId);
        }
        return null;
    }
}
