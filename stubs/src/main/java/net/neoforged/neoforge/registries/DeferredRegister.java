// Stand-in for NeoForge (not the real loader): entries named ahead of time, created when RegisterEvent
// fires and put into BuiltInRegistries.
package net.neoforged.neoforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;

public class DeferredRegister<T> {
    private final ResourceKey<? extends Registry<T>> registryKey;
    private final String namespace;
    private final Map<DeferredHolder<T, ? extends T>, Supplier<? extends T>> entries = new LinkedHashMap<>();
    private boolean registered;

    protected DeferredRegister(ResourceKey<? extends Registry<T>> registryKey, String namespace) {
        this.registryKey = registryKey;
        this.namespace = namespace;
    }

    public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> registryKey, String modid) {
        return new DeferredRegister<>(registryKey, modid);
    }

    public static Items createItems(String modid) {
        return new Items(modid);
    }

    public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> supplier) {
        if (registered) throw new IllegalStateException("cannot register " + name + " after RegisterEvent");
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath(namespace, name);
        DeferredHolder<T, I> holder = createHolder(id);
        if (entries.keySet().stream().anyMatch(other -> other.getId().equals(id))) {
            throw new IllegalArgumentException("duplicate registration " + id);
        }
        entries.put(holder, supplier);
        return holder;
    }

    protected <I extends T> DeferredHolder<T, I> createHolder(ResourceLocation id) {
        return new DeferredHolder<>(id);
    }

    /** Creates every entry (one supplier call each) when RegisterEvent is posted on the bus. */
    public void register(IEventBus bus) {
        // Unlike NeoForge, this neither refuses a second bus nor checks the event's registry key,
        // so the first RegisterEvent creates every entry.
        bus.addListener(RegisterEvent.class, event -> registerEntries());
    }

    private void registerEntries() {
        if (registered) return;
        registered = true;
        entries.forEach((holder, supplier) -> bind(holder, supplier.get()));
    }

    @SuppressWarnings("unchecked")
    private <I extends T> void bind(DeferredHolder<T, I> holder, T value) {
        holder.bind((I) value);
        // The holder is bound directly here; NeoForge's holders look their value up in the
        // registry instead.
        BuiltInRegistries.register(registryKey.location(), holder.getId(), value);
    }

    public static class Items extends DeferredRegister<Item> {
        protected Items(String namespace) {
            super(Registries.ITEM, namespace);
        }

        @Override
        public <I extends Item> DeferredItem<I> register(String name, Supplier<? extends I> supplier) {
            return (DeferredItem<I>) super.<I>register(name, supplier);
        }

        @Override
        protected <I extends Item> DeferredItem<I> createHolder(ResourceLocation id) {
            return new DeferredItem<>(id);
        }
    }
}
