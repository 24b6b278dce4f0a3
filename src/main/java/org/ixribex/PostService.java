package org.ixribex;

import java.util.List;

import org.ixribex.exception.The86Exception;
import org.ixribex.model.Post;

/**
 * <p>
 * This interface contains operations involved in creating and obtaining posts
 * within a conversation.
 * </p>
 * 
 */
public interface PostService {

    /**
     * Retrieve all posts from a given conversation.
     * 
     * @param sharedGroupId Group ID to identify the 86 group
     * @param sharedConversationId Conversation ID used to retrieve posts
     * @return List of posts in the conversation
     * @throws The86Exception
     */
    public abstract List<Post> getConversationPosts(String sharedGroupId,
            String sharedConversationId) throws The86Exception;

    /**
     * Retrieve a specific post.
     * 
     * @param sharedGroupId Group ID to identify the 86 group
     * @param sharedConversationId Conversation ID used to retrieve posts
     * @param postId ID of a post in the conversation
     * @return Return the requested post
     * @throws The86Exception
     */
    public abstract Post getConversationPost(String sharedGroupId,
            String sharedConversationId, String postId) throws The86Exception;

    /**
     * <p>
     * Create a new post with given plaintext contents, without any media.
     * </p>
     * 
     * @param sharedGroupId Group ID to identify the 86 group
     * @param sharedConversationId Conversation ID used to retrieve posts
     * @param content Plaintext contents of the message
     * @return Return the created post
     * @throws The86Exception
     */
    public abstract Post createPost(String sharedGroupId,
            String sharedConversationId, String content) throws The86Exception;

    /**
     * Create a new post with given plaintext contents and an audio file.
     * 
     * @param sharedGroupId Group ID to identify the 86 group
     * @param sharedConversationId Conversation ID used to retrieve posts
     * @param content Plaintext contents of the message
     * @param audioPath Path to local audio file to upload
     * @return Return the created post
     * @throws The86Exception
     */
    public abstract Post createPost(String sharedGroupId,
            String sharedConversationId, String content, String audioPath)
            throws The86Exception;

}
