package com.google.firebase.database.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Stand-in for the Firebase database's annotation, which is not served: it marks a value that is
 * never null.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface NotNull {
}
