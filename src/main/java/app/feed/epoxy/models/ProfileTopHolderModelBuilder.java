/*
 * Chainable setters that ProfileTopHolderModel implements, each returning the builder so calls can
 * be strung together before the model is added to a controller.
 */
package app.feed.epoxy.models;

import com.zensarel.hlg.model.main.feed.Author;
import com.zensarel.hlg.model.main.feed.BannerConfigDto;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface ProfileTopHolderModelBuilder {
  ProfileTopHolderModelBuilder setAuthor(Author author);

  ProfileTopHolderModelBuilder setBannerConfigDto(BannerConfigDto bannerConfigDto);

  ProfileTopHolderModelBuilder setTitle(CharSequence title);

  /**
   * The flag is a nullable Boolean and is stored as the base showActions value.
   */
  ProfileTopHolderModelBuilder setEnabled(Boolean showActions);

  ProfileTopHolderModelBuilder setClickListener(Function0<Unit> clickListener);

  ProfileTopHolderModelBuilder setCurrencyCenterSchema(String currencyCenterSchema);
}
