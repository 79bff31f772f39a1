// Stand-in for Minecraft's RecipeMap: recipes grouped by type, and the ones matching an input.
package net.minecraft.world.item.crafting;
import java.util.*;
import java.util.stream.Stream;
import net.minecraft.world.level.Level;
public class RecipeMap {
    public static final RecipeMap EMPTY = create(List.of());
    private final Map<RecipeType<?>, List<RecipeHolder<?>>> byType = new HashMap<>();
    private RecipeMap() {}
    public static RecipeMap create(Iterable<RecipeHolder<?>> recipes) {
        RecipeMap map = new RecipeMap();
        for (RecipeHolder<?> h : recipes) map.byType.computeIfAbsent(h.value().getType(), t -> new ArrayList<>()).add(h);
        return map;
    }
    @SuppressWarnings("unchecked")
    public <I extends RecipeInput, T extends Recipe<I>> Collection<RecipeHolder<T>> byType(RecipeType<T> type) {
        return (Collection<RecipeHolder<T>>) (Collection<?>) byType.getOrDefault(type, List.of());
    }
    public <I extends RecipeInput, T extends Recipe<I>> Stream<RecipeHolder<T>> getRecipesFor(RecipeType<T> type, I input, Level level) {
        // Unlike Minecraft, which gives no recipes for an empty input, this stub tests every
        // recipe of the type against it.
        return byType(type).stream().filter(h -> h.value().matches(input, level));
    }
}
