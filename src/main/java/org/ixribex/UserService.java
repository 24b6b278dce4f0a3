package org.ixribex;

import org.ixribex.exception.The86Exception;
import org.ixribex.model.User;

/**
 * <p>
 * Defines operations for finding and using a {@link User}.
 * </p>
 * 
 */
public interface UserService {

    /**
     * Convenience method - returns the current user ID for the session as set
     * by {@link AuthorizationService#setAuthorization(String, String)}.
     *
     * @return Current user ID
     */
    public abstract String getUserId();

    /**
     * <p>
     * Return user data for the given ID.
     * </p>
     * 
     * @param userId ID of a user
     * @return Data for the specified user
     * @throws The86Exception
     */
    public abstract User getUser(String userId) throws The86Exception;

}
