/*
 * Holds a component's name, its interface, dependency and event sets, two int codes and its
 * factory, all set once by the constructor; the sets are raw, and their element types are not
 * fixed here.
 */
package components;

import java.util.Set;

public final class ComponentDefinition {
    public final String name;
    public final Set interfaces;
    public final Set dependencies;
    public final int mode;
    public final int kind;
    public final Object factory;
    public final Set events;

    public ComponentDefinition(String name, Set interfaces, Set dependencies, int mode, int kind, Object factory, Set events) {
        this.name = name;
        this.interfaces = interfaces;
        this.dependencies = dependencies;
        this.mode = mode;
        this.kind = kind;
        this.factory = factory;
        this.events = events;
    }
}
