/*
 * Exposes an AcquaintanceZoneFeed's template model as an Accessor typed on AggregateTemplateMeta,
 * so the accessor's type differs from the field name mTemplateModel.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.AcquaintanceZoneFeed;
import com.kuaishou.android.model.mix.AggregateTemplateMeta;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class AcquaintanceZoneFeedTemplateAccessor extends Accessor<AggregateTemplateMeta> {
  public final AcquaintanceZoneFeedProvider provider;

  public final AcquaintanceZoneFeed feed;

  @Override
  public void set(AggregateTemplateMeta value) {
    // Replaces mTemplateModel on the shared feed, null included.
    feed.mTemplateModel = value;
  }

  @Override
  public AggregateTemplateMeta get() {
    // Returns the template object the feed holds right now.
    return feed.mTemplateModel;
  }

  public AcquaintanceZoneFeedTemplateAccessor(AcquaintanceZoneFeedProvider provider,
      AcquaintanceZoneFeed feed) {
    this.provider = provider;
    this.feed = feed;
  }
}
