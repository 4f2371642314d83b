/*
 * Chained setters for the title row's id and two flags.
 */
package app.hashtag.topic;

public interface HashTagRecommendTitleModelBuilder {

  HashTagRecommendTitleModelBuilder id(CharSequence id);

  HashTagRecommendTitleModelBuilder noLine(boolean noLine);

  HashTagRecommendTitleModelBuilder selected(boolean selected);
}
