/*
 * Chainable setters for a location row model, covering the location, its action callback and an id
 * built from numbers.
 */
package app.location.model;

import com.zensarel.hlg.model.poi.LocationItem;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public interface LocationItemBuilder {
    LocationItemBuilder setLocation(LocationItem location);

    LocationItemBuilder setLocationAction(Function1<? super LocationItem, Unit> locationAction);

    LocationItemBuilder setNumbers(Number... numbers);
}
