/*
 * Chainable setters for a ChooseSchoolModel; setNumbers takes varargs, which the model passes to
 * its id.
 */
package app.profile.listeners;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public interface ChooseSchoolModelBuilder {
    ChooseSchoolModelBuilder setNumbers(Number... numbers);

    ChooseSchoolModelBuilder setSchoolName(String schoolName);

    ChooseSchoolModelBuilder setSchoolNameCallback(Function1<? super String, Unit> callback);
}
