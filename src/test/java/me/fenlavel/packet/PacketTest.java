/*
 * Checks the objects Packet builds for the stubbed 1.12 server by casting them to the stub packet
 * classes and reading their public fields. It covers the title, particle, entity-destroy and
 * block-break packets, plus WalkTo's effect on a mob's navigation. A fresh CraftServer is set
 * before each test.
 */
package me.fenlavel.packet;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.awt.Color;

import net.minecraft.server.v1_12_R1.EntityInsentient;
import net.minecraft.server.v1_12_R1.EnumParticle;
import net.minecraft.server.v1_12_R1.NavigationAbstract;
import net.minecraft.server.v1_12_R1.PacketPlayOutBlockBreakAnimation;
import net.minecraft.server.v1_12_R1.PacketPlayOutEntityDestroy;
import net.minecraft.server.v1_12_R1.PacketPlayOutTitle;
import net.minecraft.server.v1_12_R1.PacketPlayOutWorldParticles;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftLivingEntity;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PacketTest {
	final Location loc = new Location(null, 1.7, 64, -2.3, 0);

	@BeforeEach
	void start() {
		Bukkit.setServer(new CraftServer());
	}

	@Test
	void titlePacket() {
		PacketPlayOutTitle title = (PacketPlayOutTitle) Packet.getPacketPacketTitle("SUBTITLE", "Welcome", 10, 70, 20);
		assertEquals(PacketPlayOutTitle.EnumTitleAction.SUBTITLE, title.action);
		assertEquals("Welcome", title.text.components[0].toPlainText());
		assertArrayEquals(new int[] { 10, 70, 20 }, new int[] { title.fadeIn, title.stay, title.fadeOut });
		// A null text gives null instead of a packet.
		assertNull(Packet.getPacketPacketTitle("TITLE", null, 10, 70, 20));
	}

	@Test
	void particlePackets() {
		// With true, the Color goes into the offsets scaled to 0..1: 255 becomes 1, 0 stays 0, and
		// 128 becomes 128/255, about 0.502; 0.5f is the speed.
		PacketPlayOutWorldParticles colour = (PacketPlayOutWorldParticles) Packet.getPacketPacketParticle("REDSTONE", true,
				new Color(255, 0, 128), loc, 0.5f, 0);
		assertEquals(EnumParticle.REDSTONE, colour.particle);
		assertArrayEquals(new float[] { 1.7f, 64f, -2.3f, 1f, 0f, 128 / 255f, 0.5f },
				new float[] { colour.x, colour.y, colour.z, colour.offsetX, colour.offsetY, colour.offsetZ, colour.speed });
		// With false, the three floats are the offsets as given, 7 is the count, and no extra data
		// leaves a null data array.
		PacketPlayOutWorldParticles raw = (PacketPlayOutWorldParticles) Packet.getPacketPacketParticle("FLAME", false,
				2f, 3f, 4f, loc, 0.1f, 7);
		assertArrayEquals(new float[] { 2f, 3f, 4f }, new float[] { raw.offsetX, raw.offsetY, raw.offsetZ });
		assertEquals(7, raw.count);
		assertNull(raw.data);
		// Trailing ints become the particle data, here 35.
		PacketPlayOutWorldParticles data = (PacketPlayOutWorldParticles) Packet.getPacketPacketParticle("BLOCK_CRACK",
				false, 2f, 3f, 4f, loc, 0.1f, 7, new int[] { 35 });
		assertEquals(EnumParticle.BLOCK_CRACK, data.particle);
		assertArrayEquals(new int[] { 35 }, data.data);
	}

	@Test
	void destroyAndBlockBreakPackets() {
		assertArrayEquals(new int[] { 42 }, ((PacketPlayOutEntityDestroy) Packet.getPacketPacketDestroy(42)).ids);
		// The stub Block has a single method, so a lambda giving loc serves as a block.
		Block block = () -> loc;
		PacketPlayOutBlockBreakAnimation crack = (PacketPlayOutBlockBreakAnimation) Packet.getPacketBlockAnimation(7, block, 3);
		// Coordinates are floored, not truncated: 1.7 gives 1, 64 gives 64, and -2.3 gives -3.
		assertArrayEquals(new int[] { 7, 1, 64, -3, 3 },
				new int[] { crack.id, crack.position.x, crack.position.y, crack.position.z, crack.stage });
		// Stages outside 0..9, 10 here and -1 below, both come out as 9.
		assertEquals(9, ((PacketPlayOutBlockBreakAnimation) Packet.getPacketBlockAnimation(7, block, 10)).stage);
		assertEquals(9, ((PacketPlayOutBlockBreakAnimation) Packet.getPacketBlockAnimation(7, block, -1)).stage);
	}

	@Test
	void walkToGivesTheNavigationItsTarget() {
		EntityInsentient mob = new EntityInsentient();
		// WalkTo reaches the server mob through CraftLivingEntity's handle; the navigation gets
		// the target and the default speed 1.0.
		Packet.WalkTo(new CraftLivingEntity(mob), new Location(null, 10, 64, -5, 0));
		NavigationAbstract navigation = mob.getNavigation();
		assertArrayEquals(new double[] { 10, 64, -5, NavigationAbstract.DEFAULT_SPEED },
				new double[] { navigation.x, navigation.y, navigation.z, navigation.speed });
	}
}
