package g.n.b.a;

/** Short name of Guava's com.google.common.base.Objects (README's table): a = hashCode. */
public final class o_2 {
    private o_2() {
    }

    public static int a(Object... objects) {
        return com.google.common.base.Objects.hashCode(objects);
    }
}
