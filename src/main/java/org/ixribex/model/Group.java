package org.ixribex.model;

/**
 * <p>
 * A group of users, identified by its ID or its slug.
 * </p>
 * 
 */
public class Group extends The86Object {

    private String name;

    private String slug;

    public String getName() {
        return this.name;
    }

    public String getSlug() {
        return this.slug;
    }

    @Override
    public String toString() {
        // For example, name "Pod" and slug "2-pod" give "Pod (2-pod)"; null fields print as null.
        return String.format("%s (%s)", this.name, this.slug);
    }

}
