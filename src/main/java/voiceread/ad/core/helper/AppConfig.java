package voiceread.ad.core.helper;

/**
 * The SDK's build: its name, one of the release, debug or test values.
 */
public class AppConfig {

    public static final String[] PRIMARY_VALUES = {"release"};
    public static final String[] SECONDARY_VALUES = {"debug"};
    public static final String[] TERTIARY_VALUES = {"test"};

    private static final AppConfig INSTANCE = new AppConfig();

    public String name = PRIMARY_VALUES[0];

    public static AppConfig getInstance() {
        return INSTANCE;
    }
}
