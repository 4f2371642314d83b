package g.o.a;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.ImmersionBar;

/**
 * ImmersionBar under another build's short names: c(activity) and c(fragment) are with, b
 * statusBarDarkFont, g statusBarColor, c(colorRes) navigationBarColor, L transparentStatusBar, x init.
 */
public final class j_2 {

    private final ImmersionBar bar;

    private j_2(ImmersionBar bar) {
        this.bar = bar;
    }

    public static j_2 c(Fragment fragment) {
        return new j_2(ImmersionBar.with(fragment));
    }

    public static j_2 c(Activity activity) {
        return new j_2(ImmersionBar.with(activity));
    }

    public j_2 b(boolean isDarkFont) {
        bar.statusBarDarkFont(isDarkFont);
        return this;
    }

    public j_2 g(int statusBarColorRes) {
        bar.statusBarColor(statusBarColorRes);
        return this;
    }

    public j_2 c(int navigationBarColorRes) {
        bar.navigationBarColor(navigationBarColorRes);
        return this;
    }

    public j_2 L() {
        bar.transparentStatusBar();
        return this;
    }

    public void x() {
        bar.init();
    }
}
