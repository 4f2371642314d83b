/*
 * Subclasses ARouter's TypeWrapper with HashTag as the type argument so that type is available at
 * runtime; it keeps the autowired instance passed in.
 */
package app.publish.video;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.zensarel.hlg.model.hashtag.HashTag;
import com.zensarel.hlg.ui.publish.video.PublishVideoActivity$$ARouter$$Autowired;

public class HashTagWrapper extends TypeWrapper<HashTag> {
    public HashTagWrapper(PublishVideoActivity$$ARouter$$Autowired autowired) {
        this.autowired = autowired;
    }
    
    public final PublishVideoActivity$$ARouter$$Autowired autowired;
}
