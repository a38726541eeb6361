// Stand-in for NeoForge (not the real loader): posted once on the mod bus; deferred registers then
// create and register their entries.
package net.neoforged.neoforge.registries;

import net.neoforged.bus.api.Event;

public class RegisterEvent extends Event {
    public RegisterEvent() {}
}
