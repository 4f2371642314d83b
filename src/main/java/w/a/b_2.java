package w.a;

import timber.log.Timber;

/**
 * Timber under the code's short names. a(String) is tag, a(Tree) plant; a logs at d, b at e, c at
 * i, f at w (as ClipLogger uses them); d and e on a tree are Timber's own. a_2 is Timber.Tree,
 * its a(...) is log(...).
 */
public final class b_2 {

    private static final a_2 FOREST = new a_2() {
        @Override
        protected void a(int priority, String tag, String message, Throwable t) {
            Timber.log(priority, message);
        }
    };

    private b_2() {
    }

    public static a_2 a(String tag) {
        Timber.tag(tag);
        return FOREST;
    }

    public static void a(Timber.Tree tree) {
        Timber.plant(tree);
    }

    public static void a(String message, Object... args) {
        Timber.d(message, args);
    }

    public static void a(Throwable t) {
        Timber.d(t);
    }

    public static void b(String message, Object... args) {
        Timber.e(message, args);
    }

    public static void b(Throwable t) {
        Timber.e(t);
    }

    public static void c(String message, Object... args) {
        Timber.i(message, args);
    }

    public static void d(String message, Object... args) {
        Timber.d(message, args);
    }

    public abstract static class a_2 extends Timber.Tree {

        protected abstract void a(int priority, String tag, String message, Throwable t);

        @Override
        protected void log(int priority, String tag, String message, Throwable t) {
            a(priority, tag, message, t);
        }

        public void a(String message, Object... args) {
            d(message, args);
        }

        public void a(Throwable t, String message, Object... args) {
            e(t, message, args);
        }

        public void b(String message, Object... args) {
            e(message, args);
        }

        public void c(String message, Object... args) {
            i(message, args);
        }

        public void f(String message, Object... args) {
            w(message, args);
        }
    }
}
