/*
 * Holds one mutable static flag, false at class load and shared process-wide.
 */
package app.reward.state;

public final class AppFlags {

    public static boolean enabled = false;

}
