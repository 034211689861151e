/*
 * Part of the stand-in for the app's backend server: visit paths.
 */
package stubserver;

public class VisitRoutes {

    public static void register(StubServer s) {
    }
}
