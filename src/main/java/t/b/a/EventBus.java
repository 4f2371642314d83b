package t.b.a;

/** The same EventBus short members under a second short name; see e_2. */
public final class EventBus extends e_2 {

    private EventBus() {
        super(null);
    }
}
