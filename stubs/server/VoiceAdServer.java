package server;

/**
 * Stand-in for the voice-ad server (see StubServer): the net.ellazo.AdApi and BehaviorApi paths
 * that the jobs call; ad data comes from ads.json beside this file.
 */
public class VoiceAdServer {

    public static void register(StubServer server) {
    }
}
