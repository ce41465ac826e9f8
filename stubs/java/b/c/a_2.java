// Stand-in for Retrofit2's @Body (obfuscated b.c.a_2): the parameter is sent as the request body.
package b.c;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface a_2 {
}
