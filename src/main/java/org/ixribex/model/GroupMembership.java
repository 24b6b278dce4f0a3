package org.ixribex.model;

/**
 * <p>
 * A user's membership of a {@link Group}.
 * </p>
 * 
 */
public class GroupMembership extends The86Object {

    /**
     * Gson decodes the nested JSON object into a Group.
     */
    private Group group;

    public Group getGroup() {
        return this.group;
    }

}
