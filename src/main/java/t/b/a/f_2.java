package t.b.a;

import org.greenrobot.eventbus.EventBusBuilder;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;

/** EventBusBuilder under the code's short names: a(index) addIndex, a() build, b() installDefaultEventBus. */
public class f_2 {

    public final EventBusBuilder builder;

    f_2(EventBusBuilder builder) {
        this.builder = builder;
    }

    public f_2 a(SubscriberInfoIndex index) {
        builder.addIndex(index);
        return this;
    }

    public e_2 a() {
        return new e_2(builder.build());
    }

    public e_2 b() {
        return new e_2(builder.installDefaultEventBus());
    }
}
