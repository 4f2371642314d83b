/*
 * Setters for a selectable location row in video publishing: location, action callback, selected
 * flag and an id from numbers, each returning the builder.
 */
package app.publish.video;

import com.zensarel.hlg.model.poi.LocationItem;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public interface PublishVideoLocationBuilder {
    PublishVideoLocationBuilder setLocationAction(Function1<? super LocationItem, Unit> locationAction);

    PublishVideoLocationBuilder setNumbers(Number... numbers);

    PublishVideoLocationBuilder setLocation(LocationItem location);

    PublishVideoLocationBuilder setSelected(boolean selected);
}
