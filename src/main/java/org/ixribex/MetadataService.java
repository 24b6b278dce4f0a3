package org.ixribex;

import java.util.List;

import org.ixribex.exception.The86Exception;
import org.ixribex.model.Metadatum;

/**
 * <p>
 * Metadata queries, currently only associated with conversations, returning
 * lists of {@link Metadatum}.
 * </p>
 * 
 */
public interface MetadataService {

    /**
     * <p>
     * Retrieve all the metadata for a given conversation.
     * </p>
     * 
     * @param sharedGroupId  Group ID to identify the 86 group
     * @param sharedConversationId Conversation ID used to retrieve metadata
     * @return List of associated metadata
     * @throws The86Exception
     */
    public abstract List<Metadatum> getConversationMetadata(
            String sharedGroupId, String sharedConversationId)
            throws The86Exception;
}
