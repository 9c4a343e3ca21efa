package app.core2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Names the adapter, factory, serializer or deserializer class to use for the annotated type. */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.FIELD})
public @interface AdapterAnnotation {
    Class<?> value();

    // Defaults to true when the annotation leaves it out; it is readable at run time because the
    // annotation is retained.
    boolean nullSafe() default true;
}
