/*
 * Holds no state; the hub keeps one and hands it out through getAppStorage().
 */
package app.measurement;

public final class AppStorage {
}
