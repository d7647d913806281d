// Stand-in of the host (Minecraft 1.16.5 with Forge 36): the plain behaviour the mod needs, not the real code.
package host;

import java.io.File;
import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.util.Arrays;
import java.util.Objects;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.github.classgraph.ClassGraph;
import io.github.classgraph.ClassInfo;
import io.github.classgraph.ScanResult;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.item.Items;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.loading.FMLLoader;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The host's loading of the mod, as Forge does it: the mod is found through its mods.toml, its
 * {@code @Mod} class is built, its subscribers are registered, and the registries are filled.
 */
public class Loader {
    /**
     * One static bus serves every load here, while Forge gives each mod its own mod event bus.
     */
    public static final IEventBus MOD_BUS = new EventBus();

    /** Loads the mod as a client (single player) or a dedicated server. */
    public static void load(Dist dist) throws Exception {
        FMLLoader.setDist(dist);
        // The game's own items and enchantments are registered before any mod loads.
        Objects.requireNonNull(Items.field_190931_a);
        Objects.requireNonNull(Enchantments.field_185296_A);

        URL toml = Thread.currentThread().getContextClassLoader().getResource("META-INF/mods.toml");
        String modId;
        try (InputStream in = toml.openStream(); Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            Matcher matcher = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(scanner.next());
            if (!matcher.find()) {
                throw new IllegalStateException("No modId in " + toml);
            }
            modId = matcher.group(1);
        }
        String url = toml.toString();
        url = url.startsWith("jar:") ? url.substring(4, url.indexOf("!/")) : url.substring(0, url.length() - "META-INF/mods.toml".length());
        File modRoot = new File(new URI(url)).getAbsoluteFile();

        try (ScanResult scan = new ClassGraph().enableAnnotationInfo()
                .filterClasspathElements(path -> new File(path).getAbsoluteFile().equals(modRoot)).scan()) {
            ClassInfo modClass = scan.getClassesWithAnnotation(Mod.class.getName()).stream()
                    .filter(c -> modId.equals(c.getAnnotationInfo(Mod.class.getName()).getParameterValues().getValue("value")))
                    .findFirst().orElseThrow(() -> new IllegalStateException("No @Mod(\"" + modId + "\") class"));
            modClass.loadClass().getConstructor().newInstance();

            String modPackage = modClass.getPackageName();
            for (ClassInfo info : scan.getClassesWithAnnotation(Mod.EventBusSubscriber.class.getName())) {
                // This package check is extra: Forge registers annotated classes anywhere in the
                // mod file.
                if (!(info.getPackageName() + ".").startsWith(modPackage + ".")) {
                    continue;
                }
                Class<?> subscriber = info.loadClass();
                Mod.EventBusSubscriber annotation = subscriber.getAnnotation(Mod.EventBusSubscriber.class);
                if ((annotation.modid().isEmpty() || annotation.modid().equals(modId)) && Arrays.asList(annotation.value()).contains(dist)) {
                    (annotation.bus() == Mod.EventBusSubscriber.Bus.MOD ? MOD_BUS : MinecraftForge.EVENT_BUS).register(subscriber);
                }
            }
        }

        // Only these four registries get a Register event; Forge fires one for each of its
        // registries.
        MOD_BUS.post(new RegistryEvent.Register<>(ForgeRegistries.BLOCKS));
        MOD_BUS.post(new RegistryEvent.Register<>(ForgeRegistries.ITEMS));
        MOD_BUS.post(new RegistryEvent.Register<>(ForgeRegistries.SOUND_EVENTS));
        MOD_BUS.post(new RegistryEvent.Register<>(ForgeRegistries.ENCHANTMENTS));
        // Posted on the calling thread, where Forge dispatches common setup in parallel.
        MOD_BUS.post(new FMLCommonSetupEvent());
    }
}
