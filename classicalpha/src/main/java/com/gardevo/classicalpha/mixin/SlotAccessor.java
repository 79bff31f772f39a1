package com.gardevo.classicalpha.mixin;

import net.minecraft.world.inventory.Slot;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.gen.Accessor;

// lets a slot's position be changed after construction (the fields are final)
@Mixin(Slot.class)
public interface SlotAccessor {
    @Mutable
    @Accessor("x")
    void classicalpha$setX(int x);

    @Mutable
    @Accessor("y")
    void classicalpha$setY(int y);
}
