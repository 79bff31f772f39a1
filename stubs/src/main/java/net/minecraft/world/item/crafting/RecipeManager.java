// Stand-in for Minecraft's RecipeManager: the recipes of data/<ns>/recipe/*.json on the class path (stonecutting), loaded on first use.
package net.minecraft.world.item.crafting;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.net.URI;
import java.net.URL;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.ItemStack;
public class RecipeManager {
    private RecipeMap recipes;
    public RecipeMap recipeMap() {
        if (recipes == null) {
            List<RecipeHolder<?>> list = new ArrayList<>();
            try {
                for (URL url : Collections.list(RecipeManager.class.getClassLoader().getResources("data"))) {
                    URI uri = url.toURI();
                    if (uri.getScheme().equals("jar")) try { FileSystems.newFileSystem(uri, Map.of()); } catch (FileSystemAlreadyExistsException e) {}
                    try (Stream<Path> files = Files.walk(Path.of(uri), 3)) {
                        // This walks only three levels below each data folder, so recipes in
                        // subfolders of recipe are missed; Minecraft reads them too.
                        for (Path f : files.filter(f -> f.getNameCount() > 2 && f.getParent().getFileName().toString().equals("recipe") && f.toString().endsWith(".json")).sorted().toList()) {
                            JsonObject o = new JsonParser().parse(Files.readString(f)).getAsJsonObject();
                            // Only stonecutting recipes are loaded, once, on first call; Minecraft
                            // loads every recipe type from data packs on each reload.
                            if (!o.get("type").getAsString().equals("minecraft:stonecutting")) continue;
                            JsonObject r = o.getAsJsonObject("result");
                            String name = f.getFileName().toString();
                            list.add(new RecipeHolder<>(ResourceKey.create(Registries.RECIPE, Identifier.fromNamespaceAndPath(f.getParent().getParent().getFileName().toString(), name.substring(0, name.length() - 5))),
                                new StonecutterRecipe(BuiltInRegistries.ITEM.getValue(Identifier.parse(o.get("ingredient").getAsString())),
                                    new ItemStack(BuiltInRegistries.ITEM.getValue(Identifier.parse(r.get("id").getAsString())), r.has("count") ? r.get("count").getAsInt() : 1))));
                        }
                    }
                }
            } catch (Exception e) { throw new IllegalStateException("Cannot load recipes", e); }
            recipes = RecipeMap.create(list);
        }
        return recipes;
    }
}
