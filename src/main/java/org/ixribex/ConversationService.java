package org.ixribex;

import java.util.List;

import org.ixribex.exception.The86Exception;
import org.ixribex.model.Conversation;

/**
 * <p>
 * Conversations on The '86 are user-labeled threads that house posts by
 * various users.
 * </p>
 * 
 * <p>
 * This interface defines operations available for conversations, with calls to
 * get conversations either by group ID or on behalf of the current user.
 * </p>
 * 
 */
public interface ConversationService {

    /**
     * Similar to {@link #getUserConversations()}, this method returns conversations tied
     * to a given group.
     * 
     * @param groupId Group ID defined in the request for group data
     * @return List of conversations tagged to the requested group
     * @throws The86Exception
     */
    public abstract List<Conversation> getGroupConversations(String groupId)
            throws The86Exception;

    /**
     * Get all conversations a user is in based on their info. This is akin to
     * an inbox.
     * 
     * @return List of all conversations this user has participated in.
     * @throws The86Exception
     */
    public abstract List<Conversation> getUserConversations()
            throws The86Exception;

    /**
     * Create a conversation with a given name
     *
     * @param groupId
     *            Group ID defined in the request for group data
     * @param name
     *            name of the conversation
     * @return The created Conversation object
     * @throws The86Exception
     */
    public abstract Conversation createConversation(String groupId, String name)
            throws The86Exception;

}
