/*
 * Pairs a label name with a LabelsView and answers the LabelStyle queries with only that name;
 * text colors and background always come back null, so callers must treat both as absent.
 */
package app.ui.label;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import com.kwai.library.widget.textview.LabelsView;

public class TextLabelStyle implements LabelStyle {

    public final LabelsView labelsView;
    public final String name;

    public TextLabelStyle(LabelsView labelsView, String name) {
        this.labelsView = labelsView;
        this.name = name;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public ColorStateList getTextColors() {
        return null;
    }

    @Override
    public Drawable getBackgroundDrawable() {
        return null;
    }
}
