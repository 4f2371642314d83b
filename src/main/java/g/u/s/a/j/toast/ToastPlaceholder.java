/*
 * Declares an empty class with no fields or methods.
 */
package g.u.s.a.j.toast;

public class ToastPlaceholder {
}
