// Stand-in for Minecraft's Screenshot: saves the render target (blank without a GPU) as a PNG under screenshots/ and reports its name.
package net.minecraft.client;

import com.mojang.blaze3d.pipeline.RenderTarget;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.function.Consumer;
import javax.imageio.ImageIO;
import net.minecraft.network.chat.Component;

public class Screenshot {
	public static void grab(File gameDirectory, RenderTarget target, Consumer<Component> messageConsumer) {
		File dir = new File(gameDirectory, "screenshots");
		String name = new SimpleDateFormat("yyyy-MM-dd_HH.mm.ss").format(new Date());
		File file = new File(dir, name + ".png");
		for (int i = 1; file.exists(); i++) file = new File(dir, name + "_" + i + ".png");
		try {
			dir.mkdirs();
			// Writes an empty transparent image the size of the target, whereas the real
			// Screenshot saves the rendered frame's pixels.
			ImageIO.write(new BufferedImage(target.width, target.height, BufferedImage.TYPE_INT_ARGB), "png", file);
			messageConsumer.accept(Component.translatable("screenshot.success", file.getName()));
		} catch (IOException e) {
			messageConsumer.accept(Component.translatable("screenshot.failure", e.getMessage()));
		}
	}
}
