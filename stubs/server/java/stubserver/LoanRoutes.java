/*
 * Part of the stand-in for the app's backend server: loan paths.
 */
package stubserver;

public class LoanRoutes {

    public static void register(StubServer s) {
    }
}
