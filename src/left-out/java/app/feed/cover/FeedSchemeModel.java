package app.feed.cover;

import com.zensarel.hlg.model.main.feed.Feed;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import g.b.a.U;
import g.b.a.ha;
import g.b.a.la;
import g.b.a.ma;
import g.b.a.na;
import com.airbnb.epoxy.EpoxyController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Epoxy model for a feed cover using FeedCoverHolder. It adds optional bind, unbind and visibility
 * listeners, plus setters that report through h() before each write.
 */
public class FeedSchemeModel extends FeedCoverModel implements U<FeedCoverModel.FeedCoverHolder>, FeedSchemeModelBuilder {
    public ha<FeedSchemeModel, FeedCoverHolder> onBindListener_Epoxy;
    public la<FeedSchemeModel, FeedCoverHolder> onUnbindListener_Epoxy;
    public na<FeedSchemeModel, FeedCoverHolder> onVisibilityStateChangedListener_Epoxy;
    public ma<FeedSchemeModel, FeedCoverHolder> onVisibilityChangedListener_Epoxy;

    @Override
    public FeedCoverHolder j() {
        return new FeedCoverHolder();
    }

    /**
     * The parent step runs first, then b receives the same controller.
     */
    @Override
    public void a(EpoxyController controller) {
        super.a(controller);
        b(controller);
    }

    @Override
    public void a(EpoxyViewHolder modelInfo, FeedCoverHolder object, int position) {
        a("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * The bind listener runs before the change check, so edits it makes come ahead of that check.
     */
    @Override
    public void a(FeedCoverHolder object, int position) {
        if (onBindListener_Epoxy != null) {
            onBindListener_Epoxy.a(this, object, position);
        }
        a("The model was changed during the bind call.", position);
    }

    /**
     * The listener hears the visibility state before the parent handles the same event.
     */
    @Override
    public void a(int position, FeedCoverHolder object) {
        if (onVisibilityStateChangedListener_Epoxy != null) {
            onVisibilityStateChangedListener_Epoxy.a(this, object, position);
        }
        super.a(position, object);
    }

    @Override
    public void a(float percentVisibleHeight, float percentVisibleWidth, int totalHeightVisible, int totalWidthVisible, FeedCoverHolder object) {
        if (onVisibilityChangedListener_Epoxy != null) {
            onVisibilityChangedListener_Epoxy.a(this, object, percentVisibleHeight, percentVisibleWidth, totalHeightVisible, totalWidthVisible);
        }
        super.a(percentVisibleHeight, percentVisibleWidth, totalHeightVisible, totalWidthVisible, object);
    }

    /**
     * The unbind listener is called only after the parent has unbound the holder.
     */
    @Override
    public void e(FeedCoverHolder object) {
        super.e(object);
        if (onUnbindListener_Epoxy != null) {
            onUnbindListener_Epoxy.a(this, object);
        }
    }

    @Override
    public FeedSchemeModelBuilder setId(CharSequence key) {
        applyId(key);
        return this;
    }

    @Override
    public FeedSchemeModelBuilder setFeedItem(Feed feedItem) {
        applyFeedItem(feedItem);
        return this;
    }

    @Override
    public FeedSchemeModelBuilder setPos(int pos) {
        applyPos(pos);
        return this;
    }

    @Override
    public FeedSchemeModelBuilder setOnLayoutChanged(Function0<Unit> coverClick) {
        applyOnLayoutChanged(coverClick);
        return this;
    }

    public FeedSchemeModel applyId(CharSequence key) {
        super.a_7(key);
        return this;
    }

    /**
     * h() is called before the assignment, so it still sees the old feed item.
     */
    public FeedSchemeModel applyFeedItem(Feed feedItem) {
        h();
        this.feedItem = feedItem;
        return this;
    }

    /**
     * pos becomes the view width. That is why toString prints it as viewWidth through getWidth.
     */
    public FeedSchemeModel applyPos(int pos) {
        h();
        super.setWidth(pos);
        return this;
    }

    /**
     * The click callback lands in coverClick whatever this setter is called.
     */
    public FeedSchemeModel applyOnLayoutChanged(Function0<Unit> coverClick) {
        h();
        this.coverClick = coverClick;
        return this;
    }

    @Override
    public EpoxyModel a_6(long arg0) {
        a(arg0);
        return this;
    }

    public FeedSchemeModel a(long arg0) {
        super.a_6(arg0);
        return this;
    }

    /**
     * feedItem is compared by value. The listeners and coverClick count only by presence, so
     * replacing one non-null callback with another leaves the models equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FeedSchemeModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        FeedSchemeModel that = (FeedSchemeModel) o;
        if ((onBindListener_Epoxy == null) != (that.onBindListener_Epoxy == null)) {
            return false;
        }
        if ((onUnbindListener_Epoxy == null) != (that.onUnbindListener_Epoxy == null)) {
            return false;
        }
        if ((onVisibilityStateChangedListener_Epoxy == null) != (that.onVisibilityStateChangedListener_Epoxy == null)) {
            return false;
        }
        if ((onVisibilityChangedListener_Epoxy == null) != (that.onVisibilityChangedListener_Epoxy == null)) {
            return false;
        }
        if (feedItem != null ? !feedItem.equals(that.feedItem) : that.feedItem != null) {
            return false;
        }
        if ((coverClick == null) != (that.coverClick == null)) {
            return false;
        }
        return true;
    }

    /**
     * This matches equals. The feed item adds its own hash, and each callback adds only 1 or 0.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onBindListener_Epoxy != null ? 1 : 0);
        result = 31 * result + (onUnbindListener_Epoxy != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener_Epoxy != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener_Epoxy != null ? 1 : 0);
        result = 31 * result + (feedItem != null ? feedItem.hashCode() : 0);
        result = 31 * result + (coverClick != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "FeedSchemeViewHolder_{" +
                "feedItem=" + feedItem +
                ", viewWidth=" + getWidth() +
                "}" + super.toString();
    }

    // layout resource id
    @Override
    public int a() {
        return 2131493328;
    }
}
