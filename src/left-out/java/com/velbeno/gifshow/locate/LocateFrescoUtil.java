/*
 * Reads display details from a Fresco DraweeView. It reports a corner radius in dp taken from the
 * hierarchy's rounding params. It also describes the first image data source, reached by
 * reflection on private supplier fields. getImageURI returns the same string as
 * getImageRequestInfo.
 */
package com.velbeno.gifshow.locate;

import com.facebook.common.internal.Supplier;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.DraweeView;
import com.facebook.drawee.view.GenericDraweeView;

import java.lang.reflect.Field;
import java.util.List;

public class LocateFrescoUtil {
    /**
     * The radii array holds eight values, an x and a y for each corner. A radius is reported only
     * when all eight match. For example, 12 px everywhere at density 2.0 gives 6.5, while
     * {12,12,12,12,12,12,0,0} gives 0.
     */
    public static float getCornerRadius(DraweeView draweeView) {
        GenericDraweeHierarchy genericDraweeHierarchy = getGenericDraweeHierarchy(draweeView);
        if (genericDraweeHierarchy != null) {
            RoundingParams roundingParams = genericDraweeHierarchy.getRoundingParams();
            if (roundingParams != null) {
                float[] cornersRadii = roundingParams.getCornersRadii();
                if (cornersRadii != null) {
                    float f = cornersRadii[0];
                    for (int i = 1; i < 8; i++) {
                        if (f != cornersRadii[i]) {
                            return 0.0f;
                        }
                    }
                    return LocateCodeUtil.px2dp(f);
                }
            }
        }
        return 0.0f;
    }

    public static GenericDraweeHierarchy getGenericDraweeHierarchy(DraweeView draweeView) {
        return draweeView instanceof GenericDraweeView ? ((GenericDraweeView) draweeView).getHierarchy() : null;
    }

    /**
     * Any failure returns the empty string: a controller that is null or not a
     * PipelineDraweeController, a missing field, or an empty supplier list. Only the first list
     * element is described.
     */
    public static String getImageRequestInfo(DraweeView draweeView) {
        try {
            PipelineDraweeController pipelineDraweeController = (PipelineDraweeController) draweeView.getController();
            Field declaredField = PipelineDraweeController.class.getDeclaredField("mDataSourceSupplier");
            declaredField.setAccessible(true);
            Supplier supplier = (Supplier) declaredField.get(pipelineDraweeController);
            Field declaredField2 = supplier.getClass().getDeclaredField("mDataSourceSuppliers");
            declaredField2.setAccessible(true);
            List list = (List) declaredField2.get(supplier);
            return (list == null || list.size() <= 0) ? "" : list.get(0).toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String getImageURI(DraweeView draweeView) {
        return getImageRequestInfo(draweeView);
    }
}
