// Stand-in for the Bukkit API.
package org.bukkit.command;

public class PluginCommand extends Command {
	/**
	 * Null until set here; in Bukkit a new command's executor starts as its owning plug-in.
	 */
	private CommandExecutor executor;

	public PluginCommand(String name) {
		super(name);
	}

	public CommandExecutor getExecutor() {
		return executor;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}
}
