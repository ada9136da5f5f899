/*
 * Base checked exception; its protected constructor limits creation to subclasses and this
 * package.
 */
package io.jaldafen.android.core.exceptions;

public class CarrotException extends Exception {

    protected CarrotException() {}
}
