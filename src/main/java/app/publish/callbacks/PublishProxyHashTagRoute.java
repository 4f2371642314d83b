/*
 * Subclassing TypeWrapper with HashTag fixes that type argument so it can be read back at runtime,
 * and the constructor stores the passed PublishProxyActivity$$ARouter$$Autowired instance in a
 * final field.
 */
package app.publish.callbacks;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.zensarel.hlg.model.hashtag.HashTag;
import com.zensarel.hlg.ui.publish.PublishProxyActivity$$ARouter$$Autowired;

public class PublishProxyHashTagRoute extends TypeWrapper<HashTag> {
    public final PublishProxyActivity$$ARouter$$Autowired autowired;

    public PublishProxyHashTagRoute(
            PublishProxyActivity$$ARouter$$Autowired autowired
    ){
        this.autowired = autowired;
    }
}
