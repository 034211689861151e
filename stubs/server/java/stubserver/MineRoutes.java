/*
 * Part of the stand-in for the app's backend server: mine paths.
 */
package stubserver;

public class MineRoutes {

    public static void register(StubServer s) {
    }
}
