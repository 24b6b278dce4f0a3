package org.ixribex;

/**
 * This interface is tacked together from each of the sub-interfaces,
 * providing method declarations for each API endpoint in one interface.
 * 
 */
public interface The86 extends AuthorizationService, GroupService,
        ConversationService, MetadataService, GroupMembershipsService,
        PostService, LikeService, UserService {
}
