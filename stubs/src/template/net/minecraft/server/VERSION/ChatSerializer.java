// Stand-in for the Minecraft server class net.minecraft.server.@VERSION@.ChatSerializer (host server, not rebuilt): the top-level JSON chat reader of the older versions.
package net.minecraft.server.@VERSION@;

public class ChatSerializer {
	public static IChatBaseComponent a(String json) {
		return IChatBaseComponent.ChatSerializer.a(json);
	}
}
