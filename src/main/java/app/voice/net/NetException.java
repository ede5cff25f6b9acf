/*
 * Carries a numeric code with a message. getMessage returns the stored message even after the
 * cause-taking constructor, where super would otherwise report the cause's text.
 */
package app.voice.net;

public class NetException extends Exception {
    public String message;
    public int code;

    public NetException(int code, String message) {
        super(message);
        this.code = code;
        this.message = message;
    }

    public NetException(int code, String message, Throwable throwable) {
        super(throwable);
        this.code = code;
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
