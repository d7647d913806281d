/*
 * Acts as the mod's entry point: the constructor hooks this instance and a set of handler objects
 * onto the Forge event bus, a nested subscriber registers a sound and the custom enchantments
 * under the spinenchants namespace, and a static block sets up a four-message network channel. The
 * player tick raises the client's gamma under a Luminous Vision helmet and, on the server, ages
 * nearby crops for Michelle's Dream leggings on a per-player cooldown. The block-break handler
 * tries Jirachi's Blessing, Super Breaker, Infernal Forging and Magnetized Harvest in that order,
 * stopping at the first one that acts.
 */
package me.spin.spinenchants;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.CropsBlock;
import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.loading.FMLLoader;
import net.minecraftforge.fml.network.NetworkRegistry;
import net.minecraftforge.fml.network.simple.SimpleChannel;
import net.minecraftforge.registries.IForgeRegistryEntry;

@Mod("spinenchants")
public class SpinEnchants {
    /**
     * Created only on the client by the constructor, so it stays null on a dedicated server;
     * onBlockBreak checks the dist before reading it for that reason.
     */
    public static KeyBinding superBreakerKeyBinding;

    /**
     * Gamma as it was before Luminous Vision took over, put back when the helmet stops carrying
     * it; one value for this instance, touched only for the client's own player.
     */
    private float originalGamma = 1.0F;
    /**
     * True while gamma is forced up; it keeps later ticks from saving the forced value over the
     * real one.
     */
    private boolean luminousVisionApplied = false;
    /** Each player's Michelle's Dream cooldown, in ticks. */
    private final Map<UUID, Integer> michellesDreamCooldowns = new HashMap<>();

    public static final String MOD_ID = "spinenchants";
    public static final String PROTOCOL_VERSION = "1";
    /**
     * Both sides accept only the exact version string "1", so a peer reporting any other version
     * fails the check.
     */
    public static final SimpleChannel NETWORK = NetworkRegistry.ChannelBuilder.named(new ResourceLocation(MOD_ID, "main"))
            .clientAcceptedVersions(version -> PROTOCOL_VERSION.equals(version))
            .serverAcceptedVersions(version -> PROTOCOL_VERSION.equals(version))
            .networkProtocolVersion(() -> PROTOCOL_VERSION)
            .simpleChannel();

    static {
        // Discriminators 0 to 3 must stay unique and be registered in the same order on both
        // sides, or messages decode as the wrong class.
        NETWORK.registerMessage(0, SuperBreakerPacket.class, SuperBreakerPacket::encode,
                SuperBreakerPacket::decode, SuperBreakerPacket::handle);
        NETWORK.registerMessage(1, MyCustomPacket.class, MyCustomPacket::encode, MyCustomPacket::decode,
                MyCustomPacket::handle);
        NETWORK.registerMessage(2, SetPlayerReachPacket.class, SetPlayerReachPacket::encode,
                SetPlayerReachPacket::decode, SetPlayerReachPacket::handle);
        NETWORK.registerMessage(3, BlockBrokenConfirmationPacket.class, BlockBrokenConfirmationPacket::encode,
                BlockBrokenConfirmationPacket::decode, BlockBrokenConfirmationPacket::handle);
    }
    public static final Enchantment TIMBER = new TimberEnchant();

    public static void register() {

    }

    public SpinEnchants() {
        register();

        MinecraftForge.EVENT_BUS.register(this);
        // onPlayerTick carries no @SubscribeEvent, so register(this) picks up only onBlockBreak;
        // this explicit listener is what makes the tick handler run.
        MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, this::onPlayerTick);

        // Register various enchantment handlers
        MinecraftForge.EVENT_BUS.register(new WisdomHarvestEventHandler());
        MinecraftForge.EVENT_BUS.register(new CurseOfVinoEventHandler());
        MinecraftForge.EVENT_BUS.register(new ServerEvents());
        MinecraftForge.EVENT_BUS.register(new TimberEventListener());
        MinecraftForge.EVENT_BUS.register(new EnlightenmentEventListener());
        MinecraftForge.EVENT_BUS.register(new HungerEffectHandler());
        MinecraftForge.EVENT_BUS.register(new VelocityVortexHandler());
        MinecraftForge.EVENT_BUS.register(new WingsHandler());
        MinecraftForge.EVENT_BUS.register(new SkyboundHandler());
        MinecraftForge.EVENT_BUS.register(new CropHarvestHandler());
        MinecraftForge.EVENT_BUS.register(new DragonsAura());
        MinecraftForge.EVENT_BUS.register(new CursedPrecisionHandler());
        MinecraftForge.EVENT_BUS.register(new SunblessedHandler());
        MinecraftForge.EVENT_BUS.register(new MoonbeamEnchantment());
        MinecraftForge.EVENT_BUS.register(new SpectralSightEnchantment());
        MinecraftForge.EVENT_BUS.register(new ThunderstruckHandler());
        MinecraftForge.EVENT_BUS.register(new TreasureHunterHandler());
        MinecraftForge.EVENT_BUS.register(new AfricaCurseEventHandler());
        MinecraftForge.EVENT_BUS.register(new ExtendedReachHandler());

