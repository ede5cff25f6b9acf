/*
 * Keeps one StubServer for the whole test JVM. It is started lazily on port 0, so the OS picks a
 * free loopback port, and its URL is published in the comic and voice system properties. down
 * stops it for the length of a callback and then starts a new server on the same port, so URLs
 * read earlier stay valid.
 */
package server;

import java.io.IOException;

/**
 * One stub server per test run on a free loopback port; the base-URL settings point at it.
 */
public final class TestServer {

    private static StubServer server;

    public static synchronized StubServer get() {
        if (server == null) {
            try {
                server = new StubServer(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            // The properties are set only on the first start, so code that reads them must run
            // after get.
            System.setProperty("comic.server.url", server.url());
            System.setProperty("voice.server.url", server.url());
        }
        return server;
    }

    /** Stops the server while a request is made (no network), then serves again on its port. */
    public static synchronized void down(Runnable during) throws IOException {
        int port = get().port();
        // stop(0) closes the server at once, without waiting for exchanges in progress.
        server.http.stop(0);
        try {
            during.run();
        } finally {
            // A new server is started even if during throws; it reuses the old port, so the system
            // properties need no update.
            server = new StubServer(port);
        }
    }
}
