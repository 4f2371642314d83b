/*
 * Fixes ARouter's TypeWrapper to PureImageDataStorage, so that type can be read from the class
 * signature at runtime. It also holds the autowired injector passed in.
 */
package app.detail.pureimage.listener;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.zensarel.hlg.ui.detail.pureImage.PureImageDataStorage;
import com.zensarel.hlg.ui.detail.pureImage.PureImageViewerActivity$$ARouter$$Autowired;

public class PureImageAutowiredWrapper extends TypeWrapper<PureImageDataStorage> {
    public final PureImageViewerActivity$$ARouter$$Autowired autowired;

    public PureImageAutowiredWrapper(PureImageViewerActivity$$ARouter$$Autowired autowired) {
        this.autowired = autowired;
    }
}
