package org.ixribex.model;

import java.util.List;

/**
 * <p>
 * A post in a conversation: its text, the {@link User} who wrote it, its
 * {@link Like}s, and the URL of its audio when it has any.
 * </p>
 * 
 */
public class Post extends The86Object {

    private String content;

    private User user;

    /**
     * Null, not empty, when the response has no likes key.
     */
    private List<Like> likes;

    /**
     * Null for posts without audio; otherwise a URL the file can be fetched from.
     */
    private String audioUrl;

    public String getContent() {
        return this.content;
    }

    public User getUser() {
        return this.user;
    }

    public List<Like> getLikes() {
        return this.likes;
    }

    public String getAudioUrl() {
        return this.audioUrl;
    }

}
