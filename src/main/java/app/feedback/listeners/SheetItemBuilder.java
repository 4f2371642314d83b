package app.feedback.listeners;

/**
 * Builder for a {@link SheetItemModel}.
 */
public interface SheetItemBuilder {
    /**
     * onClick takes a function value. Setters return the builder for chaining.
     */
    SheetItemBuilder onClick(l.f.a.a_2<l.j_2> onClick);

    SheetItemBuilder text(CharSequence text);

    SheetItemBuilder subtitle(String text);
}
