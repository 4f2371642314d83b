package g.b.a;

import com.airbnb.epoxy.DiffResult;
import com.airbnb.epoxy.OnModelBuildFinishedListener;

/** The code's short name for Epoxy's OnModelBuildFinishedListener: a is onModelBuildFinished. */
public interface ia extends OnModelBuildFinishedListener {

    void a(DiffResult result);

    @Override
    default void onModelBuildFinished(DiffResult result) {
        a(result);
    }
}
