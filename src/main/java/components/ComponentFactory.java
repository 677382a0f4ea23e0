/*
 * Stores a mode, a key and a ComponentDefinition, each fixed at construction and read directly.
 */
package components;

/**
 * A component's factory; mode 7 wraps a named definition, keyed by its name.
 */
public final class ComponentFactory {
    public final int mode;
    public final String key;
    public final ComponentDefinition definition;

    public ComponentFactory(int mode, String key, ComponentDefinition definition) {
        this.mode = mode;
        this.key = key;
        this.definition = definition;
    }
}
