package g.o.a;

import android.app.Activity;

import com.gyf.immersionbar.ImmersionBar;

/**
 * ImmersionBar under the code's short names: c(activity) and c(fragment) are with, b statusBarDarkFont, g
 * statusBarColor, c(colorRes) navigationBarColor, I transparentStatusBar, w init.
 */
public final class h_2 {

    private final ImmersionBar bar;

    private h_2(ImmersionBar bar) {
        this.bar = bar;
    }

    public static h_2 c(Activity activity) {
        return new h_2(ImmersionBar.with(activity));
    }

    public static h_2 c(androidx.fragment.app.Fragment fragment) {
        return new h_2(ImmersionBar.with(fragment));
    }

    public h_2 b(boolean isDarkFont) {
        bar.statusBarDarkFont(isDarkFont);
        return this;
    }

    public h_2 g(int statusBarColorRes) {
        bar.statusBarColor(statusBarColorRes);
        return this;
    }

    public h_2 c(int navigationBarColorRes) {
        bar.navigationBarColor(navigationBarColorRes);
        return this;
    }

    public h_2 I() {
        bar.transparentStatusBar();
        return this;
    }

    public void w() {
        bar.init();
    }
}
