package app.at.wrapper;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.zensarel.hlg.api.AtList;
import com.zensarel.hlg.base.at.InputFragment$$ARouter$$Autowired;

// Keeps the generic type AtList available to ARouter's autowired injection.
public class AtListWrapper extends TypeWrapper<AtList> {

    /**
     * Injector passed in at construction; it is only stored and never read here.
     */
    public final InputFragment$$ARouter$$Autowired autowired;

    public AtListWrapper(InputFragment$$ARouter$$Autowired autowired) {
        this.autowired = autowired;
    }
}
