package server;

/**
 * Stand-in for the comic server (see StubServer): the paths of the app.api2 interfaces that the
 * jobs call, with in-memory users, codes and orders.
 */
public class ComicServer {

    public static void register(StubServer server) {
    }
}
