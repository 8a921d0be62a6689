// Stand-in for the Minecraft server's own objects, written from this plug-in's call sites.
package standin;

import org.bukkit.Material;
import org.bukkit.block.Block;

public class StandInBlock implements Block {

    private final Material type;

    public StandInBlock(Material type) { this.type = type; }

    @Override
    public Material getType() { return type; }
}
