package g.o.a;

import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.ImmersionBar;

/**
 * ImmersionBar under another build's short names: c(fragment) is with, L transparentStatusBar,
 * x init.
 */
public final class j_2 {

    private final ImmersionBar bar;

    private j_2(ImmersionBar bar) {
        this.bar = bar;
    }

    public static j_2 c(Fragment fragment) {
        return new j_2(ImmersionBar.with(fragment));
    }

    public j_2 L() {
        bar.transparentStatusBar();
        return this;
    }

    public void x() {
        bar.init();
    }
}
