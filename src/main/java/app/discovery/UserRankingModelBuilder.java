/*
 * Chained setters for the author ranking row; each returns the builder. setNumbers accepts any
 * count of numbers, which the implementing model folds into its id.
 */
package app.discovery;

import androidx.lifecycle.LifecycleOwner;

import com.zensarel.hlg.model.discovery.AuthorRanking;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

public interface UserRankingModelBuilder {
  UserRankingModelBuilder setNumbers(Number... numbers);

  UserRankingModelBuilder setLifecycleOwner(LifecycleOwner lifecycleOwner);

  UserRankingModelBuilder setOnItemClick(
      Function3<? super String, ? super AuthorRanking, ? super Function1<? super String, Unit>, Unit> changeCoverCallback);

  UserRankingModelBuilder setAuthorRankings(List<AuthorRanking> authorRanking);
}
