package org.ixribex.model;

/**
 * <p>
 * A like on a post, containing the ID and the {@link User} object
 * representing the user that liked the post.
 * </p>
 * 
 */
public class Like extends The86Object {

    private User user;

    public User getUser() {
        return this.user;
    }
    
    @Override
    public String toString(){
    	// %s renders the user's toString, or the text "null" when no user is set.
    	return String.format("Liked by %s", this.user);
    }

}
