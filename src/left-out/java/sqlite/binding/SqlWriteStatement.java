/*
 * Extends SqlStatement with update/delete execution returning int and insert execution returning
 * long.
 */
package sqlite.binding;

public interface SqlWriteStatement extends SqlStatement {
    int executeUpdateDelete();

    long executeInsert();
}
