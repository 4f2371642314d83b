package t.d.a;

import android.content.Context;
import org.jetbrains.anko.DimensionsKt;

/**
 * Anko's DimensionsKt (the stand-in in org/jetbrains/anko) under the short name the code imports: a(Context, float) and b(Context, int) dip, a(Context, int) dimen, c(Context, float) px2dip.
 */
public final class d_2 {

    private d_2() {
    }

    public static int a(Context context, float value) {
        return DimensionsKt.dip(context, value);
    }

    public static int b(Context context, int value) {
        return DimensionsKt.dip(context, value);
    }

    public static int a(Context context, int dimenResource) {
        return DimensionsKt.dimen(context, dimenResource);
    }

    public static float c(Context context, float px) {
        return px / context.getResources().getDisplayMetrics().density;
    }
}
