package org.ixribex;

import org.ixribex.exception.The86Exception;
import org.ixribex.model.Like;

/**
 * <p>
 * Operations to like and unlike a post.
 * </p>
 * 
 */
public interface LikeService {

    /**
     * Create a like on a post
     * 
     * @param groupId Group ID defined in the request for group data
     * @param conversationId Conversation ID existing on the group
     * @param postId The ID of the post to like
     * @return The created Like object
     * @throws The86Exception
     */
    public abstract Like likePost(String groupId, String conversationId,
            String postId) throws The86Exception;

    /**
     * Remove a like on a post
     * 
     * @param groupId
     * @param conversationId
     * @param postId
     * @param likeId
     * @throws The86Exception
     */
    public abstract void unlikePost(String groupId, String conversationId,
            String postId, String likeId) throws The86Exception;

}
