/*
 * Initialises AppContext for the given Application with a fresh ModuleConfig. It then registers a
 * default toast builder whose show callback reshapes short toasts in a Chinese locale into
 * squares.
 */
package app.album.init;

import android.app.Application;

import com.velbeno.utility.SystemUtil;

import app.popup.util.ModuleConfig;
import app.popup.util.AppContext;
import app.popup.util.PopupUtils;
import g.u.s.a.j.toast.ToastPopup;

public final class AlbumSdkInitializer {

    public static void init(@androidx.annotation.NonNull Application application) {
        AppContext.Builder builder = new AppContext.Builder();
        ModuleConfig mModuleConfig = new ModuleConfig();
        builder.setModuleConfig(mModuleConfig);
        AppContext.init(application, builder);

        // 全局 Toast 设置
        ToastPopup.Builder builder2 = new ToastPopup.Builder();
        // Null content, or content longer than 7 characters, leaves the view untouched, so a
        // 5-character message qualifies and an 8-character one does not.
        builder2.setShowCallback((ToastPopup.ShowCallback) (view2, toast) -> {
            // 仅限中文环境，文字长度不超过 7 时，使用正方形样式
            if (toast.getContent() != null && toast.getContent().length() <= 7 && SystemUtil.isChinaLanguage(PopupUtils.getAppResources().getConfiguration().locale)) {
                // 最小宽高 110
                int square = PopupUtils.dpToPx(110.0f);
                view2.setMinimumWidth(square);
                view2.setMinimumHeight(square);
                // 修正文字內边距
                int px10 = PopupUtils.dpToPx(10.0f);
                int px20 = PopupUtils.dpToPx(20.0f);
                // setPadding takes left, top, right and bottom, so the text gets 10 dp at the
                // sides and 20 dp above and below.
                view2.setPadding(px10, px20, px10, px20);
            }
        });
        ToastPopup.setDefaultBuilder(builder2);
    }
}
