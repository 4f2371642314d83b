/*
 * Builder surface for FilterGalleryModel, which implements each setter by forwarding to its apply
 * or id methods; every setter returns the builder so calls can be chained.
 */
package app.filter.view;

import android.graphics.Bitmap;

import com.zensarel.hlg.model.publish.FilterParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A builder interface for {@link FilterGalleryModel}
 */
public interface FilterGalleryModelBuilder {

    FilterGalleryModelBuilder setId(CharSequence id);

    FilterGalleryModelBuilder setOriginBitmap(Bitmap originBitmap);

    FilterGalleryModelBuilder setFilterParams(FilterParams filterParams);

    FilterGalleryModelBuilder setSelected(boolean isSelected);

    FilterGalleryModelBuilder setOnRetryAction(Function0<Unit> onRetryAction);
}
