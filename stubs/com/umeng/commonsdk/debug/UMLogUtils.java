package com.umeng.commonsdk.debug;

/**
 * Stand-in for Umeng's debug-log helper: makeUrl gives the text that a log line shows for a path.
 */
public class UMLogUtils {

    public static String makeUrl(String path) {
        return path == null ? "" : path;
    }
}
