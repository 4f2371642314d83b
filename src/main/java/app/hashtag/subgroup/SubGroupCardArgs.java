/*
 * Subclasses TypeWrapper with HashTag as its type argument, keeping that type in the generic
 * superclass signature, and holds a reference to a fragment helper.
 */
package app.hashtag.subgroup;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.zensarel.hlg.model.hashtag.HashTag;
import com.zensarel.hlg.ui.publish.hashtag.recommend.subgroup.HashTagSubGroupCardFragment$$ARouter$$Autowired;

public class SubGroupCardArgs extends TypeWrapper<HashTag> {
    public final HashTagSubGroupCardFragment$$ARouter$$Autowired fragment;

    public SubGroupCardArgs(HashTagSubGroupCardFragment$$ARouter$$Autowired fragment) {
        this.fragment = fragment;
    }
}
