/*
 * Subclassing TypeWrapper with List of PublishEditModel fixes the full parameterized list type so
 * it can be read at runtime, and the constructor stores the passed
 * PublishActivity$$ARouter$$Autowired instance.
 */
package app.publish.callbacks;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.zensarel.hlg.model.publish.edit.PublishEditModel;
import com.zensarel.hlg.ui.publish.PublishActivity$$ARouter$$Autowired;

import java.util.List;

public class PublishEditListRoute extends TypeWrapper<List<PublishEditModel>> {
    public final PublishActivity$$ARouter$$Autowired autowired;

    public PublishEditListRoute(
            PublishActivity$$ARouter$$Autowired autowired
    ){
        this.autowired = autowired;
    }
}