        // The nested lambda keeps the client-only KeyBinding and ClientRegistry code from running
        // until Dist.CLIENT is confirmed.
        DistExecutor.runWhenOn(Dist.CLIENT, () -> () -> {
            superBreakerKeyBinding = new KeyBinding("key.spinenchants.super_breaker", 71, "key.categories.spinenchants");
            ClientRegistry.registerKeyBinding(superBreakerKeyBinding);
        });
    }

    private void setup(final FMLCommonSetupEvent event) {
    }

    @Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class RegistryEvents {

        @SubscribeEvent
        public static void onRegisterSounds(RegistryEvent.Register<SoundEvent> event) {
            // The sound's own location and its registry name are both spinenchants:vino_curse.
            event.getRegistry().registerAll(
                    new SoundEvent(new ResourceLocation(MOD_ID, "vino_curse")).setRegistryName(MOD_ID + ":vino_curse")
            );
        }


        @SubscribeEvent
        public static void onEnchantmentRegistry(RegistryEvent.Register<Enchantment> event) {
            // Every id becomes spinenchants:<name>; the tick and break handlers find several of
            // these enchantments by comparing that full id string, so renaming an id here stops
            // the matching effect from being found.
            event.getRegistry().registerAll(
                    setup(new WingsEnchant(), "wings"),
                    setup(new SuperBreakerEnchant(), "super_breaker"),
                    setup(new LuminousVisionEnchant(), "luminous_vision"),
                    setup(new JirachisBlessingEnchant(), "jirachis_blessing"),
                    setup(new InfernalForgingEnchant(), "infernal_forging"),
                    setup(new MagnetizedHarvestEnchant(), "magnetized_harvest"),
                    setup(new MichellesDreamEnchantment(), "michelles_dream"),
                    setup(new WisdomHarvestEnchantment(), "wisdom_harvest"),
                    setup(new CurseOfVinoEnchantment(), "curse_of_vino"),
                    setup(new TimberEnchant(), "timber"),
                    setup(new EnlightenmentEnchantment(), "enlightenment"),
                    setup(new SustainingAegisEnchantment(), "sustaining_aegis"),
                    setup(new VelocityVortexEnchantment(), "velocity_vortex"),
                    setup(new FarmersFavorEnchantment(), "farmers_favor"),
                    setup(new DragonsAura(), "dragons_aura"),
                    setup(new SunblessedEnchantment(), "sunblessed"),
                    setup(new MoonbeamEnchantment(), "moonbeam"),
                    setup(new SpectralSightEnchantment(), "spectral_sight"),
                    setup(new ThunderstruckEnchantment(), "thunderstruck"),
                    setup(new AfricaCurseEnchantment(), "africa"),
                    setup(new ArchitectsGraceEnchantment(), "architects_grace"),
                    setup(new CursedPrecision(), "cursed_precision"),
                    setup(new TreasureHunter(), "treasurehunter"),
                    setup(new SkyboundStrideEnchantment(), "skybound_stride")
            );
            System.out.println("Enchantments registered.");
        }

        /**
         * Builds the location in the MOD_ID namespace and hands it to the other overload.
         */
        private static <T extends IForgeRegistryEntry<T>> T setup(T entry, String name) {
            return setup(entry, new ResourceLocation(MOD_ID, name));
        }

        /**
         * Returns the same entry it was given, so calls can sit inline inside registerAll.
         */
        private static <T extends IForgeRegistryEntry<T>> T setup(T entry, ResourceLocation registryName) {
            entry.setRegistryName(registryName);
            return entry;
        }
    }

    /**
     * Looked up by enchantment level minus one, so the constants must stay in level order; a level
     * outside 1 to 5 has no entry and the array lookup throws.
     */
    public enum MichellesDreamLevelConfig {
        // Growth factor and range per enchantment level
        LEVEL_1(1.05F, 6), LEVEL_2(1.1F, 8), LEVEL_3(1.2F, 10), LEVEL_4(1.7F, 12), LEVEL_5(1.9F, 14);

        public final float growthFactor;
        public final int range;

        MichellesDreamLevelConfig(float growthFactor, int range) {
            this.growthFactor = growthFactor;
            this.range = range;
        }
    }

    // Handle player tick events for various effects
    public void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Forge fires this at both START and END of each player tick; keeping only START runs
        // every effect once per tick.
        if (event.phase != TickEvent.Phase.START) return;

        PlayerEntity player = event.player;
        World world = player.field_70170_p;

        ItemStack helmet = player.func_184582_a(EquipmentSlotType.HEAD);
        Map<Enchantment, Integer> helmetEnchantments = EnchantmentHelper.func_82781_a(helmet);

        boolean foundLuminousVision = false;
        // The gamma is the client's own, so only its own player's helmet sets it.
        boolean isOwnPlayer = world.field_72995_K && player == Minecraft.func_71410_x().field_71439_g;

        for (Map.Entry<Enchantment, Integer> entry : helmetEnchantments.entrySet()) {
            // Matched by full registry id; the loop stops at the first hit, and other helmet
            // enchantments change nothing.
            if (!entry.getKey().getRegistryName().toString().equals(SpinEnchants.MOD_ID + ":luminous_vision")) continue;

            if (isOwnPlayer) {
                // Only the first tick of a run saves gamma; later ticks would otherwise save the
                // forced 1000 and the restore would keep it.
                if (!luminousVisionApplied) {
                    originalGamma = (float) Minecraft.func_71410_x().field_71474_y.field_74333_Y;
                }
                // Set again on every tick while the helmet stays on, so any other change to this
                // setting is put back to 1000 on the next tick.
                Minecraft.func_71410_x().field_71474_y.field_74333_Y = 1000.0;
                luminousVisionApplied = true;
            }
            foundLuminousVision = true;
            break;
        }

        // Runs once after the helmet comes off or loses the enchantment, restoring the saved gamma
        // and clearing the flag so the next wear saves afresh.
        if (!foundLuminousVision && isOwnPlayer && luminousVisionApplied) {
            Minecraft.func_71410_x().field_71474_y.field_74333_Y = originalGamma;
            luminousVisionApplied = false;
        }

        // Crops grow on the server alone.
        if (world.field_72995_K) return;
        ItemStack leggings = player.func_184582_a(EquipmentSlotType.LEGS);
        Map<Enchantment, Integer> enchantments = EnchantmentHelper.func_82781_a(leggings);

        // Each player's cooldown is range * 20 ticks, e.g. 6 * 20 = 120 at level 1 and 280 at
        // level 5, counted down once per tick of that player.
        int michellesDreamCooldown = michellesDreamCooldowns.getOrDefault(player.func_110124_au(), 0);
        // A player with no entry reads 0 and is checked every tick; only a hit on michelles_dream
        // starts a new cooldown, so without the leggings the count stays at 0.
        if (michellesDreamCooldown <= 0) {
            for (Map.Entry<Enchantment, Integer> entry : enchantments.entrySet()) {
                if (entry.getKey().getRegistryName().toString().equals(SpinEnchants.MOD_ID + ":michelles_dream")) {
                    // For example, a stored level of 4 picks LEVEL_4, giving growth factor 1.7
                    // over range 12.
                    MichellesDreamLevelConfig config = MichellesDreamLevelConfig.values()[entry.getValue() - 1];
                    // The cube is centred on the player's position and spans range blocks in each
                    // direction.
                    accelerateCropGrowth(player.field_70170_p, player.func_233580_cy_(), config.growthFactor, config.range);
                    michellesDreamCooldowns.put(player.func_110124_au(), config.range * 20);
                }
            }
        } else {
            // Counts down one per tick; the tick that reads 0 fires again, so at level 1 growth
            // fires every 121 ticks (120 countdown ticks plus the firing one).
            michellesDreamCooldowns.put(player.func_110124_au(), michellesDreamCooldown - 1);
        }
    }


    // Handle block break events for enchantment effects
    @SubscribeEvent
    public void onBlockBreak(BlockEvent.BreakEvent event) {
        // Event worlds that are not a World are skipped, since the effects below need World
        // methods.
        if (!(event.getWorld() instanceof World)) return;

        World world = (World) event.getWorld();
        PlayerEntity player = event.getPlayer();
        BlockPos blockPos = event.getPos();
        // Forge raises this event before the block is removed, so the state read here still
        // describes the block being broken.
        BlockState blockState = world.func_180495_p(blockPos);
        Block block = blockState.func_177230_c();
        ItemStack heldItem = player.func_184614_ca();

        Map<Enchantment, Integer> enchantments = EnchantmentHelper.func_82781_a(heldItem);

        // Jirachi's Blessing: Chance to convert stone to random item
        if (block == Blocks.field_150348_b) {
            for (Map.Entry<Enchantment, Integer> entry : enchantments.entrySet()) {
                if (entry.getKey().getRegistryName().toString().equals(MOD_ID + ":jirachis_blessing")) {
                    int level = entry.getValue();
                    // Chance grows linearly with level: level 1 gives 0.02, level 3 gives 0.06.
                    double chance = 0.02 * level;
                    if (Math.random() < chance) {
                        world.func_217377_a(blockPos, false);
                        Item ingot = getRandomIngot(level);
                        world.func_217376_c(new ItemEntity(world, blockPos.func_177958_n(), blockPos.func_177956_o(), blockPos.func_177952_p(), new ItemStack(ingot, 1)));
                        // Returning here skips Super Breaker, Infernal Forging and Magnetized
                        // Harvest for this break.
                        return;
                    }
                }
            }
        }

        // Super Breaker: Break surrounding blocks
        if (FMLLoader.getDist().isClient() && superBreakerKeyBinding.func_151470_d()) {
            for (Map.Entry<Enchantment, Integer> entry : enchantments.entrySet()) {
                if (entry.getKey().getRegistryName().toString().equals(MOD_ID + ":super_breaker")) {
                    int level = entry.getValue();
                    // The level picks the cube size; returning skips the later effects, and the
                    // origin block is left to the normal break.
                    breakBlocksAroundPlayer(player, world, blockPos, level);
                    return;
                }
            }
        }

        // Infernal Forging: Auto-smelt ores
        for (Map.Entry<Enchantment, Integer> entry : enchantments.entrySet()) {
            if (entry.getKey().getRegistryName().toString().equals(MOD_ID + ":infernal_forging")) {
                // An empty result means getSmeltResult has no entry for this block; the loop then
                // falls through to Magnetized Harvest.
                ItemStack smeltResult = getSmeltResult(block);
                if (!smeltResult.func_190926_b()) {
                    world.func_175655_b(blockPos, false);
                    world.func_217376_c(new ItemEntity(world, blockPos.func_177958_n(), blockPos.func_177956_o(), blockPos.func_177952_p(), smeltResult));
                    // Returning after dropping the smelted stack keeps Magnetized Harvest from
                    // also handling this block.
                    return;
                }
            }
        }

        // Magnetized Harvest: Put drops into the inventory
        for (Map.Entry<Enchantment, Integer> entry : enchantments.entrySet()) {
            if (entry.getKey().getRegistryName().toString().equals(MOD_ID + ":magnetized_harvest")) {
                // Drops are computed from the block's state, its tile entity, the player and the
                // held tool, so the tool's own enchantments shape the list.
                List<ItemStack> drops = Block.func_220077_a(blockState, (ServerWorld) world, blockPos, world.func_175625_s(blockPos), player, heldItem);
                boolean inventoryFull = false;
                for (ItemStack drop : drops) {
                    // A false result marks the inventory full and ends the scan at that drop.
                    if (!player.field_71071_by.func_70441_a(drop)) {
                        inventoryFull = true;
                        break;
                    }
                }

                // The break is canceled and the block replaced directly; only when every drop fit
                // does the player get 10 experience.
                event.setCanceled(true);
                world.func_175656_a(blockPos, Blocks.field_150350_a.func_176223_P());
                if (!inventoryFull) {
                    player.func_195068_e(10);
                } else {
                    // When the scan stopped early, every drop in the list is spawned as an item
                    // entity at the player's position.
                    for (ItemStack drop : drops) {
                        ItemEntity itemEntity = new ItemEntity(world, player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), drop);
                        world.func_217376_c(itemEntity);
                    }
                }
                return;
            }
        }
    }

    // Get smelting result for infernal forging
    private ItemStack getSmeltResult(Block block) {
        // Only three blocks have a result; any other block returns the shared empty stack, which
        // onBlockBreak treats as nothing to smelt.
        if (block == Blocks.field_150366_p) {
            return new ItemStack(Items.field_151042_j);
        } else if (block == Blocks.field_150352_o) {
            return new ItemStack(Items.field_151043_k);
        } else if (block == Blocks.field_196766_fg) {
            return new ItemStack(Items.field_151128_bU);
        }
        return ItemStack.field_190927_a;
    }

    // Get random item for Jirachi's Blessing
    private Item getRandomIngot(int level) {
        // One roll decides the item: the first two thresholds shrink with level, the last two are
        // fixed. At level 1 the split is 5%, 5%, 10%, 20% and 60%; at level 2 it is 2.5%, 2.5%,
        // 15%, 20% and 60%.
        double rand = Math.random();

        if (rand < 0.05 / level) return Items.field_151045_i;
        if (rand < 0.1 / level) return Items.field_151166_bC;
        if (rand < 0.2) return Items.field_151043_k;
        if (rand < 0.4) return Items.field_151042_j;

        return Items.field_151044_h;
    }

    // Break blocks around player for Super Breaker
    private void breakBlocksAroundPlayer(PlayerEntity player, World world, BlockPos origin, int level) {
        // Level 1 spans offsets 0 to 1 on each axis, a 2x2x2 cube reaching only in the positive
        // directions (7 blocks besides the origin); any higher level spans -1 to 1, a 3x3x3 cube
        // (26 blocks).
        int startX = level == 1 ? 0 : -1;
        int endX = 1;
        int startY = level == 1 ? 0 : -1;
        int endY = 1;
        int startZ = level == 1 ? 0 : -1;
        int endZ = 1;

        int additionalDurability = 0;
        for (int x = startX; x <= endX; x++) {
            for (int y = startY; y <= endY; y++) {
                for (int z = startZ; z <= endZ; z++) {
                    // The origin is left out because the ordinary break already handles it.
                    if (x == 0 && y == 0 && z == 0) continue;

                    BlockPos targetPos = origin.func_177982_a(x, y, z);
                    BlockState blockState = world.func_180495_p(targetPos);
                    Block block = blockState.func_177230_c();

                    // Blocks matching the two excluded constants, unbreakable ones (hardness -1) and
                    // those the world does not let the player change are skipped and cost no
                    // durability.
                    if (block != Blocks.field_150357_h && block != Blocks.field_150350_a && blockState.func_185887_b(world, targetPos) >= 0
                            && world.func_175660_a(player, targetPos)) {
                        // Broken with drops; each actual break adds one to the cost, so a full
                        // 3x3x3 of breakable blocks costs 26 durability.
                        world.func_175655_b(targetPos, true);
                        additionalDurability++;
                    }
                }
            }
        }

        ItemStack heldItem = player.func_184614_ca();
        // Damage is applied once for the whole batch and only to damageable items; the callback is
        // given the main-hand slot.
        if (heldItem.func_77984_f()) {
            heldItem.func_222118_a(additionalDurability, player, (entity) ->
                    entity.func_213361_c(EquipmentSlotType.MAINHAND));
        }
    }

    // Accelerate crop growth in a specific range
    private void accelerateCropGrowth(World world, BlockPos pos, float growthFactor, int range) {
        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();
        Random rand = new Random();

        // The scan covers a cube of side 2 * range + 1 on every firing, e.g. 13^3 = 2197 positions
        // at range 6 and 29^3 = 24389 at range 14.
        for (int dx = -range; dx <= range; dx++) {
            for (int dy = -range; dy <= range; dy++) {
                for (int dz = -range; dz <= range; dz++) {
                    BlockPos currentPos = new BlockPos(x + dx, y + dy, z + dz);
                    BlockState state = world.func_180495_p(currentPos);
                    if (state.func_177230_c() instanceof CropsBlock) {
                        CropsBlock crop = (CropsBlock) state.func_177230_c();
                        if (!crop.func_185525_y(state)) {
                            int currentAge = state.func_177229_b(CropsBlock.field_176488_a);
                            int maxAge = crop.func_185526_g();

                            // Higher growth factors add more age stages at once
                            int increment;
                            // Levels 1 to 3 have factors up to 1.2F and add one stage; LEVEL_3's
                            // 1.2F equals the literal exactly, so it takes this branch. Levels 4
                            // and 5 give ceil(3.4) and ceil(3.8), both 4 stages.
                            if (growthFactor <= 1.2F) {
                                increment = 1;
                            } else {
                                increment = Math.max(1, (int) Math.ceil(growthFactor * 2));
                            }

                            // Clamped to the crop's maximum age, so a jump of 4 never passes the
                            // last stage, e.g. age 5 of 7 goes to 7.
                            int newAge = Math.min(maxAge, currentAge + increment);
                            world.func_180501_a(currentPos, state.func_206870_a(CropsBlock.field_176488_a, newAge), 2);
                        }
                    }
                }
            }
        }
    }

}
