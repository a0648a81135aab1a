/*
 * Declares a documented, runtime-retained marker annotation with no elements that may go on
 * modules, packages, types, methods and constructors, but not on fields, parameters or locals.
 */
package annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marker annotation for declaration scopes.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({
        ElementType.MODULE,
        ElementType.PACKAGE,
        ElementType.TYPE,
        ElementType.METHOD,
        ElementType.CONSTRUCTOR
})
public @interface ScopeMarker {
}
