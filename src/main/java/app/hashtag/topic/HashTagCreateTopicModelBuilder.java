/*
 * Chained setters for the topic-creation row: name, id and a no-argument click action.
 */
package app.hashtag.topic;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface HashTagCreateTopicModelBuilder {

  HashTagCreateTopicModelBuilder hashTagName(String hashTagName);

  HashTagCreateTopicModelBuilder id(CharSequence id);

  HashTagCreateTopicModelBuilder clickAction(Function0<Unit> clickAction);
}
