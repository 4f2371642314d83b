package g.b.a;

import android.view.View;

import com.airbnb.epoxy.EpoxyHolder;

/** The code's short name for Epoxy's EpoxyHolder: a(View) is bindView. */
public abstract class B extends EpoxyHolder {

    public abstract void a(View itemView);

    @Override
    protected void bindView(View itemView) {
        a(itemView);
    }
}
