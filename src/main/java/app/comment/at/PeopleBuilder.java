package app.comment.at;

import com.zensarel.hlg.model.main.feed.Author;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A interface to help set mutable attributes on a PeopleModel model.
 */
public interface PeopleBuilder {
  /**
   * Each setter returns this builder so values can be set in one chained call.
   */
  PeopleBuilder setId(CharSequence id);

  PeopleBuilder setAuthor(Author author);

  /**
   * The model stores this callback as its item click, which equals compares by equals.
   */
  PeopleBuilder setOnAuthorClick(Function1<? super Author, Unit> onAuthorClick);
}
