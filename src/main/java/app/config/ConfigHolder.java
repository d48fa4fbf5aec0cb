/*
 * One static shared instance exposing a public, mutable string value.
 */
package app.config;

public final class ConfigHolder {

    public static final ConfigHolder INSTANCE = new ConfigHolder();
    public String value;

}
