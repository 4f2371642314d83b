package app.comment.ui;

import com.zensarel.hlg.model.main.feed.Author;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import g.b.a.U;
import g.b.a.ha;
import g.b.a.la;
import g.b.a.ma;
import g.b.a.na;
import com.airbnb.epoxy.EpoxyController;

/**
 * Model for the author row. Equality covers listener presence and the Author value.
 */
public class ImageDetailAuthorModel extends AuthorItem implements U<AuthorItem.AuthorHolder>, ImageDetailAuthorBuilder {
    public ha<ImageDetailAuthorModel, AuthorHolder> onBindListener;
    public la<ImageDetailAuthorModel, AuthorHolder> onUnbindListener;
    public na<ImageDetailAuthorModel, AuthorHolder> onVisibilityStateChangedListener;
    public ma<ImageDetailAuthorModel, AuthorHolder> onVisibilityChangedListener;

    @Override
    public ImageDetailAuthorBuilder setAuthor(Author author) {
        applyAuthor(author);
        return this;
    }

    @Override
    public void e(AuthorHolder authorHolder) {
        // The superclass handles the holder first, and the unbind listener runs after it.
        super.e(authorHolder);
        la<ImageDetailAuthorModel, AuthorHolder> unboundListener = this.onUnbindListener;
        if (unboundListener != null) {
            unboundListener.a(this, authorHolder);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ImageDetailAuthorModel) || !super.equals(obj)) {
            return false;
        }
        ImageDetailAuthorModel imageDetailAuthorModel = (ImageDetailAuthorModel) obj;
        // Listeners are compared by presence only, in step with hashCode.
        if ((this.onBindListener == null) != (imageDetailAuthorModel.onBindListener == null)) {
            return false;
        }
        if ((this.onUnbindListener == null) != (imageDetailAuthorModel.onUnbindListener == null)) {
            return false;
        }
        if ((this.onVisibilityStateChangedListener == null) != (imageDetailAuthorModel.onVisibilityStateChangedListener == null)) {
            return false;
        }
        if ((this.onVisibilityChangedListener == null) != (imageDetailAuthorModel.onVisibilityChangedListener == null)) {
            return false;
        }
        // Authors are compared with Author.equals, and null equals only null.
        if (getAuthor() == null ? imageDetailAuthorModel.getAuthor() != null : !getAuthor().equals(imageDetailAuthorModel.getAuthor())) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The Author term comes last. A null author adds 0, so it hashes like a model whose author
        // hash is 0.
        return (((((((((super.hashCode() * 31) + (this.onBindListener != null ? 1 : 0)) * 31) + (this.onUnbindListener != null ? 1 : 0)) * 31) + (this.onVisibilityStateChangedListener != null ? 1 : 0)) * 31) + (this.onVisibilityChangedListener != null ? 1 : 0)) * 31) + (getAuthor() != null ? getAuthor().hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ImageDetailAuthorHolder_{author=" + getAuthor() + "}" + super.toString();
    }

    @Override
    public AuthorHolder j() {
        return new AuthorHolder();
    }

    @Override
    public EpoxyModel a_6(long id) {
        setIdLong(id);
        return this;
    }

    @Override
    public ImageDetailAuthorBuilder setId(CharSequence charSequence) {
        setIdText(charSequence);
        return this;
    }

    @Override
    public void a(EpoxyController controller) {
        super.a(controller);
        b(controller);
    }

    @Override
    public void a(EpoxyViewHolder viewHolder, AuthorHolder authorHolder, int position) {
        a("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void a(AuthorHolder authorHolder, int position) {
        ha<ImageDetailAuthorModel, AuthorHolder> boundListener = this.onBindListener;
        if (boundListener != null) {
            boundListener.a(this, authorHolder, position);
        }
        // Runs after the bind listener, so it follows whatever the listener did.
        a("The model was changed during the bind call.", position);
    }

    @Override
    public void a(int visibilityState, AuthorHolder authorHolder) {
        na<ImageDetailAuthorModel, AuthorHolder> visibilityStateListener = this.onVisibilityStateChangedListener;
        if (visibilityStateListener != null) {
            visibilityStateListener.a(this, authorHolder, visibilityState);
        }
        super.a(visibilityState, authorHolder);
    }

    @Override
    public void a(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, AuthorHolder authorHolder) {
        ma<ImageDetailAuthorModel, AuthorHolder> visibilityListener = this.onVisibilityChangedListener;
        if (visibilityListener != null) {
            visibilityListener.a(this, authorHolder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.a(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, authorHolder);
    }

    public ImageDetailAuthorModel applyAuthor(Author author) {
        h();
        // setAuthor and applyAuthor both end in setAuthor4.
        super.setAuthor4(author);
        return this;
    }

    public ImageDetailAuthorModel setIdLong(long id) {
        super.a_6(id);
        return this;
    }

    public ImageDetailAuthorModel setIdText(CharSequence charSequence) {
        super.a_7(charSequence);
        return this;
    }

    @Override
    public int a() {
        // layout resource id
        return 2131493303;
    }
}
