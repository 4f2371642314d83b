/*
 * Debug helpers for inspecting views. They define the keys for debug tags stored on views and read
 * those tags back as strings, format resource names and dp values, and search a target
 * reflectively for its PresenterV2. Tag getters return an empty string when the tag is unset.
 * Pixel conversions use the application context's display density.
 */
package app.debug.locate;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;

import common.utility.app.context.AppContextHolder;
import com.app.framework.ui.debug.R;
import com.kwai.framework.activitycontext.ActivityContext;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.utility.reflect.JavaCalls;

import java.lang.reflect.Field;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class ViewUtils2 {

    /**
     * Keys for View.setTag(int, Object). getActivityInfo and getFragmentInfo read theirs back as
     * strings, and findPresenter stores the presenter it finds under tagPresenterInfo.
     */
    public static final int tagActivityInfo    = R.id.layout_activity_info;
    public static final int tagFragmentInfo    = R.id.layout_fragment_info;
    public static final int tagRootPresenterHolder = R.id.root_presenter_holder;
    public static final int tagPresenterInfo = R.id.presenter_info;
    public static final int tagLayoutInflateStack1 = R.id.layout_inflate_stack1;
    public static final int tagLayoutInflateStack2 = R.id.layout_inflate_stack2;
    public static final int tagLayoutInflateStack3 = R.id.layout_inflate_stack3;
    public static final int tagLayoutName = R.id.layout_name;

    public static String getResourceName(int resId, Resources resources) {
        StringBuilder text = new StringBuilder();
        // An id of 0 or below, null resources or an unknown id all give an empty string. Otherwise
        // the result reads type/entry, so a layout id gives "layout/" followed by its entry name.
        if (resId > 0 && resources != null) {
            try {
                String typeName = resources.getResourceTypeName(resId);
                String entryName = resources.getResourceEntryName(resId);
                text.append(typeName).append("/").append(entryName);
            } catch (Resources.NotFoundException exception) {
                exception.printStackTrace();
            }
        }
        return text.toString();
    }

    public static String getFragmentInfo(View view) {
        String fragmentInfo = (String) view.getTag(tagFragmentInfo);
        return fragmentInfo == null ? "" : fragmentInfo;
    }

    public static PresenterV2 findPresenter(Object target, View view) {
        try {
            // A non-null field named mPresenter wins. If that field exists but holds null, the
            // method returns null without scanning other fields.
            PresenterV2 presenter = (PresenterV2) JavaCalls.getField(target, "mPresenter");
            if (presenter != null) {
                return presenter;
            }
        } catch (Exception exception) {
            // No "mPresenter" field: fall back to the first declared field of type PresenterV2
            Field[] fields = target.getClass().getDeclaredFields();
            for (Field field : fields) {
                // Matches by simple type name, so only fields declared exactly as PresenterV2
                // count, and getDeclaredFields limits the scan to the target's own class, not its
                // superclasses.
                if ("PresenterV2".equals(field.getType().getSimpleName())) {
                    PresenterV2 presenter = (PresenterV2) JavaCalls.getField(target, field.getName());
                    view.setTag(tagPresenterInfo, presenter);
                    return presenter;
                }
            }
        }
        return null;
    }

    public static String getActivityInfo(View view) {
        String activityInfo = (String) view.getTag(tagActivityInfo);
        return activityInfo == null ? "" : activityInfo;
    }

    public static float pxToDp(float pxValue) {
        DisplayMetrics metrics = AppContextHolder.get().getAppContext().getResources().getDisplayMetrics();
        // Example: 30px at density 3.0 gives 10.0dp.
        return pxValue / metrics.density;
    }

    public static Activity getTopActivity() {
        return ActivityContext.getInstance()
                .getCurrentActivity();
    }

    public static String formatDp(int pxValue) {
        float dpValue = pxToDp((float) pxValue);
        // Rounds HALF_UP to one decimal, then drops a trailing ".0" (with the locale's decimal
        // separator). For example, 1.25 dp gives
        // "1.3dp" and 100.0 dp gives "100dp".
        DecimalFormat formatter = new DecimalFormat("0.0dp");
        formatter.setRoundingMode(RoundingMode.HALF_UP);
        return formatter.format(dpValue)
                .replace(formatter.getDecimalFormatSymbols().getDecimalSeparator() + "0dp", "dp");
    }
}
