// Stand-in for Gson's @SerializedName (obfuscated com.a.a.a.c_2): honoured by the Gson stand-in com.google.a.f.
package com.a.a.a;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface c_2 {
    String a();
}
