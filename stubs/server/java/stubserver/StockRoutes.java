/*
 * Part of the stand-in for the app's backend server: stock paths.
 */
package stubserver;

public class StockRoutes {

    public static void register(StubServer s) {
    }
}
