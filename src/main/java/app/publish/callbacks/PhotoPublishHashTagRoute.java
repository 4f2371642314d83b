/*
 * Subclassing TypeWrapper with HashTag fixes that type argument so it can be read back at runtime,
 * and the constructor stores the passed PhotoPublishProxyActivity$$ARouter$$Autowired instance in
 * a public final field.
 */
package app.publish.callbacks;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.zensarel.hlg.model.hashtag.HashTag;
import com.zensarel.hlg.ui.publish.PhotoPublishProxyActivity$$ARouter$$Autowired;

public class PhotoPublishHashTagRoute extends TypeWrapper<HashTag> {
    public final PhotoPublishProxyActivity$$ARouter$$Autowired autowired;

    public PhotoPublishHashTagRoute(
            PhotoPublishProxyActivity$$ARouter$$Autowired autowired
    ){
        this.autowired = autowired;
    }
}
