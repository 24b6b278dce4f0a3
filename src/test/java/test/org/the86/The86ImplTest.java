/*
 * Runs JUnit 4 tests of The86Impl against a local Python server. Before each test it starts a
 * fresh server process from the same seed file, reads its port from the first line the server
 * prints, and signs in. After each test the process is destroyed, so groups, posts and likes
 * created in one test never reach the next one. The VALID_USER_* constants come from the parent
 * test class.
 */
package test.org.the86;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;

import org.ixribex.The86;
import org.ixribex.The86Impl;
import org.ixribex.exception.The86Exception;
import org.ixribex.model.The86Object;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Runs each job of {@link The86Impl} against a new stand-in, stubs/server.py.
 */
public class The86ImplTest extends The86Test {

    /**
     * These credentials must match a user in the seed file, or startServer fails in every test.
     */
    private static final String EMAIL = "ann@example.com";
    private static final String PASSWORD = "ann-secret";
    /**
     * Seeded IDs: conversation 7 belongs to group 2.
     */
    private static final String GROUP = "2";
    private static final String CONVERSATION = "7";

    private Process server;
    private String host;
    private The86 the86;

    @Before
    public void startServer() throws Exception {
        // Stderr is inherited, so server errors show up in the test output.
        server = new ProcessBuilder("python3", "stubs/server.py", "0", "stubs/seed.json")
                .redirectError(ProcessBuilder.Redirect.INHERIT).start();
        // readLine blocks until the server prints its port, and that first line alone is taken as
        // the port.
        host = "http://127.0.0.1:" + new BufferedReader(
                new InputStreamReader(server.getInputStream())).readLine();
        // The constructor signs in, so a sign-in failure fails the test during setup.
        the86 = new The86Impl(host, EMAIL, PASSWORD);
    }

    @After
    public void stopServer() {
        // Killing the process discards all server state, so the next test starts again from the
        // seed file.
        server.destroy();
    }

    /** The IDs of the given objects. */
    private static List<String> ids(List<? extends The86Object> objects) {
        // Keeps order, so the assertions also check the order of the results.
        return objects.stream().map(The86Object::getId).toList();
    }

    @Test
    public void signsIn() throws Exception {
        assertEquals(VALID_USER_ID, the86.getUserId());
        assertEquals(VALID_USER_AUTH_TOKEN, the86.authorize(EMAIL, PASSWORD).getAuthToken());
        // Switches to a second seeded user without signing in; the user conversation list must now
        // follow that user's token.
        the86.setAuthorization("6", "BO_AUTH_TOKEN");
        assertEquals("6", the86.getUserId());
        assertEquals(List.of(CONVERSATION), ids(the86.getUserConversations()));
    }

    @Test
    public void getsUser() throws Exception {
        assertEquals("Ann Lee", the86.getUser(VALID_USER_ID).getName());
    }

    @Test
    public void createsFindsAndListsGroups() throws Exception {
        String group = the86.createGroup("Book club, 2027!").getId();
        // The slug is the new ID plus the name in lower case with each run of other characters
        // turned into one hyphen, so "Book club" becomes "book-club" and the closing "!" becomes a
        // trailing "-".
        assertEquals("Book club, 2027! (" + group + "-book-club-2027-)",
                the86.getGroup(group + "-book-club-2027-").toString());
        assertEquals(List.of(GROUP, group), ids(the86.getGroups()));
    }

    @Test
    public void signInErrorsThrow() {
        // A wrong password fails inside the constructor, through authorize.
        assertThrows(The86Exception.class, () -> new The86Impl(host, EMAIL, "wrong"));
        assertThrows(The86Exception.class, () -> the86.getGroup("9-no-pod"));
        // A valid user ID with the wrong token is still rejected.
        the86.setAuthorization(VALID_USER_ID, "wrong");
        assertThrows(The86Exception.class, () -> the86.getGroups());
    }

    @Test
    public void listsMembersAndMemberships() throws Exception {
        // A group slug works where a group ID is expected, and User.toString gives each member's
        // name.
        assertEquals("[Ann Lee, Bo Park]",
                the86.getGroupMemberships(VALID_USER_GROUP_SLUG).toString());
        String group = the86.createGroup("Bo's pod").getId();
        // Creating a group makes the caller a member, so its membership lists after the seeded
        // one.
        assertEquals(List.of(GROUP, group), ids(the86.getUserGroupMemberships().stream()
                .map(m -> m.getGroup()).toList()));
    }

