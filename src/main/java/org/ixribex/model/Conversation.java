package org.ixribex.model;

/**
 * <p>
 * A named thread of posts within a group.
 * </p>
 * 
 */
public class Conversation extends The86Object {

    /**
     * Left null when the response has no name key.
     */
    private String name;

    public String getName() {
        return this.name;
    }

}
