/*
 * Lets a player with the core.set permission store their current location under the key spawn or
 * one of 1 to 8, then confirm it in chat. The argument is passed to the Lobby location accessor,
 * then the static LocationUtil.save is called, and every reply is read from the MessagesUtil
 * config with its placeholders filled in. Every path returns true, so Bukkit never prints the
 * command's registered usage; wrong input gets the set.usage message instead.
 */
package commands;

import de.cyne.lobby.Lobby;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import utils.LocationUtil;
import utils.MessagesUtil;

public class SetCommand implements CommandExecutor {

		@Override
		public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
			// Only players have a location to store, so console and command blocks get a fixed
			// German refusal.
			if(!(sender instanceof Player)) {
	        	sender.sendMessage("§cDu musst ein Spieler sein, um diesen Befehl nutzen zu können.");
	        	return true;
			}else {
				Player p = (Player) sender;
					if (p.hasPermission("core.set")) {
						// Exactly one argument is accepted; zero, two or more skip this branch and
						// reach the usage reply further down.
						if (args.length == 1) {
							// Matching ignores case, so SPAWN and Spawn both store under the
							// lowercase key spawn, while the chat text shows Spawn.
							if (args[0].equalsIgnoreCase("spawn")) {
								Lobby.getLocationUtil().saveLocation(p.getLocation(), "spawn");
								// %prefix% is replaced before & is turned into §, so colour codes
								// written with & inside the prefix are converted too; e.g. a
								// prefix of &aLobby becomes §aLobby.
								p.sendMessage(MessagesUtil.cfg.getString("set.format").replaceAll("%position%", "Spawn").replaceAll("%prefix%", MessagesUtil.cfg.getString("prefix")).replaceAll("&", "§"));
								// Follows each saveLocation call, so the new entry is in place
								// before save runs.
								LocationUtil.save();
								return true;
							}
							// The branches for 1 through 8 repeat the spawn branch, with the digit
							// as both storage key and %position% text; any other value, such as 0
							// or 9, reaches the usage reply.
							if (args[0].equalsIgnoreCase("1")) {
								Lobby.getLocationUtil().saveLocation(p.getLocation(), "1");
								p.sendMessage(MessagesUtil.cfg.getString("set.format").replaceAll("%position%", "1").replaceAll("%prefix%", MessagesUtil.cfg.getString("prefix")).replaceAll("&", "§"));
								LocationUtil.save();
								return true;
							}
							if (args[0].equalsIgnoreCase("2")) {
								Lobby.getLocationUtil().saveLocation(p.getLocation(), "2");
								p.sendMessage(MessagesUtil.cfg.getString("set.format").replaceAll("%position%", "2").replaceAll("%prefix%", MessagesUtil.cfg.getString("prefix")).replaceAll("&", "§"));
								LocationUtil.save();
								return true;
							}
							if (args[0].equalsIgnoreCase("3")) {
								Lobby.getLocationUtil().saveLocation(p.getLocation(), "3");
								p.sendMessage(MessagesUtil.cfg.getString("set.format").replaceAll("%position%", "3").replaceAll("%prefix%", MessagesUtil.cfg.getString("prefix")).replaceAll("&", "§"));
								LocationUtil.save();
								return true;
							}
							if (args[0].equalsIgnoreCase("4")) {
								Lobby.getLocationUtil().saveLocation(p.getLocation(), "4");
								p.sendMessage(MessagesUtil.cfg.getString("set.format").replaceAll("%position%", "4").replaceAll("%prefix%", MessagesUtil.cfg.getString("prefix")).replaceAll("&", "§"));
								LocationUtil.save();
								return true;
							}
							if (args[0].equalsIgnoreCase("5")) {
								Lobby.getLocationUtil().saveLocation(p.getLocation(), "5");
								p.sendMessage(MessagesUtil.cfg.getString("set.format").replaceAll("%position%", "5").replaceAll("%prefix%", MessagesUtil.cfg.getString("prefix")).replaceAll("&", "§"));
								LocationUtil.save();
								return true;
							}
							if (args[0].equalsIgnoreCase("6")) {
								Lobby.getLocationUtil().saveLocation(p.getLocation(), "6");
								p.sendMessage(MessagesUtil.cfg.getString("set.format").replaceAll("%position%", "6").replaceAll("%prefix%", MessagesUtil.cfg.getString("prefix")).replaceAll("&", "§"));
								LocationUtil.save();
								return true;
							}
							if (args[0].equalsIgnoreCase("7")) {
								Lobby.getLocationUtil().saveLocation(p.getLocation(), "7");
								p.sendMessage(MessagesUtil.cfg.getString("set.format").replaceAll("%position%", "7").replaceAll("%prefix%", MessagesUtil.cfg.getString("prefix")).replaceAll("&", "§"));
								LocationUtil.save();
								return true;
							}
							if (args[0].equalsIgnoreCase("8")) {
								Lobby.getLocationUtil().saveLocation(p.getLocation(), "8");
								p.sendMessage(MessagesUtil.cfg.getString("set.format").replaceAll("%position%", "8").replaceAll("%prefix%", MessagesUtil.cfg.getString("prefix")).replaceAll("&", "§"));
								LocationUtil.save();
								return true;
							}
							
							p.sendMessage(MessagesUtil.cfg.getString("set.usage").replaceAll("%prefix%", MessagesUtil.cfg.getString("prefix")).replaceAll("&", "§"));
							return true;
						}
						// Reached when the argument count is not one.
						p.sendMessage(MessagesUtil.cfg.getString("set.usage").replaceAll("%prefix%", MessagesUtil.cfg.getString("prefix")).replaceAll("&", "§"));
						return true;
					}else {
						// Players without core.set get the nopermissions text, with the prefix
						// filled in and colours translated the same way.
						p.sendMessage(MessagesUtil.cfg.getString("nopermissions").replaceAll("%prefix%", MessagesUtil.cfg.getString("prefix")).replaceAll("&", "§"));
						return true;
					}
			}
		}
}
