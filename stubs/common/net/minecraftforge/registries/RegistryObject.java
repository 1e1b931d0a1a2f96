// Stand-in for Forge's RegistryObject: holds the entry once it is registered.
package net.minecraftforge.registries;

public class RegistryObject<T> {
    T value;

    public T get() { return value; }
}
