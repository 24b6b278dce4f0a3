package test.org.the86;

/**
 * <p>
 * Holds values that the test cases share.
 * </p>
 * 
 */
public class The86Test {
    /**
     * The user ID and auth token must form one pair, as setAuthorization expects.
     */
    public static final String VALID_USER_ID = "5";
    public static final String VALID_USER_AUTH_TOKEN = "YOUR_AUTH_TOKEN";
    public static final String VALID_USER_GROUP_SLUG = "2-a-user-s-pod";
}
