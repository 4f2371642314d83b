/*
 * Chainable setters for an empty-charge card: its MessageCardModel, a variable list of numbers,
 * and a no-argument click callback.
 */
package app.message;

import com.zensarel.hlg.model.message.MessageCardModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface MessageEmptyChargeBuilder {
    MessageEmptyChargeBuilder model(MessageCardModel model);
    MessageEmptyChargeBuilder numbers(Number... values);
    MessageEmptyChargeBuilder onClick(Function0<Unit> onClick);


}
