/*
 * Empty marker interface; AE2ArrayAccessor implements it without gaining any methods.
 */
package ae.telvirix;

public interface AE2Handle {
}
