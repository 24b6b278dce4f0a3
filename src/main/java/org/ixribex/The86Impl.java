/*
 * Wraps the service's REST API in typed Java calls. The constructor signs in through authorize and
 * stores the returned user ID and token with setAuthorization. Every public call builds a URL path
 * and hands it to request, which reads that stored pair to add auth headers, sends any name/value
 * pairs as a JSON body, and decodes the reply with Gson. List results come back as arrays and are
 * wrapped with List.of. An error status or an I/O failure surfaces as a The86Exception.
 */
package org.ixribex;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.List;

import org.ixribex.exception.The86Exception;
import org.ixribex.model.Authorization;
import org.ixribex.model.Conversation;
import org.ixribex.model.Group;
import org.ixribex.model.GroupMembership;
import org.ixribex.model.Like;
import org.ixribex.model.Metadatum;
import org.ixribex.model.Post;
import org.ixribex.model.User;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * <p>
 * Implements {@link The86} over the service's REST API, with the JDK's
 * HttpURLConnection and Gson.
 * </p>
 * 
 */
public class The86Impl implements The86 {

    /**
     * One Gson instance decodes every reply and error body.
     */
    private final Gson gson = new Gson();

    /**
     * Paths are appended directly and each begins with "/", so the host should have no trailing
     * slash.
     */
    private final String host;

    /**
     * Null until setAuthorization runs; while it is null, request sends no auth headers.
     */
    private String userId;

    private String authToken;

    /**
     * Signs in at host, a base URL such as http://127.0.0.1:8086, and keeps
     * the user ID and auth token for the calls that follow.
     */
    public The86Impl(String host, String email, String password) throws The86Exception {
        // Must be set before authorize, because request builds its URL from it.
        this.host = host;
        // userId is still null here, so the sign-in request goes out without auth headers.
        Authorization authorization = authorize(email, password);
        setAuthorization(authorization.getId(), authorization.getAuthToken());
    }

    @Override
    public Authorization authorize(String email, String password) throws The86Exception {
        // Sends the body {"email": ..., "password": ...}; the result is not stored, so callers
        // that want it used pass it to setAuthorization.
        return request("POST", "/authorization", Authorization.class, "email", email,
                "password", password);
    }

    /**
     * Replaces both values with no check; every later request sends the new pair.
     */
    @Override
    public void setAuthorization(String userId, String authToken) {
        this.userId = userId;
        this.authToken = authToken;
    }

    @Override
    public String getUserId() {
        return this.userId;
    }

    @Override
    public User getUser(String userId) throws The86Exception {
        return request("GET", "/users/" + userId, User.class);
    }

    @Override
    public List<Group> getGroups() throws The86Exception {
        // List.of turns the decoded array into an unmodifiable list.
        return List.of(request("GET", "/groups", Group[].class));
    }

    @Override
    public Group getGroup(String slug) throws The86Exception {
        return request("GET", "/groups/" + slug, Group.class);
    }

    @Override
    public Group createGroup(String name) throws The86Exception {
        return request("POST", "/groups", Group.class, "name", name);
    }

    @Override
    public List<GroupMembership> getUserGroupMemberships() throws The86Exception {
        return List.of(request("GET", "/user/group_memberships", GroupMembership[].class));
    }

    @Override
    public List<User> getGroupMemberships(String groupId) throws The86Exception {
        // The reply is decoded as users, not as membership objects.
        return List.of(request("GET", "/groups/" + groupId + "/memberships", User[].class));
    }

    @Override
    public List<Conversation> getGroupConversations(String groupId) throws The86Exception {
        return List.of(request("GET", "/groups/" + groupId + "/conversations",
                Conversation[].class));
    }

    @Override
    public List<Conversation> getUserConversations() throws The86Exception {
        return List.of(request("GET", "/user/conversations", Conversation[].class));
    }

    @Override
    public Conversation createConversation(String groupId, String name) throws The86Exception {
        return request("POST", "/groups/" + groupId + "/conversations", Conversation.class,
                "name", name);
    }

    @Override
    public List<Metadatum> getConversationMetadata(String sharedGroupId,
            String sharedConversationId) throws The86Exception {
        return List.of(request("GET", "/groups/" + sharedGroupId + "/conversations/"
                + sharedConversationId + "/metadata", Metadatum[].class));
    }

