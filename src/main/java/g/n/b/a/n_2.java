package g.n.b.a;

import com.google.common.base.MoreObjects;

/**
 * Guava's MoreObjects under the short name the code imports: a = toStringHelper, a_2 =
 * ToStringHelper.
 */
public final class n_2 {

    private n_2() {
    }

    public static a_2 a(Object self) {
        return new a_2(MoreObjects.toStringHelper(self));
    }

    /** ToStringHelper: a(name, value) = add, a(value) and b(value) = addValue. */
    public static final class a_2 {
        private final MoreObjects.ToStringHelper mHelper;

        a_2(MoreObjects.ToStringHelper helper) {
            mHelper = helper;
        }

        public a_2 a(String name, Object value) {
            mHelper.add(name, value);
            return this;
        }

        public a_2 a(boolean value) {
            mHelper.addValue(value);
            return this;
        }

        public a_2 a(int value) {
            mHelper.addValue(value);
            return this;
        }

        public a_2 b(Object value) {
            mHelper.addValue(value);
            return this;
        }

        @Override
        public String toString() {
            return mHelper.toString();
        }
    }
}
