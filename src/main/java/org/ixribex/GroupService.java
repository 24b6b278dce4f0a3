package org.ixribex;

import java.util.List;

import org.ixribex.exception.The86Exception;
import org.ixribex.model.Group;

/**
 * <p>
 * This interface defines the operations on {@link Group} objects, which can
 * also be thought of as "micropods" but are called "groups" for symmetry in
 * the API.
 * </p>
 * 
 */
public interface GroupService {

    /**
     * <p>
     * Get all the groups this account is a member of.
     * </p>
     * 
     * @return List of groups
     * @throws The86Exception 
     */
    public abstract List<Group> getGroups() throws The86Exception;

    /**
     * Get all information about a group, given the slug
     * 
     * @param slug
     *            string identifying a group
     * @return {@code Group} object containing all data about the group.
     * @throws The86Exception
     */
    public abstract Group getGroup(String slug) throws The86Exception;

    /**
     * Create a group with the given name.
     * 
     * @param name
     *            name of group
     * @return {@code Group} object containing all data about the group.
     * @throws The86Exception
     */
    public abstract Group createGroup(String name) throws The86Exception;
}
