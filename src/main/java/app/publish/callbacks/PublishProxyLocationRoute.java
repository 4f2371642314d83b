/*
 * Subclassing TypeWrapper with LocationItem fixes that type argument so it can be read at runtime,
 * and the constructor stores the passed PublishProxyActivity$$ARouter$$Autowired instance in a
 * final field.
 */
package app.publish.callbacks;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.zensarel.hlg.model.poi.LocationItem;
import com.zensarel.hlg.ui.publish.PublishProxyActivity$$ARouter$$Autowired;

public class PublishProxyLocationRoute extends TypeWrapper<LocationItem> {
    public final PublishProxyActivity$$ARouter$$Autowired autowired;

    public PublishProxyLocationRoute(
            PublishProxyActivity$$ARouter$$Autowired autowired
    ){
        this.autowired = autowired;
    }
}
