package me.fenlavel.spigot;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.ComponentBuilder;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.entity.Player;

/**
 * Wraps a ComponentBuilder to build colored chat messages with hover and click
 * events and send them with the
 * {@link org.bukkit.command.CommandSender#spigot()}.{@link Player.Spigot#sendMessage(net.md_5.bungee.api.chat.BaseComponent[])} method.
 */
public class ChatBuilder {

    private ComponentBuilder cb;

    /**
     * Constructs a new ComponentBuilder starting with the given message
     *
     * @param message
     *            The starting message
     */
    public ChatBuilder(String message) {
        cb = new ComponentBuilder(color(message));
    }

    /**
     * Constructs a new ComponentBuilder with an empty message
     */
    public ChatBuilder() {
        cb = new ComponentBuilder("");
    }

    /**
     * Appends a new message to this builder, using the last appropriate formatting
     *
     * @param m
     *            The message to append
     */
    public void append(String m) {
        // reset() runs after each append, so the segment drops the bold, italic and similar flags
        // inherited from the previous segment, and only its own '&' codes apply.
        this.cb.append(color(m)).reset();
    }

    /**
     * Appends a new message to this builder, using the last appropriate formatting
     * and a hover event
     *
     * @param m
     *            the message to append
     * @param hover
     *            the hover arg
     */
    public void append(String m, String hover) {
        // The hover text goes through '&' translation and is then split into components, so color
        // codes inside it show in the tooltip.
        BaseComponent[] components = TextComponent.fromLegacyText(color(hover));
        this.cb.append(color(m)).reset().event(new HoverEvent(HoverEvent.Action.SHOW_TEXT, components));
    }

    /**
     * Appends a new message to this builder, using the last appropriate formatting
     * and a hover event
     *
     * @param m
     *            The message to append
     * @param hover
     *            The hover action
     * @param action
     *            the action of hover
     */
    public void appendHover(String m, String hover, HoverEvent.Action action) {
        BaseComponent[] components = TextComponent.fromLegacyText(color(hover));
        this.cb.append(color(m)).reset().event(new HoverEvent(action, components));
    }

    /**
     * Appends a new message to this builder, using the last appropriate formatting
     * and a click event
     *
     * @param m
     *            The message to append
     * @param click
     *            The click arg
     * @param action
     *            the action of click
     */
    public void appendClick(String m, String click, ClickEvent.Action action) {
        // The result of this call is discarded, and the click value passes to ClickEvent unchanged
        // with no '&' translation, so commands and URLs keep their literal '&'.
        TextComponent.fromLegacyText(click);
        this.cb.append(color(m)).reset().event(new ClickEvent(action, click));
    }

    /**
     * Action send this builder for player specified
     *
     * @param p
     *            Player target
     */
    public void send(Player p) {
        // create() builds a new component array from the current builder state, so messages
        // appended after a send appear in later sends.
        p.spigot().sendMessage(this.cb.create());
    }

    /**
     * Action send this builder for player specified
     *
     * @param pA
     *            Players target
     */
    public void send(Player[] pA) {
        for (Player p : pA) {
            // One array is created per player. An empty array sends nothing, and a null element
            // throws before later players get the message.
            p.spigot().sendMessage(this.cb.create());
        }
    }

    /**
     * method colored char
     *
     * @param m
     *            Message
     * @return String message colored
     */
    public String color(String m) {
        // Only codes written with '&' are translated. A null message is not checked here.
        return ChatColor.translateAlternateColorCodes('&', m);
    }
}
