/*
 * Tags views with a ui mode value and builds tinted drawables. setViewNightMode tags a view and
 * every descendant with the same value, and flags the root view whenever that value is nonzero.
 * tintDrawable loads a drawable and a color state list through AppCompatResources and applies the
 * tint. It logs and returns null when the context is null or the drawable is missing.
 */
package theme.daynight;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import com.velbeno.gifshow.log.Logger;
import com.velbeno.utility.SystemUtil;

public class DayNightViews {
    public static final int lockUiModeRootTagKey = ViewIds.lock_ui_mode_has_config_under_root;
    public static final int lockUiModeTagKey = ViewIds.lock_ui_mode;

    public static void setViewNightMode(View view, int uiModeType) {
        if (view == null) {
            return;
        }
        view.setTag(lockUiModeTagKey, uiModeType);
        if (uiModeType != 0) {
            // The root flag is set but not cleared here, so a later call with 0 leaves it true.
            view.getRootView().setTag(lockUiModeRootTagKey, Boolean.valueOf(true));
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            // The recursion reaches every depth of the subtree, and each child is handled as its
            // own view.
            for (int childIndex = 0; childIndex < viewGroup.getChildCount(); childIndex++) {
                setViewNightMode(viewGroup.getChildAt(childIndex), uiModeType);
            }
        }
    }

    public static Drawable tintDrawable(Context context, int id, int tintListId) {
        if (context == null) {
            Logger.logCustomEvent("NightMode", "context null ");
            return null;
        }
        Drawable drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, id);
        if (drawable == null) {
            // Debug builds fail at once with the resource id, while other builds log the id and
            // return null.
            if (SystemUtil.isDebug()) {
                throw new NullPointerException("drawable is null " + id);
            }
            Logger.logCustomEvent("NightMode", "drawable null " + id);
            return null;
        }
        ColorStateList colorStateList = androidx.appcompat.content.res.AppCompatResources.getColorStateList(context, tintListId);
        // The tint goes on the object returned by wrap(drawable), and that object is returned rather
        // than the loaded drawable.
        Drawable wrappedDrawable = androidx.core.graphics.drawable.DrawableCompat.wrap(drawable);
        androidx.core.graphics.drawable.DrawableCompat.setTintList(wrappedDrawable, colorStateList);
        return wrappedDrawable;
    }
}
