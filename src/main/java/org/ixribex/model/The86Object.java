package org.ixribex.model;

/**
 * <p>
 * This class is meant to house object properties that are used by every object
 * model.
 * </p>
 * 
 */
public class The86Object {

    /**
     * Protected so subclasses such as Like share this one ID field.
     */
    protected String id;

    /**
     * <p>
     * Return the ID of this object.
     * </p>
     * 
     * @return The '86 object ID
     */
    public String getId() {
        return this.id;
    }
}
