package lib.mvps.injection.support.inject.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field a presenter is given from its binding context: by the key named here, or by the
 * field's type when no key is named. The generated Injector of the class does the copying.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface Inject {

  String value() default "";
}
