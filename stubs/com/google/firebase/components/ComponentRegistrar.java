// Stand-in for Firebase's ComponentRegistrar: the served one returns List<Component<?>>, which the
// code's raw cast to a list of components.ComponentDefinition cannot take.
package com.google.firebase.components;

import java.util.List;

public interface ComponentRegistrar {
    /**
     * Declared as a raw List here, unlike Firebase, whose ComponentRegistrar returns
     * List<Component<?>>, so elements come out as Object and casts go unchecked.
     */
    List getComponents();
}
