/*
 * Subclassing TypeWrapper with LocationItem fixes that type argument so it can be read back at
 * runtime, and the constructor stores the passed PhotoPublishProxyActivity$$ARouter$$Autowired
 * instance in a public final field.
 */
package app.publish.callbacks;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.zensarel.hlg.model.poi.LocationItem;
import com.zensarel.hlg.ui.publish.PhotoPublishProxyActivity$$ARouter$$Autowired;

public class PhotoPublishLocationRoute extends TypeWrapper<LocationItem> {
    public final PhotoPublishProxyActivity$$ARouter$$Autowired autowired;

    public PhotoPublishLocationRoute(
            PhotoPublishProxyActivity$$ARouter$$Autowired autowired
    ){
        this.autowired = autowired;
    }
}
