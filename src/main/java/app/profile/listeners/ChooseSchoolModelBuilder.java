package app.profile.listeners;

import l.f.a.l_2;
import l.j_2;

public interface ChooseSchoolModelBuilder {
    /**
     * Varargs, so any count of numbers is accepted, including none.
     */
    ChooseSchoolModelBuilder setNumbers(Number... numbers);

    ChooseSchoolModelBuilder setSchoolName(String schoolName);

    ChooseSchoolModelBuilder setSchoolNameCallback(l_2<? super String, j_2> callback);
}
