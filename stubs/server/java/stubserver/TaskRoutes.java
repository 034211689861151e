/*
 * Part of the stand-in for the app's backend server: task paths.
 */
package stubserver;

public class TaskRoutes {

    public static void register(StubServer s) {
    }
}
