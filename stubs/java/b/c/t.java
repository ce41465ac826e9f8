// Stand-in for Retrofit2's @Query (obfuscated b.c.t): query parameter name.
package b.c;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface t {
    /**
     * There is no encoded flag. b.n always URL-encodes the value, as Retrofit does when encoded is
     * false.
     */
    String a();
}
