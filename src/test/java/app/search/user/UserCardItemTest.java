/*
 * Parses an Author from JSON with Moshi and binds it through a SearchedUserItemModel into a holder
 * inflated from the model's own layout, then checks the fans text.
 */
package app.search.user;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import androidx.fragment.app.FragmentActivity;
import app.json.MoshiHolder;
import com.velbeno.utility.R;
import com.zensarel.hlg.model.main.feed.Author;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A searched user's card shows the user's follower count on its fans line. */
@RunWith(RobolectricTestRunner.class)
public class UserCardItemTest {
  @Test
  public void fansLineShowsTheFollowerCount() throws Exception {
    FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    SearchedUserItemModel model = new SearchedUserItemModel();
    // fans arrives as the JSON string "12" and appears as it is, after the fans_num label and a
    // space.
    model.setAuthor(MoshiHolder.INSTANCE.getMoshi().adapter(Author.class).fromJson(
        "{\"avatar\":{\"height\":0,\"width\":0,\"url\":\"\"},\"userId\":\"u7\",\"fans\":\"12\",\"publishNum\":3}"));
    UserCardItem.UserCardHolder holder = new UserCardItem.UserCardHolder();
    // The holder must have its views found before model.bind writes into them. Inflating with no
    // parent skips the layout params a container would give.
    holder.bindView(LayoutInflater.from(activity).inflate(model.getLayout(), null));

    model.bind(holder);

    assertEquals(activity.getString(R.string.fans_num) + " 12", holder.fans.getText().toString());
  }
}
