package shared.album.smart.core.extension;

import com.velbeno.gifshow.album.IBannerExtension;

/**
 * What the smart album plugin adds to an album page: its top banner, told when the page finishes
 * and cleared when the page is destroyed.
 */
public interface AlbumExtension {

  IBannerExtension getBannerExtension();

  void onFinish();

  void clear();
}
