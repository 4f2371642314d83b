/*
 * Builds the label for a view count: other locales use string resources, while Russian picks a
 * plural form of просмотр from the count's last digits.
 */
package com.velbeno.gifshow.util;

import android.content.Context;

import com.velbeno.utility.LocaleUSUtil;
import com.velbeno.utility.R;
import com.velbeno.utility.TextUtils;

public class RussianNumberHelper {
    public static String adjustWatchText(Context context, boolean isImage, int count) {
        // Outside Russian, zero and negative counts also take the singular resource, since only
        // count <= 1 is tested.
        if (!LocaleUSUtil.toLowerCase(MultiLanguageUtil.getDefaultLocale().getLanguage()).equals("ru")) {
            if (isImage) {
                return context.getString(count <= 1 ? R.string.single_n_played_image : R.string.n_played_image, TextUtils.valueOf(count));
            }
            return context.getString(count <= 1 ? R.string.single_n_played : R.string.n_played, TextUtils.valueOf(count));
        }
        String countStr = TextUtils.valueOf(count);
        // The last digit chooses the form: 21 gives просмотр, 22 gives просмотра and 25 gives
        // просмотров.
        int units = count % 10;
        // Counts 5–20, counts ending in 11–14, and count strings containing "m" or "k", always take просмотров.
        if (countStr.contains("m") || countStr.contains("k") || (count >= 5 && count <= 20)
                || (count % 100 >= 11 && count % 100 <= 14)) {
            // Setting units to 0 forces the просмотров branch; 112, for example, would otherwise
            // end in 2.
            units = 0;
        }
        if (units == 1) {
            return countStr + " просмотр";
        } else if (units >= 2 && units <= 4) {
            return countStr + " просмотра";
        } else {
            return countStr + " просмотров";
        }
    }
}
