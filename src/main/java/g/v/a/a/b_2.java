package g.v.a.a;

/**
 * FileDownloader's connection defaults under this build's short name: a(connection) = the read
 * buffer size a connection uses when it names none (8 KiB).
 */
public final class b_2 {

    public static final int DEFAULT_BUFFER_SIZE = 8192;

    private b_2() {
    }

    public static int a(c_2 connection) {
        return DEFAULT_BUFFER_SIZE;
    }
}
