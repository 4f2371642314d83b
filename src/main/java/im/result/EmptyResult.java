package im.result;

/**
 * Empty
 */
public class EmptyResult {
}
