/*
 * Creates component instances for a Firebase container, choosing the product by kind. Kind 0
 * defers to the transport registrar. Any other kind builds a UserAgentPublisher from all
 * LibraryVersion entries in the container and the process-wide VersionRegistry.
 */
package app.firebase;

import com.google.firebase.datatransport.TransportRegistrar;

import components.ComponentContainer;
import components.InstanceFactory;

import java.util.Set;

import useragent.LibraryVersion;
import useragent.UserAgentPublisher;
import useragent.VersionRegistry;

public final class ComponentFactory implements InstanceFactory {
    public final int kind;

    public ComponentFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object create(ComponentContainer container) {
        switch (kind) {
            case 0:
                return TransportRegistrar.a(container);
            default:
                {
                    // The set is handed unchanged to the publisher.
                    Set libraryVersions = container.getAll(LibraryVersion.class);
                    // Lazily create the shared registry.
                    VersionRegistry registry = VersionRegistry.instance;
                    // The unlocked read skips the lock once the registry exists. The re-read under
                    // the class lock means a thread that waited while another created the registry
                    // reuses it instead of making a second one.
                    if (registry == null) {
                        synchronized (VersionRegistry.class) {
                            registry = VersionRegistry.instance;
                            if (registry == null) {
                                registry = new VersionRegistry();
                                VersionRegistry.instance = registry;
                            }
                        }
                    }
                    return new UserAgentPublisher(libraryVersions, registry);
                }
        }
    }
}
