/*
 * Chainable setters for a click action, text and subtitle, each returning the builder so calls can
 * be chained.
 */
package app.feedback.listeners;

/**
 * Builder for a {@link SheetItemModel}.
 */
public interface SheetItemBuilder {
    SheetItemBuilder onClick(kotlin.jvm.functions.Function0<kotlin.Unit> onClick);

    SheetItemBuilder text(CharSequence text);

    SheetItemBuilder subtitle(String text);
}
