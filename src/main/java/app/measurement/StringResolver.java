/*
 * Returns one string for a pair of strings.
 */
package app.measurement;

public interface StringResolver {
    String resolve(String first, String second);
}
