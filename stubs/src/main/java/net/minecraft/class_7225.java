// Stand-in for Minecraft's RegistryWrapper (class_7225): only its WrapperLookup is used, as an opaque parameter.
package net.minecraft;

public interface class_7225<T> {
    interface class_7874 {
    }
}
