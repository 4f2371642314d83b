/*
 * Mapping function that adds each incoming PercentResult to the captured PercentResultList and
 * emits that list. Repeated calls therefore collect their results into one shared target.
 */
package app.export;

import app.progress.PercentResult;
import app.progress.PercentResultList;

import io.reactivex.functions.Function;

public final class ListenerAttachConsumer implements Function {
  private final PercentResultList target;
  
  public ListenerAttachConsumer(PercentResultList target) {
    this.target = target;
  }
  
  @Override
  public final Object apply(Object result) {
    PercentResultList target = this.target;
    target.addResult((PercentResult)result);
    return this.target;
  }
}
