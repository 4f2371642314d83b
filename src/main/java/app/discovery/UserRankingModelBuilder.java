package app.discovery;

import androidx.lifecycle.LifecycleOwner;

import com.zensarel.hlg.model.discovery.AuthorRanking;

import java.util.List;

import l.f.a.l_2;
import l.f.a.q_2;
import l.j_2;

public interface UserRankingModelBuilder {
  /**
   * This is a varargs method. An implementing class may declare the parameter as Number[] and
   * still override this method.
   */
  UserRankingModelBuilder setNumbers(Number... numbers);

  UserRankingModelBuilder setLifecycleOwner(LifecycleOwner lifecycleOwner);

  /**
   * The implementation stores this value in the changeCoverCallback field.
   */
  UserRankingModelBuilder setOnItemClick(
      q_2<? super String, ? super AuthorRanking, ? super l_2<? super String, j_2>, j_2> changeCoverCallback);

  UserRankingModelBuilder setAuthorRankings(List<AuthorRanking> authorRanking);
}
