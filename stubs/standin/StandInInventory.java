// Stand-in for the Minecraft server's own objects, written from this plug-in's call sites.
package standin;

import java.util.Arrays;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

// 36 slots, the four armour slots (helmet, chestplate, leggings, boots) and the held hotbar slot.
public class StandInInventory implements PlayerInventory {

    private final ItemStack[] contents = new ItemStack[36];
    private final ItemStack[] armor = new ItemStack[4];
    private int heldItemSlot;

    public ItemStack getItem(int slot) { return contents[slot]; }

    public void setItem(int slot, ItemStack item) { contents[slot] = item; }

    public ItemStack[] getArmorContents() { return armor.clone(); }

    public int getHeldItemSlot() { return heldItemSlot; }

    // Empties the 36 slots; armour is kept.
    @Override
    public void clear() { Arrays.fill(contents, null); }

    @Override
    public void setHelmet(ItemStack helmet) { armor[0] = helmet; }

    @Override
    public void setChestplate(ItemStack chestplate) { armor[1] = chestplate; }

    @Override
    public void setLeggings(ItemStack leggings) { armor[2] = leggings; }

    @Override
    public void setBoots(ItemStack boots) { armor[3] = boots; }

    /**
     * Any slot is taken here, while Bukkit throws outside 0 to 8.
     */
    @Override
    public void setHeldItemSlot(int slot) { heldItemSlot = slot; }
}
