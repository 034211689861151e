/*
 * Part of the stand-in for the app's backend server: data paths.
 */
package stubserver;

public class DataRoutes {

    public static void register(StubServer s) {
    }
}
