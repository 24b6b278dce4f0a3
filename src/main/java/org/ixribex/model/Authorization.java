package org.ixribex.model;

/**
 * <p>
 * The result of signing in: the user's ID and an auth token to use with it.
 * </p>
 * 
 */
public class Authorization extends The86Object {

    /**
     * Decoded from the JSON key authToken; the user ID is the inherited getId.
     */
    private String authToken;

    public String getAuthToken() {
        return this.authToken;
    }

}
