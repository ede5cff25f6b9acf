/*
 * Carries an int level through a fluent builder. setLevel returns the builder so calls can chain,
 * and level starts at 0 until it is set.
 */
package app.base.core.common;

/**
 * A configuration; its builder sets the level.
 */
public class Config {

    public static class ConfigBuilder {

        public int level;

        public ConfigBuilder setLevel(int level) {
            this.level = level;
            return this;
        }
    }
}
