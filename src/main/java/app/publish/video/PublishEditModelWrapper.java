/*
 * Extends ARouter's TypeWrapper with PublishEditModel as the type argument so that type is
 * available at runtime, and stores the autowired instance given to it.
 */
package app.publish.video;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.zensarel.hlg.model.publish.edit.PublishEditModel;
import com.zensarel.hlg.ui.publish.video.PublishVideoActivity$$ARouter$$Autowired;

public class PublishEditModelWrapper extends TypeWrapper<PublishEditModel> {
    public PublishEditModelWrapper(PublishVideoActivity$$ARouter$$Autowired autowired) {
        this.autowired = autowired;
    }
    
    public final PublishVideoActivity$$ARouter$$Autowired autowired;
}
