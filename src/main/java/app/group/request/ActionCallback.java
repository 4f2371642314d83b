/*
 * Single callback with no arguments, fired through onAction.
 */
package app.group.request;

public interface ActionCallback {
    void onAction();
}
