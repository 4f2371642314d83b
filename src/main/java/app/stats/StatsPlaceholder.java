/*
 * Empty class with no fields, methods or explicit constructor.
 */
package app.stats;

public class StatsPlaceholder {
}
