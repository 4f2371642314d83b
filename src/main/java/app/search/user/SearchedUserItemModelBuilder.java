package app.search.user;

import androidx.lifecycle.LifecycleOwner;

import com.zensarel.hlg.model.main.feed.Author;

import java.util.HashMap;

/**
 * A builder interface for {@link SearchedUserItemModel}.<br>
 */
public interface SearchedUserItemModelBuilder {
  /**
   * add a [Author] value.<br>
   * @param user <br>
   * @return this SearchedUserItemModelBuilder object
   */
  SearchedUserItemModelBuilder setUser(Author user);
  /**
   * add a [Integer] value.<br>
   * @param pos <br>
   * @return this SearchedUserItemModelBuilder object
   */
  SearchedUserItemModelBuilder setPosition(Integer pos);
  /**
   * add a [String] value.<br>
   * @param query <br>
   * @return this SearchedUserItemModelBuilder object
   */
  SearchedUserItemModelBuilder query(String query);
  /**
   * add a [CharSequence] value.<br>
   * @param query <br>
   * @return this SearchedUserItemModelBuilder object
   */
  SearchedUserItemModelBuilder setQuery(CharSequence query);
  /**
   * add a [String] value.<br>
   * @param tabName <br>
   * @return this SearchedUserItemModelBuilder object
   */
  SearchedUserItemModelBuilder setTabName(String tabName);
  /**
   * add a [LifecycleOwner] value.<br>
   * @param lifecycleOwner <br>
   * @return this SearchedUserItemModelBuilder object
   */
  SearchedUserItemModelBuilder setLifecycleOwner(LifecycleOwner lifecycleOwner);
  /**
   * add a [HashMap&lt;String, Boolean&gt;] value.<br>
   * @param extras <br>
   * @return this SearchedUserItemModelBuilder object
   */
  SearchedUserItemModelBuilder setExtras(HashMap<String, Boolean> extras);
}
