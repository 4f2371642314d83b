/*
 * Subclassing TypeWrapper with HashTag fixes that type argument so it can be read back at runtime,
 * and the constructor stores the passed PublishActivity$$ARouter$$Autowired instance in a final
 * field.
 */
package app.publish.callbacks;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.zensarel.hlg.model.hashtag.HashTag;
import com.zensarel.hlg.ui.publish.PublishActivity$$ARouter$$Autowired;

public class PublishHashTagRoute extends TypeWrapper<HashTag> {
    public final PublishActivity$$ARouter$$Autowired autowired;

    public PublishHashTagRoute(
            PublishActivity$$ARouter$$Autowired autowired
    ){
        this.autowired = autowired;
    }
}
