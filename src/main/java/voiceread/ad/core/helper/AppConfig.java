/*
 * Process-wide singleton with a mutable build name that starts as the single release value; each
 * public array holds the one value of its kind.
 */
package voiceread.ad.core.helper;

/**
 * The SDK's build: its name, one of the release, debug or test values.
 */
public class AppConfig {

    public static final String[] RELEASE_VALUES = {"release"};
    public static final String[] DEBUG_VALUES = {"debug"};
    public static final String[] TEST_VALUES = {"test"};

    private static final AppConfig INSTANCE = new AppConfig();

    public String name = RELEASE_VALUES[0];

    public static AppConfig getInstance() {
        return INSTANCE;
    }
}
