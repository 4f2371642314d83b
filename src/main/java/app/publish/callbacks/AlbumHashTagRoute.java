/*
 * Subclassing TypeWrapper with HashTag fixes that type argument so it can be read back at runtime,
 * and the constructor keeps the given AlbumActivity$$ARouter$$Autowired instance in a public final
 * field.
 */
package app.publish.callbacks;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.zensarel.hlg.model.hashtag.HashTag;
import com.zensarel.hlg.ui.publish.AlbumActivity$$ARouter$$Autowired;

public class AlbumHashTagRoute extends TypeWrapper<HashTag> {

    public final AlbumActivity$$ARouter$$Autowired autowired;

    public AlbumHashTagRoute(AlbumActivity$$ARouter$$Autowired autowired) {
        this.autowired = autowired;
    }
}
