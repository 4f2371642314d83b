/*
 * Same contract as SearchItemClickListener; it adds no members of its own.
 */
package search.callback;

public interface SearchItemListener extends SearchItemClickListener {
}
