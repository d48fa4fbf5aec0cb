/*
 * Rebuilds a ComponentRegistrar's component list in the same order. A named component becomes a
 * new Component with the same name, interfaces, dependencies, instantiation, type and published
 * events, whose factory is a PositiveActionDispatcher holding the name and the original component.
 */
package app.component;

import androidx.camera.core.PositiveActionDispatcher;

import com.google.firebase.components.ComponentRegistrar;

import components.Component;

import java.util.ArrayList;
import java.util.List;

public final class ComponentRegistrarMapper {
    public final List<Component<?>> wrapComponents(ComponentRegistrar componentRegistrar) {
        Component<?> wrapped;
        List result = new ArrayList();
        for (Component<?> component : componentRegistrar.getComponents()) {
            if (component.name != null) {
                // named components get their factory wrapped
                wrapped = new Component(component.name, component.providedInterfaces, component.dependencies, component.instantiation, component.type, new PositiveActionDispatcher(4, component.name, component), component.publishedEvents);
            } else {
                // Unnamed components go into the result as the same object.
                wrapped = component;
            }
            result.add(wrapped);
        }
        return result;
    }
}
