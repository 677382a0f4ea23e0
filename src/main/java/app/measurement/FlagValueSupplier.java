/*
 * AppConfig passes ServiceTaskHandler instances of this type to its flags, or null.
 */
package app.measurement;

/**
 * Gives the current value of a FlagValue.
 */
public interface FlagValueSupplier {
    Object getBooleanFlag();
}
