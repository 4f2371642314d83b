/*
 * Declares no members, so implementing it only makes a type pass instanceof checks.
 */
package app.popup.view;

public interface PopupMarker {
}
