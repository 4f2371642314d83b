/*
 * Subclassing TypeWrapper with LocationItem fixes that type argument so it can be read at runtime,
 * and the constructor keeps the given AlbumActivity$$ARouter$$Autowired instance in a public final
 * field.
 */
package app.publish.callbacks;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.zensarel.hlg.model.poi.LocationItem;
import com.zensarel.hlg.ui.publish.AlbumActivity$$ARouter$$Autowired;

public class AlbumLocationRoute extends TypeWrapper<LocationItem> {

    public final AlbumActivity$$ARouter$$Autowired autowired;

    public AlbumLocationRoute(AlbumActivity$$ARouter$$Autowired autowired) {
        this.autowired = autowired;
    }
}
