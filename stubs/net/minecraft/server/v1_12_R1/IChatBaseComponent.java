// Stand-in for the 1.12 server (no registry serves it): only what this plug-in looks up.
package net.minecraft.server.v1_12_R1;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.chat.ComponentSerializer;

public class IChatBaseComponent {
	public final BaseComponent[] components;

	public IChatBaseComponent(BaseComponent[] components) {
		this.components = components;
	}

	public static class ChatSerializer {
		/** Parses chat JSON; invalid JSON throws. */
		public static IChatBaseComponent a(String json) {
			return new IChatBaseComponent(ComponentSerializer.parse(json));
		}
	}
}
