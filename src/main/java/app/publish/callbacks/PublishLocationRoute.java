/*
 * Subclassing TypeWrapper with LocationItem fixes that type argument so it can be read at runtime,
 * and the constructor keeps the given PublishActivity$$ARouter$$Autowired instance in a final
 * field.
 */
package app.publish.callbacks;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.zensarel.hlg.model.poi.LocationItem;
import com.zensarel.hlg.ui.publish.PublishActivity$$ARouter$$Autowired;

public class PublishLocationRoute extends TypeWrapper<LocationItem> {

    public final PublishActivity$$ARouter$$Autowired autowired;

    public PublishLocationRoute(PublishActivity$$ARouter$$Autowired autowired) {
        this.autowired = autowired;
    }
}
