/*
 * A query that supplies its SQL text and binds its own arguments onto a statement.
 */
package sqlite.binding;

public interface CompiledQuery {
    String getSql();

    void bind(SqlStatement program);
}
