/*
 * Holds an SQL string with optional positional arguments and binds them onto an SqlStatement. bind
 * delegates to bindAll, which walks the array in order. Each value is bound by its runtime type to
 * bindNull, bindBlob, bindDouble, bindLong or bindString. A null array binds nothing.
 */
package sqlite.binding;

public final class BindableQuery implements CompiledQuery {
    public final String sql;
    public final Object[] bindArgs;

    public BindableQuery(String sql) {
        this(sql, null);
    }

    public BindableQuery(String sql, Object[] bindArgs) {
        this.sql = sql;
        this.bindArgs = bindArgs;
    }

    @Override
    public String getSql() {
        return sql;
    }

    @Override
    public void bind(SqlStatement program) {
        bindAll(program, bindArgs);
    }

    public static void bindAll(SqlStatement sqliteProgram, Object[] bindArgs) {
        if (bindArgs == null) {
            return;
        }
        // Statement parameters are 1-based
        int i = 0;
        for (Object bindArg : bindArgs) {
            // Pre-increment makes the first index 1: for {"a", 5}, "a" binds at 1 and 5 binds at
            // 2.
            final int index = ++i;
            bindArgument(sqliteProgram, index, bindArg);
        }
    }

    public static void bindArgument(SqlStatement sqliteProgram, int index, Object bindArg) {
        // A null element binds SQL NULL, which differs from a null array, where nothing is bound.
        if (bindArg == null) {
            sqliteProgram.bindNull(index);
        } else if (bindArg instanceof byte[]) {
            sqliteProgram.bindBlob(index, (byte[]) bindArg);
        } else if (bindArg instanceof Float) {
            // A Float is widened to double.
            sqliteProgram.bindDouble(index, (Float) bindArg);
        } else if (bindArg instanceof Double) {
            sqliteProgram.bindDouble(index, (Double) bindArg);
        } else if (bindArg instanceof Long) {
            sqliteProgram.bindLong(index, (Long) bindArg);
        } else if (bindArg instanceof Integer) {
            // Integer, Short and Byte values are all widened to long.
            sqliteProgram.bindLong(index, (Integer) bindArg);
        } else if (bindArg instanceof Short) {
            sqliteProgram.bindLong(index, (Short) bindArg);
        } else if (bindArg instanceof Byte) {
            sqliteProgram.bindLong(index, (Byte) bindArg);
        } else if (bindArg instanceof String) {
            sqliteProgram.bindString(index, (String) bindArg);
        } else if (bindArg instanceof Boolean) {
            // A Boolean is stored as 1 for true and 0 for false.
            sqliteProgram.bindLong(index, (Boolean) bindArg ? 1 : 0);
        } else {
            // Any other type, such as Character, throws; arguments at earlier indexes stay bound.
            throw new IllegalArgumentException("Cannot bind " + bindArg + " at index " + index +
                    " Supported types: null, byte[], float, double," +
                    " long, int, short, byte, string");
        }
    }
}
