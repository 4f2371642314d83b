/*
 * Declares an empty class with no fields or behaviour.
 */
package n.a.e.data;

public class ReportConfig {
}
