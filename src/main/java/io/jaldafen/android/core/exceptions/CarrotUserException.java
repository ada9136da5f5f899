/*
 * Checked subtype of CarrotException; the protected constructor limits creation to subclasses and
 * package code.
 */
package io.jaldafen.android.core.exceptions;

public class CarrotUserException extends CarrotException {

    protected CarrotUserException() {
    }
}
