package app.location.model;

import com.zensarel.hlg.model.poi.LocationItem;

import l.f.a.l_2;
import l.j_2;

/**
 * Chainable setters for a location row; every setter returns the builder, so calls can be strung
 * together.
 */
public interface LocationItemBuilder {
    LocationItemBuilder setLocation(LocationItem location);

    LocationItemBuilder setLocationAction(l_2<? super LocationItem, j_2> locationAction);

    LocationItemBuilder setNumbers(Number... numbers);
}
