/*
 * An empty final class with no fields or methods.
 */
package service;

public final class ServiceClient {
}
