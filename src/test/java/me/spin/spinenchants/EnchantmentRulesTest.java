/*
 * Checks each enchantment's registered properties against ROWS. The first test rebuilds a row from
 * the enchantment's getters and compares it with the row minus its item field. The second offers
 * each of the eleven items in ITEM to the enchanting table and compares the letters taken. The
 * third checks compatibility over every ordered pair, three host enchantments included. A "_" in a
 * cost column is echoed back by cost, so that column always matches.
 */
package me.spin.spinenchants;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;

/** What the enchanting table and the anvil read from each registered enchantment. */
class EnchantmentRulesTest {
    /*
     * id, max level, min and max enchantability at level 1 and at the max level ("_": left to the host,
     * not checked), C curse / T treasure / - neither, slots by first letter, the items the table takes
     * (letters of ITEMS).
     */
    private static final String[] ROWS = {
        "wings 1 30 50 30 50 - F bfn",
        "super_breaker 2 18 _ 30 _ - M ps",
        "luminous_vision 1 6 21 6 21 - H h",
        "jirachis_blessing 5 10 60 90 140 - M psa",
        "infernal_forging 1 20 50 20 50 - M p",
        "magnetized_harvest 1 15 35 15 35 - M psa",
        "michelles_dream 5 10 60 90 140 - L l",
        "wisdom_harvest 3 10 25 30 45 - M psa",
        "curse_of_vino 1 25 50 25 50 C C c",
        "timber 4 10 25 30 45 - M psa",
        "enlightenment 1 30 30 30 30 - C c",
        "sustaining_aegis 1 30 30 30 30 T H hclfn",
        "velocity_vortex 3 10 20 50 60 - F fn",
        "farmers_favor 3 15 50 15 50 - M psa",
        "dragons_aura 1 30 30 30 30 - M w",
        "sunblessed 1 15 30 15 30 - MOFLCH psawhclfnt",
        "moonbeam 1 15 30 15 30 - MOFLCH psawhclfnt",
        "spectral_sight 3 15 30 15 30 - H h",
        "thunderstruck 4 15 30 15 30 - M t",
        "africa 1 25 50 25 50 C H h",
        "architects_grace 2 10 20 30 40 - C c",
        "cursed_precision 3 10 20 50 60 - M w",
        "treasurehunter 1 _ _ _ _ T H h",
        "skybound_stride 1 30 50 30 50 - F fn",
    };
    /**
     * One letter per ITEM entry, in the same order; took is built in that order, so a row's item
     * letters must follow it, e.g. psa, not spa.
     */
    private static final String ITEMS = "bpsawhclfnt";
    private static final Item[] ITEM = {Items.field_151122_aG, Items.field_151046_w, Items.field_151047_v,
        Items.field_151056_x, Items.field_151048_u, Items.field_151161_ac, Items.field_151163_ad,
        Items.field_151173_ae, Items.field_151175_af, Items.field_234766_lv_, Items.field_203184_eO};
    /**
     * Each pair is padded with spaces so contains matches whole pairs, and it is looked up in both
     * orders, so one direction per pair suffices.
     */
    private static final String EXCLUDED = " moonbeam-sunblessed mending-sunblessed mending-moonbeam"
        + " unbreaking-sunblessed unbreaking-moonbeam frost_walker-michelles_dream wings-skybound_stride ";

    private static String cost(int value, String expected) {
        return expected.equals("_") ? "_" : String.valueOf(value);
    }

    @Test
    void levelsEnchantabilityFlagsAndSlotsMatchTheTable() {
        LivingEntity player = Game.client().serverPlayer;
        for (String row : ROWS) {
            String[] r = row.split(" ");
            Enchantment e = Game.enchantment(r[0]);
            int max = e.func_77325_b();
            StringBuilder got = new StringBuilder(r[0] + " " + max + " " + cost(e.func_77321_a(1), r[2]) + " "
                    + cost(e.func_223551_b(1), r[3]) + " " + cost(e.func_77321_a(max), r[4]) + " "
                    + cost(e.func_223551_b(max), r[5]) + " ");
            // Both flags can show, giving CT; neither gives -.
            String flags = (e.func_190936_d() ? "C" : "") + (e.func_185261_e() ? "T" : "");
            got.append(flags.isEmpty() ? "-" : flags).append(' ');
            // Slot letters follow the map's own iteration order, which the row must match.
            for (EquipmentSlotType slot : e.func_185260_a(player).keySet()) {
                got.append(slot.name().charAt(0));
            }
            // Everything but the item field, e.g. wings 1 30 50 30 50 - F.
            assertEquals(row.substring(0, row.lastIndexOf(' ')), got.toString());
            assertEquals(1, e.func_77319_d(), r[0]);
        }
    }

    @Test
    void theTableTakesOnlyEachEnchantmentsItems() {
        Game.client();
        for (String row : ROWS) {
            String[] r = row.split(" ");
            Enchantment e = Game.enchantment(r[0]);
            StringBuilder took = new StringBuilder();
            for (int i = 0; i < ITEM.length; i++) {
                if (e.canApplyAtEnchantingTable(new ItemStack(ITEM[i]))) {
                    took.append(ITEMS.charAt(i));
                }
            }
            assertEquals(r[8], took.toString(), r[0]);
        }
    }

    @Test
    void onlyTheExcludedPairsAndEachWithItselfAreIncompatibleBothWays() {
        Game.client();
        // Insertion order puts mending, unbreaking and frost_walker at indices 0 to 2, which the a
        // >= 3 || b >= 3 check below relies on.
        Map<String, Enchantment> all = new LinkedHashMap<>();
        all.put("mending", Enchantments.field_185296_A);
        all.put("unbreaking", Enchantments.field_185307_s);
        all.put("frost_walker", Enchantments.field_185301_j);
        for (String row : ROWS) {
            String id = row.substring(0, row.indexOf(' '));
            all.put(id, Game.enchantment(id));
        }
        List<String> ids = new ArrayList<>(all.keySet());
        for (int a = 0; a < ids.size(); a++) {
            for (int b = 0; b < ids.size(); b++) {
                String x = ids.get(a);
                String y = ids.get(b);
                if (a >= 3 || b >= 3) { // not two of the host's own
                    // E.g. mending with sunblessed matches " mending-sunblessed " directly and
                    // sunblessed with mending matches through the reversed lookup, while a == b
                    // makes each enchantment incompatible with itself.
                    boolean excluded = a == b || EXCLUDED.contains(" " + x + "-" + y + " ")
                            || EXCLUDED.contains(" " + y + "-" + x + " ");
                    // A true result from func_191560_c counts as compatible, so it must be the
                    // opposite of excluded.
                    assertEquals(!excluded, all.get(x).func_191560_c(all.get(y)), x + " with " + y);
                }
            }
        }
    }
}
