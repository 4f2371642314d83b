/*
 * Base type for list items, carrying BindingCallback and no members of its own.
 */
package app.list.model;

import app.resources.strings.inject.core.BindingCallback;

public class ListItem implements BindingCallback {
}
