/*
 * Builds a three-part chat message and checks the JSON each player received: colour codes turned
 * to §, hover text on the second part, and a run-command click on the third.
 */
package me.fenlavel.spigot;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.chat.ComponentSerializer;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class ChatBuilderTest {

	@Test
	void colouredTextWithHoverAndClickReachesEachPlayer() {
		ChatBuilder chat = new ChatBuilder("&aHello ");
		chat.append("&bthere", "&7a hint");
		chat.appendClick("&e[go]", "/say a&b", ClickEvent.Action.RUN_COMMAND);
		Player one = new Player("One"), two = new Player("Two");
		chat.send(one);
		chat.send(new Player[] { one, two });
		assertEquals(2, one.chat.size());
		// Sending to an array gives each player the same JSON as the single send.
		assertEquals(one.chat.subList(1, 2), two.chat);

		List<BaseComponent> parts = ComponentSerializer.parse(two.chat.get(0))[0].getExtra();
		assertEquals("§aHello ", parts.get(0).toPlainText());
		assertEquals("§bthere", parts.get(1).toPlainText());
		HoverEvent hover = parts.get(1).getHoverEvent();
		assertEquals(HoverEvent.Action.SHOW_TEXT, hover.getAction());
		assertEquals(ChatColor.GRAY, hover.getValue()[0].getColor());
		assertEquals("a hint", hover.getValue()[0].toPlainText());
		assertEquals("§e[go]", parts.get(2).toPlainText());
		// The &b inside the command is kept as typed; only the shown text is translated.
		assertEquals(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/say a&b"), parts.get(2).getClickEvent());
	}
}
