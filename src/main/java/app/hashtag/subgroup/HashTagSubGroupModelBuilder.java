/*
 * Lists the chained setters for the hashtag row model. Each returns the builder, so calls can be
 * strung together before the row is added.
 */
package app.hashtag.subgroup;

import com.zensarel.hlg.model.hashtag.HashTag;
import com.zensarel.hlg.model.hashtag.HashTagIndex;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface HashTagSubGroupModelBuilder {

  HashTagSubGroupModelBuilder hashTag(HashTag hashTag);

  HashTagSubGroupModelBuilder id(CharSequence id);

  HashTagSubGroupModelBuilder selected(boolean selected);

  HashTagSubGroupModelBuilder nameIndexes(List<HashTagIndex> nameIndexes);

  /**
   * The click function receives the HashTag of the row.
   */
  HashTagSubGroupModelBuilder clickListener(Function1<? super HashTag, Unit> clickListener);
}
