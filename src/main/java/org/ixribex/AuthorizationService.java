package org.ixribex;

import org.ixribex.exception.The86Exception;
import org.ixribex.model.Authorization;

/**
 * <p>
 * This interface specifies the operations supported for authorizing a user to
 * access the API. Most operations on The '86 require a valid { userId,
 * authToken } pair, which is obtained using appropriate credentials via this
 * interface.
 * </p>
 * 
 */
public interface AuthorizationService {

    /**
     * Uses the given email and password to obtain a user id and auth token
     * representing the specified user. Once these are obtained they can be used
     * in place of the email and password in future calls.
     * 
     * @param email
     *            Email associated with a The '86 account
     * @param password
     *            Password associated with a The '86 account
     * @return Authorization object encapsulating an ID and auth token, both of
     *         which are necessary.
     * @throws The86Exception
     *             when authorization fails
     */
	public abstract Authorization authorize(String email, String password)
			throws The86Exception;

    /**
     * Sets the user and authorization tokens to use when making future API calls
     * through a single Java session.
     * 
     * @param userId user ID, as returned by {@link UserService#getUserId()}
     * @param authToken auth token obtained through {@link #authorize(String, String)}
     */
	public abstract void setAuthorization(String userId, String authToken);

}
