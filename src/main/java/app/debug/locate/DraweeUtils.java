/*
 * Reads debug details from Fresco DraweeViews: the corner radius in dp when all corners match, and
 * a text form of the first data source supplier behind a pipeline controller. Only a
 * GenericDraweeView yields a hierarchy, so other views give a radius of 0.
 */
package app.debug.locate;

import com.facebook.common.internal.Supplier;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.DraweeView;
import com.facebook.drawee.view.GenericDraweeView;

import java.lang.reflect.Field;
import java.util.List;

public class DraweeUtils {

    public static float getUniformCornerRadius(DraweeView draweeView) {
        GenericDraweeHierarchy hierarchy = getGenericHierarchy(draweeView);
        if (hierarchy != null) {
            RoundingParams rounding = hierarchy.getRoundingParams();
            if (rounding != null) {
                float[] corners = rounding.getCornersRadii();
                // The array holds eight values, an x and a y radius for each corner, and any
                // mismatch returns 0. Example: all eight at 24px with density 3 returns 8.0.
                if (corners != null) {
                    float corner0 = corners[0];
                    for (int i = 1; i < 8; i++) {
                        if (corner0 != corners[i]) {
                            return 0;
                        }
                    }
                    return ViewUtils2.pxToDp(corner0);
                }
            }
        }
        return 0;
    }

    public static GenericDraweeHierarchy getGenericHierarchy(DraweeView draweeView) {
        if (draweeView instanceof GenericDraweeView) {
            return ((GenericDraweeView)draweeView).getHierarchy();
        }
        return null;
    }

    public static String readDataSourceSupplier(DraweeView draweeView) {
        try {
            // Reads private fields by reflection. A controller of another class, a missing field
            // or a null value throws, and the catch then leads to an empty string.
            PipelineDraweeController controller = (PipelineDraweeController) draweeView.getController();
            Field field = PipelineDraweeController.class.getDeclaredField("mDataSourceSupplier");
            field.setAccessible(true);
            Supplier supplier = (Supplier)field.get(controller);
            Field field2 = supplier.getClass().getDeclaredField("mDataSourceSuppliers");
            field2.setAccessible(true);
            List suppiers = (List)field2.get(supplier);
            // Only the first supplier is described; an empty or null list also returns an empty
            // string.
            if (suppiers != null && suppiers.size() > 0) {
                return suppiers.get(0).toString();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return "";
    }

    public static String getDataSourceInfo(DraweeView draweeView) {
        return readDataSourceSupplier(draweeView);
    }
}
