package app.feed.cover3;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.android.model.mix.ArticleModel$$Parcelable;

import org.parceler.IdentityCollection;

public final class ArticleModelCreator implements Parcelable.Creator<ArticleModel$$Parcelable>
{
  /**
   * One call reads one ArticleModel$$Parcelable, and the IdentityCollection passed in is new each time.
   */
  @Override
  public final ArticleModel$$Parcelable createFromParcel(Parcel parcel)
  {
    return new ArticleModel$$Parcelable(ArticleModel$$Parcelable.read(parcel, new IdentityCollection()));
  }
  
  @Override
  public final ArticleModel$$Parcelable[] newArray(int size)
  {
    return new ArticleModel$$Parcelable[size];
  }
}
