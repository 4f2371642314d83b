package t.b.a;

import org.greenrobot.eventbus.EventBus;

/**
 * EventBus under the code's short names, over a served EventBus: b() getDefault, a() builder,
 * b(subscriber) isRegistered, c post, e register, g unregister.
 */
public class e_2 {

    public final EventBus bus;

    protected e_2(EventBus bus) {
        this.bus = bus;
    }

    public static e_2 b() {
        return new e_2(EventBus.getDefault());
    }

    public static f_2 a() {
        return new f_2(EventBus.builder());
    }

    public boolean b(Object subscriber) {
        return bus.isRegistered(subscriber);
    }

    public void c(Object event) {
        bus.post(event);
    }

    public void e(Object subscriber) {
        bus.register(subscriber);
    }

    public void g(Object subscriber) {
        bus.unregister(subscriber);
    }
}
