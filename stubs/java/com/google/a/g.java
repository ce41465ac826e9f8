// Stand-in for Gson's GsonBuilder (obfuscated com.google.a.g): wraps com.google.gson.GsonBuilder.
package com.google.a;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.FieldNamingStrategy;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Field;

public final class g {
    private final GsonBuilder builder = newBuilder();

    // setLenient
    public g g() {
        builder.setLenient();
        return this;
    }

    // create
    public f j() {
        return new f(builder.create());
    }

    /** A builder whose Gson reads the JSON names from the @SerializedName look-alikes com.a.a.a.c_2 and com.b.a.a.c. */
    static GsonBuilder newBuilder() {
        return new GsonBuilder()
                .setFieldNamingStrategy(NAMES)
                .setExclusionStrategies(SHADOWED);
    }

    private static String serializedName(Field field) {
        com.a.a.a.c_2 first = field.getAnnotation(com.a.a.a.c_2.class);
        if (first != null) {
            return first.a();
        }
        com.b.a.a.c second = field.getAnnotation(com.b.a.a.c.class);
        return second != null ? second.a() : null;
    }

    private static final FieldNamingStrategy NAMES = field -> {
        String name = serializedName(field);
        return name != null ? name : field.getName();
    };

    // A field whose name another field of its class claims through the annotation does not get that key.
    private static final ExclusionStrategy SHADOWED = new ExclusionStrategy() {
        @Override
        public boolean shouldSkipField(FieldAttributes attributes) {
            if (attributes.getAnnotation(com.a.a.a.c_2.class) != null
                    || attributes.getAnnotation(com.b.a.a.c.class) != null) {
                return false;
            }
            // Gson itself throws when two fields map to one JSON name; skipping the unannotated
            // field avoids that, so its value is neither read nor written.
            for (Field other : attributes.getDeclaringClass().getDeclaredFields()) {
                if (attributes.getName().equals(serializedName(other))) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public boolean shouldSkipClass(Class<?> clazz) {
            return false;
        }
    };
}
