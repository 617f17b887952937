// The start (see README): a stand-in server plays one short session with the plug-in and prints
// what happened. Minecraft itself is not run.
package server;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class ExampleServer {

	/** args[0]: the built plug-in jar, copied into ./plugins and loaded from there. */
	public static void main(String[] args) throws Exception {
		File jar = new File("plugins", new File(args[0]).getName());
		jar.getParentFile().mkdirs();
		Files.copy(new File(args[0]).toPath(), jar.toPath(), StandardCopyOption.REPLACE_EXISTING);
		// Bukkit.start and Bukkit.join exist only in this stub; in Bukkit the server loads
		// plug-ins and players join by themselves.
		JavaPlugin plugin = Bukkit.start(jar.getParentFile(), jar);
		System.out.println("Enabled " + jar + ", data folder " + plugin.getDataFolder());

		Location lobby = new Location(new World(plugin.getConfig().getString("lobbyworld")), 0.5, 64, -3.5, 90, 10);
		Location farm = new Location(new World("farm"), 12, 70, 4, 180, 0);
		Player alex = Bukkit.join("Alex (op)", lobby, true);
		Player sam = Bukkit.join("Sam", farm, false);
		for (String key : new String[] {"spawn", "3", "9"}) {
			// A lambda can be the sender only because this stub's CommandSender has one method;
			// Bukkit's has many.
			Bukkit.dispatchCommand(message -> System.out.println("console /set " + key + " <- " + message), "set " + key);
			for (Player player : new Player[] {alex, sam}) {
				Bukkit.dispatchCommand(player, "set " + key);
				// getMessages exists only in this stub's Player, not in Bukkit.
				System.out.println(player.getName() + " /set " + key + " <- " + player.getMessages().remove(0));
			}
		}
		System.out.println("locations.yml:\n" + new String(Files.readAllBytes(new File(plugin.getDataFolder(), "locations.yml").toPath()), "UTF-8"));

		breakBlock(sam);
		sam.teleport(lobby);
		breakBlock(sam);
		alex.teleport(farm);
		print(alex);
		alex.teleport(lobby);
		print(alex);
	}

	private static void breakBlock(Player player) {
		BlockBreakEvent event = new BlockBreakEvent(player);
		Bukkit.getPluginManager().callEvent(event);
		System.out.println(player.getName() + " breaks a block in " + player.getWorld().getName() + ": " + (event.isCancelled() ? "cancelled" : "allowed"));
	}

	private static void print(Player player) {
		System.out.println(player.getName() + " enters " + player.getWorld().getName() + ": health " + player.getHealth() + "/" + player.getMaxHealth() + ", food "
				+ player.getFoodLevel() + ", " + player.getGameMode() + ", title " + player.getTitle() + ", tab " + player.getPlayerListHeader() + " " + player.getPlayerListFooter());
		for (int slot = 0; slot < 9; slot++) {
			ItemStack item = player.getInventory().getItem(slot);
			if (item != null) {
				System.out.println("  slot " + slot + ": " + item.getType() + " " + item.getItemMeta().getDisplayName() + " " + item.getItemMeta().getLore());
			}
		}
		player.getMessages().forEach(message -> System.out.println("  " + player.getName() + " <- " + message));
	}
}
