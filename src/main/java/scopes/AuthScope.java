package scopes;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Scope of a component built per screen, under the package the payment component imports it from (the same
 * scope as scope.AuthScope).
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface AuthScope {
}
