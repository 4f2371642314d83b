/*
 * Helpers for a category's on-disk resources: checking for and removing its resource directory,
 * and taking a file name from a URL; the lock and support checks return fixed answers.
 */
package app.post.category;

import com.velbeno.gifshow.util.resource.BaseCategory;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.io.FileUtils;

import java.io.File;

public final class CategoryResourceUtils {
    public static void deleteResourceDir(BaseCategory category) {
        File file = new File(category.getResourceDir());
        if (file.exists()) {
            FileUtils.deleteQuietly(file);
        }
    }

    public static String extractFileName(BaseCategory category, String url) {
        // For example, "a/b/c.zip" gives "c.zip", while a URL with no slash, or one ending in a
        // slash, gives an empty string.
        if (!TextUtils.isEmpty(url) && url.lastIndexOf('/') != -1) {
            return url.substring(url.lastIndexOf('/') + 1);
        }
        return "";
    }

    public static boolean isLocked(BaseCategory category) {
        return false;
    }

    public static boolean hasResourceDir(BaseCategory category) {
        return new File(category.getResourceDir()).exists();
    }

    public static boolean isSupported(BaseCategory category) {
        return true;
    }
}
