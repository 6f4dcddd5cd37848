package androidx.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Stand-in for androidx.annotation.GravityInt (annotation 1.3 and later; the build has 1.2): marks
 * an int that holds a Gravity value.
 */
@Retention(RetentionPolicy.CLASS)
public @interface GravityInt {
}
