// Stand-in for the host server's player (CraftBukkit's CraftPlayer, not rebuilt): what it receives is printed and recorded; fish(...) and click(...) act for the console and tests.
package standin;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryType.SlotType;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class StandInPlayer extends StandInLivingEntity implements Player {
	private final String name;
	private boolean op;
	private boolean online = true;
	private final List<String> messages = new ArrayList<String>();
	private final List<String> actionBars = new ArrayList<String>();
	private final List<String> sounds = new ArrayList<String>();
	private final List<String> particles = new ArrayList<String>();
	private final StandInPlayerInventory inventory;
	private final InventoryView ownView;
	private InventoryView openView;
	private StandInHook hook;

	/** A player at the spawn (0.5, 63, 0.5), looking along +Z, in the server's first world (none without a server). */
	public StandInPlayer(String name) {
		super(EntityType.PLAYER, new Location(firstWorld(), 0.5, 63, 0.5, 0, 0), UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)));
		this.name = name;
		inventory = new StandInPlayerInventory();
		ownView = new StandInInventoryView(inventory, inventory, this);
		openView = ownView;
		if (getWorld() instanceof StandInWorld) {
			((StandInWorld) getWorld()).addEntity(this);
		}
	}

	private static World firstWorld() {
		return Bukkit.getServer() == null || Bukkit.getWorlds().isEmpty() ? null : Bukkit.getWorlds().get(0);
	}

	/** Colour codes (section sign and one character) taken out. */
	public static String stripColor(String text) {
		return text == null ? null : text.replaceAll("(?i)\u00A7[0-9A-FK-OR]", "");
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	protected double getEyeHeight() {
		return 1.62;
	}

	// What the player receives: printed and recorded.

	@Override
	public void sendMessage(String message) {
		String text = stripColor(message);
		messages.add(text);
		System.out.println("[" + name + "] " + text);
	}

	/** Text shown above the hot bar (a chat packet of type 2). */
	public void showActionBar(String message) {
		String text = stripColor(message);
		actionBars.add(text);
		System.out.println("[" + name + " action bar] " + text);
	}

	/** Particles sent to this player (a particle packet). */
	public void showParticles(String particle, int count) {
		particles.add(particle);
		System.out.println("[" + name + " particles] " + particle + " x" + count);
	}

	/** A block-crack stage sent to this player (a block break animation packet); printed only. */
	public void showBlockBreak(int entityId, int x, int y, int z, int stage) {
		System.out.println("[" + name + " block break] " + x + ", " + y + ", " + z + " stage " + stage + " (entity " + entityId + ")");
	}

	@Override
	public void playSound(Location location, Sound sound, float volume, float pitch) {
		// Location, volume and pitch are ignored here; CraftBukkit plays the sound at that
		// location with them.
		sounds.add(sound.name());
		System.out.println("[" + name + " sound] " + sound.name());
	}

	/** Chat lines received, colour codes stripped. */
	public List<String> getMessages() {
		return messages;
	}

	public List<String> getActionBars() {
		return actionBars;
	}

	/** Names of the sounds played to this player. */
	public List<String> getSounds() {
		return sounds;
	}

	/** Names of the particles sent to this player. */
	public List<String> getParticles() {
		return particles;
	}

	// Operator and permissions: an operator has every permission, anyone else none.

	@Override
	public boolean isOp() {
		return op;
	}

	@Override
	public void setOp(boolean value) {
		op = value;
	}

	@Override
	public boolean hasPermission(String name) {
		// The node is ignored here; on CraftBukkit a permission's default and any attachments
		// decide.
		return op;
	}

	@Override
	public boolean isOnline() {
		return online;
	}

	/** Removes the player from the world; it is offline from then on. */
	@Override
	public void remove() {
		super.remove();
		online = false;
	}

	@Override
	public boolean performCommand(String command) {
		return Bukkit.dispatchCommand(this, command);
	}

	// Inventory.

	@Override
	public PlayerInventory getInventory() {
		return inventory;
	}

	@Override
	public EntityEquipment getEquipment() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		return inventory.getItemInHand();
	}

	@Override
	public void setItemInHand(ItemStack item) {
		inventory.setItemInHand(item);
	}

	/** There is no client to bring up to date. */
	@Override
	public void updateInventory() {
	}

	/** Closes an open inventory first (firing InventoryCloseEvent), then opens this one above the player's own. */
	@Override
	public InventoryView openInventory(Inventory inventory) {
		closeInventory();
		// No InventoryOpenEvent is fired here; CraftBukkit fires one, and cancelling it keeps the
		// inventory from opening.
		openView = new StandInInventoryView(inventory, this.inventory, this);
		System.out.println("[" + name + " inventory] " + stripColor(inventory.getTitle()) + " (" + inventory.getSize() + " slots)");
		return openView;
	}

	/** Fires InventoryCloseEvent for an open inventory and goes back to the player's own. */
	public void closeInventory() {
		if (openView != ownView) {
			InventoryView closed = openView;
			Bukkit.getPluginManager().callEvent(new InventoryCloseEvent(closed));
			openView = ownView;
			System.out.println("[" + name + " inventory] closed");
		}
	}

	/**
	 * Clicks a raw slot of the open view (the top inventory's slots first, then the player's own; a negative slot is
	 * outside the window) and fires InventoryClickEvent, which is returned. Items are not moved.
	 */
	public InventoryClickEvent clickSlot(int rawSlot, ClickType click) {
		int topSize = openView.getTopInventory().getSize();
		SlotType type = rawSlot < 0 ? SlotType.OUTSIDE : rawSlot >= topSize && rawSlot - topSize < 9 ? SlotType.QUICKBAR : SlotType.CONTAINER;
		InventoryClickEvent event = new InventoryClickEvent(openView, type, rawSlot, click);
		Bukkit.getPluginManager().callEvent(event);
		return event;
	}

	// Console and test actions.

	/** The player's hook while it is out, else null. */
	public StandInHook getHook() {
		return hook != null && !hook.isDead() ? hook : null;
	}

	/**
	 * "cast": a new hook lands in the water about 6 blocks in front of the player (at y 62) and PlayerFishEvent
	 * FISHING is fired; a cancelled cast takes the hook away again. "bite": PlayerFishEvent BITE with the hook out.
	 * "fail": PlayerFishEvent FAILED_ATTEMPT, then the hook is reeled in unless the event was cancelled.
	 */
	public void fish(String action) {
		if ("cast".equals(action)) {
			if (getHook() != null) {
				hook.remove();
			}
			Location at = getLocation();
			double yaw = Math.toRadians(at.getYaw());
			double x = at.getX() - Math.sin(yaw) * 6;
			double z = at.getZ() + Math.cos(yaw) * 6;
			hook = new StandInHook(new Location(getWorld(), x, StandInWorld.SEA_LEVEL, z));
			((StandInWorld) getWorld()).addEntity(hook);
			PlayerFishEvent event = new PlayerFishEvent(this, null, hook, PlayerFishEvent.State.FISHING);
			Bukkit.getPluginManager().callEvent(event);
			if (event.isCancelled()) {
				hook.remove();
			}
		} else if ("bite".equals(action) || "fail".equals(action)) {
			StandInHook out = getHook();
			if (out == null) {
				System.out.println("[" + name + "] has no hook in the water");
				return;
			}
			boolean bite = "bite".equals(action);
			PlayerFishEvent event = new PlayerFishEvent(this, null, out, bite ? PlayerFishEvent.State.BITE : PlayerFishEvent.State.FAILED_ATTEMPT);
			Bukkit.getPluginManager().callEvent(event);
			if (!bite && !event.isCancelled()) {
				out.remove();
			}
		} else {
			throw new IllegalArgumentException("fish: cast, bite or fail, not " + action);
		}
	}

	/** Attacks the nearest other living entity within 8 blocks for 1 damage (what came of it is printed). */
	public void hit() {
		LivingEntity target = null;
		double nearest = 8;
		for (LivingEntity entity : getWorld().getLivingEntities()) {
			double distance = entity.getLocation().distance(getLocation());
			if (entity != this && distance <= nearest) {
				target = entity;
				nearest = distance;
			}
		}
		if (target == null) {
			System.out.println("[" + name + "] has nothing to hit within 8 blocks");
		} else {
			target.damage(1, this);
		}
	}

	/** "left" or "right": fires PlayerInteractEvent LEFT_CLICK_AIR or RIGHT_CLICK_AIR with the held item. */
	public void click(String side) {
		Action action;
		if ("left".equals(side)) {
			action = Action.LEFT_CLICK_AIR;
		} else if ("right".equals(side)) {
			action = Action.RIGHT_CLICK_AIR;
		} else {
			throw new IllegalArgumentException("click: left or right, not " + side);
		}
		Bukkit.getPluginManager().callEvent(new PlayerInteractEvent(this, action, getItemInHand(), null, null));
	}
}
