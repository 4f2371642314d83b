package lib.common.filter;

/**
 * Picks elements out of a collection: true keeps the element.
 */
public interface ElementFilter<T> {
    boolean filter(T element);
}
