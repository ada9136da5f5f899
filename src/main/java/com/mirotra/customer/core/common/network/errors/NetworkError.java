/*
 * Base checked exception for network failures; its constructors pass an optional message or cause
 * on to Exception.
 */
package com.mirotra.customer.core.common.network.errors;

public class NetworkError extends Exception {

    public NetworkError() {
    }

    public NetworkError( String message ) {
        super( message );
    }

    public NetworkError( Throwable e ) {
        super( e );
    }
}
