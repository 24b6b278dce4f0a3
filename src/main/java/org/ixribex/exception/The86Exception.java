package org.ixribex.exception;

/**
 * <p>
 * Thrown when a call to The '86 fails: the server answered with an error, or
 * the request could not be made.
 * </p>
 * 
 */
public class The86Exception extends Exception {

    /**
     * @param message The server's error message, or what failed
     */
    public The86Exception(String message) {
        // Only the message is kept; the cause is not chained.
        super(message);
    }
}
