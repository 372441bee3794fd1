// Stand-in for the host server's console and main loop (not rebuilt): java -jar stubs.jar <plugins folder>; 20 ticks a second, console lines between ticks.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.bukkit.Material;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_10_R1.CraftServer;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

import com.gamingmesh.jobs.Jobs;
import com.gamingmesh.jobs.container.Job;

public final class Console {
	private Console() {
	}

	public static void main(String[] args) throws InterruptedException {
		final BlockingQueue<String> lines = new LinkedBlockingQueue<String>();
		Thread reader = new Thread("console reader") {
			@Override
			public void run() {
				try {
					BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
					for (String line = in.readLine(); line != null; line = in.readLine()) {
						// Trailing spaces stay: "tab Steve bait " asks for the next word.
						lines.add(line.replaceAll("^\\s+", ""));
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
				lines.add("quit");
			}
		};
		reader.setDaemon(true);
		reader.start();

		CraftServer server = new CraftServer(new File(args.length > 0 ? args[0] : "plugins"));
		server.loadPlugins();
		server.enablePlugins();
		long waitTicks = 0;
		long nextTick = System.nanoTime();
		while (true) {
			// A tick runs before any line, as a server finishes starting before its console is read.
			server.tick();
			if (waitTicks > 0) {
				waitTicks--;
			}
			while (waitTicks == 0 && !lines.isEmpty()) {
				String line = lines.take();
				if (line.trim().equals("quit")) {
					server.disablePlugins();
					System.exit(0);
				}
				try {
					waitTicks = run(server, line);
				} catch (IllegalArgumentException e) {
					System.out.println("Bad line '" + line + "': " + e.getMessage());
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
			}
			nextTick += 50000000L;
			long sleep = nextTick - System.nanoTime();
			if (sleep > 0) {
				Thread.sleep(sleep / 1000000L, (int) (sleep % 1000000L));
			}
		}
	}

	// Runs one line; returns the ticks to wait before the next one.
	private static long run(CraftServer server, String line) {
		String[] words = line.split(" +");
		String verb = words[0];
		if (line.isEmpty()) {
			return 0;
		} else if (verb.equals("wait") && words.length == 2) {
			return Long.parseLong(words[1]);
		} else if (verb.equals("join") && words.length >= 2) {
			server.join(words[1], words.length > 2 && words[2].equals("op"));
			return 0;
		} else if (!verb.matches("as|give|hold|fish|click|tab|hit|job") || words.length < (verb.equals("hit") ? 2 : 3)) {
			server.dispatchCommand(server.getConsoleSender(), line);
			return 0;
		}
		Player player = server.getPlayer(words[1]);
		if (player == null) {
			System.out.println("No player named " + words[1] + " is online.");
		} else if (verb.equals("as")) {
			server.dispatchCommand(player, line.split(" +", 3)[2]);
		} else if (verb.equals("give")) {
			int amount = words.length > 3 ? Integer.parseInt(words[3]) : 1;
			player.getInventory().addItem(new ItemStack(Material.valueOf(words[2].toUpperCase()), amount));
			System.out.println("Given " + words[2].toUpperCase() + " * " + amount + " to " + player.getName());
		} else if (verb.equals("tab")) {
			String[] typed = line.split(" +", 3)[2].split(" ", -1);
			PluginCommand command = server.getPluginCommand(typed[0]);
			List<String> completions = command == null ? new ArrayList<String>() : command.tabComplete(player, typed[0], Arrays.copyOfRange(typed, 1, typed.length));
			System.out.println("[" + player.getName() + " tab] " + String.join(", ", completions));
		} else if (verb.equals("hit")) {
			((StandInPlayer) player).hit();
		} else if (verb.equals("job")) {
			Job job = Jobs.getJob(words[2]);
			if (job == null) {
				System.out.println("No job named " + words[2] + ".");
			} else {
				Jobs.getPlayerManager().getJobsPlayer(player).joinJob(job);
			}
		} else if (verb.equals("hold")) {
			player.getInventory().setHeldItemSlot(Integer.parseInt(words[2]));
		} else if (verb.equals("fish")) {
			((StandInPlayer) player).fish(words[2]);
		} else {
			((StandInPlayer) player).click(words[2]);
		}
		return 0;
	}
}
