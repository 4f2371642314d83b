/*
 * Subclassing TypeWrapper with HashTag fixes that type argument so it can be read back at runtime,
 * and the constructor keeps the given HashTagAddActivity$$ARouter$$Autowired instance in a public
 * final field.
 */
package app.publish.hashtag.listeners;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.zensarel.hlg.model.hashtag.HashTag;
import com.zensarel.hlg.ui.publish.hashtag.HashTagAddActivity$$ARouter$$Autowired;

public class HashTagAddRoute extends TypeWrapper<HashTag> {

    public final HashTagAddActivity$$ARouter$$Autowired autowired;

    public HashTagAddRoute(HashTagAddActivity$$ARouter$$Autowired autowired) {
        this.autowired = autowired;
    }
}
