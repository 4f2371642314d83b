package app.publish.edit;

import com.zensarel.hlg.model.hashtag.HashTag;
import com.zensarel.hlg.model.poi.LocationItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface to generate the methods of a model.  This can be used to set values in a model in a method
 * chain.
 */
public interface TitleModelBuilder {
  TitleModelBuilder hashTag(HashTag hashTag);

  TitleModelBuilder location(LocationItem location);

  TitleModelBuilder titleText(CharSequence title);

  TitleModelBuilder title(String title);

  TitleModelBuilder creationId(String creationId);

  /**
   * Compared and hashed as a plain int.
   */
  TitleModelBuilder workType(int workType);

  TitleModelBuilder onLocationChanged(Function1<? super LocationItem, Unit> onLocationChanged);

  TitleModelBuilder onHashTagChanged(Function1<? super HashTag, Unit> onHashTagChanged);

  TitleModelBuilder onTitleChanged(Function1<? super String, Unit> onTitleChanged);
}
