package app.publish.video;

import com.zensarel.hlg.model.poi.LocationItem;

import l.f.a.l_2;
import l.j_2;

/**
 * Chainable setters for a selectable location row in video publishing; every setter returns the
 * builder.
 */
public interface PublishVideoLocationBuilder {
    PublishVideoLocationBuilder setLocationAction(l_2<? super LocationItem, j_2> locationAction);

    PublishVideoLocationBuilder setNumbers(Number... numbers);

    PublishVideoLocationBuilder setLocation(LocationItem location);

    PublishVideoLocationBuilder setSelected(boolean selected);
}
