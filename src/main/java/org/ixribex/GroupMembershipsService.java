package org.ixribex;

import java.util.List;

import org.ixribex.exception.The86Exception;
import org.ixribex.model.GroupMembership;
import org.ixribex.model.User;

/**
 * <p>
 * This interface defines operations that are associated with group
 * membership in the API, for a given user or group.
 * </p>
 * 
 */
public interface GroupMembershipsService {

    /**
     * <p>
     * Retrieve the group memberships of this user.
     * </p>
     * 
     * @return A list of memberships of this user
     * @throws The86Exception
     */
    public abstract List<GroupMembership> getUserGroupMemberships()
            throws The86Exception;

    /**
     * Retrieve a list of the members in a group.
     * 
     * @param groupId ID of the group
     * @return List of all users in the group
     * @throws The86Exception
     */
    public abstract List<User> getGroupMemberships(String groupId)
            throws The86Exception;

}