    @Override
    public List<Post> getConversationPosts(String sharedGroupId, String sharedConversationId)
            throws The86Exception {
        return List.of(request("GET", "/groups/" + sharedGroupId + "/conversations/"
                + sharedConversationId + "/posts", Post[].class));
    }

    @Override
    public Post getConversationPost(String sharedGroupId, String sharedConversationId,
            String postId) throws The86Exception {
        return request("GET", "/groups/" + sharedGroupId + "/conversations/"
                + sharedConversationId + "/posts/" + postId, Post.class);
    }

    @Override
    public Post createPost(String sharedGroupId, String sharedConversationId, String content)
            throws The86Exception {
        return request("POST", "/groups/" + sharedGroupId + "/conversations/"
                + sharedConversationId + "/posts", Post.class, "content", content);
    }

    @Override
    public Post createPost(String sharedGroupId, String sharedConversationId, String content,
            String audioPath) throws The86Exception {
        String audio;
        try {
            // Reads the whole file into memory; Base64 grows it by about 4/3, so a 7-byte file
            // becomes 12 characters.
            audio = Base64.getEncoder().encodeToString(Files.readAllBytes(Paths.get(audioPath)));
        } catch (IOException e) {
            // A missing or unreadable file fails here, before any request, so no post is created.
            throw new The86Exception(e.toString());
        }
        // The encoded audio travels as a second string field next to content in the same JSON
        // body.
        return request("POST", "/groups/" + sharedGroupId + "/conversations/"
                + sharedConversationId + "/posts", Post.class, "content", content, "audio", audio);
    }

    @Override
    public Like likePost(String groupId, String conversationId, String postId)
            throws The86Exception {
        // No pairs are passed, so this POST has no body and no Content-Type header.
        return request("POST", "/groups/" + groupId + "/conversations/" + conversationId
                + "/posts/" + postId + "/likes", Like.class);
    }

    @Override
    public void unlikePost(String groupId, String conversationId, String postId, String likeId)
            throws The86Exception {
        // The decoded Like is discarded; only an error status matters, and it still throws.
        request("DELETE", "/groups/" + groupId + "/conversations/" + conversationId + "/posts/"
                + postId + "/likes/" + likeId, Like.class);
    }

    /**
     * Sends a request with a JSON body of the name/value pairs given in turn,
     * and decodes the answer into type; a status of 400 or more throws.
     */
    private <T> T request(String method, String path, Class<T> type, String... pairs)
            throws The86Exception {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(this.host + path)
                    .openConnection();
            connection.setRequestMethod(method);
            // The token is sent only when a user ID is set, so the two headers go out together or
            // not at all.
            if (this.userId != null) {
                connection.setRequestProperty("X-User-Id", this.userId);
                connection.setRequestProperty("X-Auth-Token", this.authToken);
            }
            // Pairs must alternate name and value; an odd count reads past the array's end. For
            // example, ("name", "Dinner") becomes {"name":"Dinner"}.
            if (pairs.length > 0) {
                JsonObject body = new JsonObject();
                for (int i = 0; i < pairs.length; i += 2) {
                    body.addProperty(pairs[i], pairs[i + 1]);
                }
                // setDoOutput has to be called before getOutputStream, or the connection refuses
                // to open a body stream.
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                // Closing the stream ends the body before getResponseCode sends the request and
                // waits for the reply.
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            // Any status from 400 up, such as 401 or 404, counts as a failure.
            boolean failed = connection.getResponseCode() >= 400;
            // On error statuses getInputStream throws, so the error stream is read instead.
            try (Reader reader = new InputStreamReader(failed ? connection.getErrorStream()
                    : connection.getInputStream(), StandardCharsets.UTF_8)) {
                if (failed) {
                    // Expects an error body like {"error": "..."}, and its text becomes the
                    // exception message.
                    throw new The86Exception(
                            gson.fromJson(reader, JsonObject.class).get("error").getAsString());
                }
                // Gson fills private fields whose names match the JSON keys, for example
                // authToken.
                return gson.fromJson(reader, type);
            }
        } catch (IOException e) {
            // Connection failures and malformed URLs are IOExceptions too, so they also end up as
            // a The86Exception.
            throw new The86Exception(e.toString());
        }
    }
}
