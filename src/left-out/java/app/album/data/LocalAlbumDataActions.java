/*
 * Static operations that each take a LocalAlbumDataController and a LocalAlbumProject, with
 * binding also taking a LocalAlbumHolder. Every body is empty, so each call returns at once and
 * changes none of its arguments.
 */
package app.album.data;

import com.velbeno.gifshow.fragment.user.LocalAlbumHolder;
import com.velbeno.gifshow.record.album.interact.LocalAlbumDataController;
import com.velbeno.gifshow.record.album.model.LocalAlbumProject;

/**
 * 本地相册数据控制器工具类
 */
public final class LocalAlbumDataActions {

    /**
     * Binding is the only operation that takes a holder. The arguments are never read, so null
     * values pass without error.
     */
    public static void bindHolder(LocalAlbumDataController controller,
                                LocalAlbumProject project,
                                LocalAlbumHolder holder) {
    }

    public static void prepareProject(LocalAlbumDataController controller, LocalAlbumProject project) {
    }

    public static void saveProject(LocalAlbumDataController controller, LocalAlbumProject project) {
    }

    public static void submitProject(LocalAlbumDataController controller, LocalAlbumProject project) {
    }

    public static void refreshProject(LocalAlbumDataController controller, LocalAlbumProject project) {
    }

    public static void deleteProject(LocalAlbumDataController controller, LocalAlbumProject project) {
    }

    public static void clearProject(LocalAlbumDataController controller, LocalAlbumProject project) {
    }
}