    @Test
    public void createsAndListsConversations() throws Exception {
        String other = the86.createGroup("Other pod").getId();
        // Created through the slug and then listed through the ID "2", since both name the same
        // group.
        String created = the86.createConversation(VALID_USER_GROUP_SLUG, "Dinner").getId();
        assertEquals(List.of(CONVERSATION, created), ids(the86.getGroupConversations(GROUP)));
        assertEquals(List.of(), the86.getGroupConversations(other));
        assertEquals(List.of(), the86.getConversationMetadata(GROUP, created));
        assertThrows(The86Exception.class, () -> the86.getGroupConversations("9"));
        // Conversation 7 exists, but not in the new group, so the lookup must fail.
        assertThrows(The86Exception.class,
                () -> the86.getConversationMetadata(other, CONVERSATION));
    }

    @Test
    public void listsConversationsUserCreatedOrPostedIn() throws Exception {
        // The seeded user has neither created nor posted in any conversation yet.
        assertEquals(List.of(), the86.getUserConversations());
        String created = the86.createConversation(GROUP, "Dinner").getId();
        assertEquals(List.of(created), ids(the86.getUserConversations()));
        the86.createPost(GROUP, CONVERSATION, "Count me in");
        // Posting in a conversation is enough to list it; the expected order puts the seeded
        // conversation first.
        assertEquals(List.of(CONVERSATION, created), ids(the86.getUserConversations()));
    }

    @Test
    public void getsConversationMetadata() throws Exception {
        var topic = the86.getConversationMetadata(GROUP, CONVERSATION).get(0);
        assertEquals("topic=trip", topic.getKey() + "=" + topic.getValue());
    }

    @Test
    public void createsListsAndGetsPosts() throws Exception {
        // The seeded conversation has no posts, so the list holds only the new one.
        String created = the86.createPost(GROUP, CONVERSATION, "Hello").getId();
        assertEquals(List.of(created), ids(the86.getConversationPosts(GROUP, CONVERSATION)));
        var found = the86.getConversationPost(VALID_USER_GROUP_SLUG, CONVERSATION, created);
        assertEquals("Hello by Ann Lee", found.getContent() + " by " + found.getUser());
    }

    @Test
    public void postsAudio() throws Exception {
        // The bytes 0 and 255 check that the Base64 round trip is exact; these 7 bytes travel as
        // 12 characters.
        byte[] sound = { 0, 1, (byte) 255, 'R', 'I', 'F', 'F' };
        String file = Files.write(Files.createTempFile("sound", ".wav"), sound).toString();
        String url = the86.createPost(GROUP, CONVERSATION, "Hi", file).getAudioUrl();
        // The server must serve back at the audio URL exactly the bytes that were posted.
        assertArrayEquals(sound, new URL(url).openStream().readAllBytes());
        assertThrows(The86Exception.class,
                () -> the86.createPost(GROUP, CONVERSATION, "Hi", file + "x"));
        // The failed upload with a bad path created nothing, so only one post exists.
        assertEquals(1, the86.getConversationPosts(GROUP, CONVERSATION).size());
    }

    @Test
    public void likesAndUnlikesPosts() throws Exception {
        String post = the86.createPost(GROUP, CONVERSATION, "Hello").getId();
        var like = the86.likePost(GROUP, CONVERSATION, post);
        assertEquals("Liked by Ann Lee", like.toString());
        assertEquals(List.of(like.getId()),
                ids(the86.getConversationPost(GROUP, CONVERSATION, post).getLikes()));
        the86.unlikePost(GROUP, CONVERSATION, post, like.getId());
        // After unliking, the likes come back as an empty list, not null.
        assertEquals(List.of(), the86.getConversationPost(GROUP, CONVERSATION, post).getLikes());
        // Liking a post ID that does not exist is an error.
        assertThrows(The86Exception.class, () -> the86.likePost(GROUP, CONVERSATION, "999"));
    }
}
