// Stand-in for the Minecraft server class net.minecraft.server.@VERSION@.IChatBaseComponent (host server, not rebuilt): chat text, read from JSON by the nested ChatSerializer.
package net.minecraft.server.@VERSION@;

import standin.StandInChat;

public interface IChatBaseComponent {
	String toPlainText();

	class ChatSerializer {
		public static IChatBaseComponent a(String json) {
			final String text = StandInChat.toPlainText(json);
			return () -> text;
		}
	}
}
