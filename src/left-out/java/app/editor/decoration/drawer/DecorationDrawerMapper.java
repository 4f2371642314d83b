/*
 * Maps each element of a collection through EditDecorationContainerView.prepareDrawer and returns
 * the same drawer object, so mapping keeps the elements and only adds that call for each one.
 */
package app.editor.decoration.drawer;

import com.velbeno.gifshow.v3.editor.decoration.EditDecorationBaseDrawer;
import com.velbeno.gifshow.v3.editor.decoration.EditDecorationContainerView;
import com.velbeno.utility.CollectionUtils;

public final class DecorationDrawerMapper implements CollectionUtils.Mapper {
    public static final DecorationDrawerMapper INSTANCE = new DecorationDrawerMapper();

    private DecorationDrawerMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        // An element that is not an EditDecorationBaseDrawer fails this cast with a
        // ClassCastException.
        EditDecorationBaseDrawer editDecorationBaseDrawer = (EditDecorationBaseDrawer) obj;
        EditDecorationContainerView.prepareDrawer(editDecorationBaseDrawer);
        return editDecorationBaseDrawer;
    }
}
