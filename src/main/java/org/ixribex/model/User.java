package org.ixribex.model;

/**
 * <p>
 * A user of The '86.
 * </p>
 * 
 */
public class User extends The86Object {

    private String name;

    public String getName() {
        return this.name;
    }

    @Override
    public String toString() {
        // Lists of users print their names, as in "[Ann Lee, Bo Park]".
        return this.name;
    }

}
