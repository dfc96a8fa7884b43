/*
 * Builds server packet objects by reflection. Each builder resolves the server classes by name
 * through NMS and Utils, looks up a constructor with exact parameter types and instantiates it
 * with the given values. The objects are only returned, not sent. Any reflective failure prints a
 * stack trace and yields null, as does a null text or location. The WalkTo methods reach an
 * entity's server-side handle through the CraftLivingEntity class and call its navigation object
 * to move it toward a location.
 */
package me.fenlavel.packet;

import java.awt.Color;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import me.fenlavel.utils.Utils;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.entity.LivingEntity;

public class Packet {
	// PacketPlayOutTitle
	public static Object getPacketPacketTitle(String enumtitle, String text, int in, int delay, int out) {
		// A null text gives null before any reflection is done.
		if (text == null) {
			return null;
		}
		try {
			// The first nested class of PacketPlayOutTitle holds the title action as a public
			// static field named by enumtitle, read with get(null).
			Object field = new NMS("PacketPlayOutTitle").getClazz().getDeclaredClasses()[0].getField(enumtitle).get(null);
			// Backslashes and quotes in the text are escaped so the JSON string stays valid.
			Object component = new NMS("IChatBaseComponent").getMethodC("a", new Class[] { String.class }, 0).invoke(null,
					"{\"text\":\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"}");
			// The constructor takes that nested type, the chat component and three ints, filled
			// from in, delay and out in that order.
			return new NMS("PacketPlayOutTitle")
					.getConstructor(
							new NMS("PacketPlayOutTitle").getClazz().getDeclaredClasses()[0],
							new NMS("IChatBaseComponent").getClazz(),
							int.class, int.class, int.class).newInstance(field, component, in, delay, out);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	// Net.Minecraft.Server Particle
	public static Object getPacketPacketParticle(String enumparticle, boolean b, Color color, Location loc, float speed,
			int count) {
		if (loc == null) {
			return null;
		}
		// Each colour channel (0 to 255) is scaled to 0..1 and sent in the offset slots; for
		// example Color(255, 128, 0) gives offsets 1.0, about 0.502 and 0.0.
		float particleOffsetX = color.getRed() / 255f;
		float particleOffsetY = color.getGreen() / 255f;
		float particleOffsetZ = color.getBlue() / 255f;
		if (particleOffsetX < 0) {
			particleOffsetX = 0;
		}
		if (particleOffsetY < 0) {
			particleOffsetY = 0;
		}
		if (particleOffsetZ < 0) {
			particleOffsetZ = 0;
		}
		// The packet constructor takes floats, so the double coordinates are narrowed.
		float x = (float) loc.getX();
		float y = (float) loc.getY();
		float z = (float) loc.getZ();
		try {
			// This overload reads the particle constant with getField, which needs a public field,
			// whereas the other overloads use NMS.getEnum, which reads a declared field through
			// setAccessible.
			Object field = new NMS("EnumParticle").getClazz().getField(enumparticle).get(null);
			Constructor constructor = new NMS("PacketPlayOutWorldParticles")
					.getConstructor(
							new NMS("EnumParticle").getClazz(), boolean.class, float.class,
							float.class, float.class, float.class,
							float.class, float.class, float.class,
							int.class, int[].class);
			// The trailing int[] argument is passed as null.
			return constructor.newInstance(field, b, x, y, z, particleOffsetX, particleOffsetY, particleOffsetZ, speed,
					count, null);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}

	// Net.Minecraft.Server Particle
	public static Object getPacketPacketParticle(String enumparticle, boolean b, float XSet, float YSet, float ZSet,
			Location loc, float speed,
			int count) {
		if (loc == null) {
			return null;
		}

		float x = (float) loc.getX();
		float y = (float) loc.getY();
		float z = (float) loc.getZ();
		try {
			Object field = new NMS("EnumParticle").getEnum(enumparticle);
			Constructor constructor = new NMS("PacketPlayOutWorldParticles").getConstructor(
					Utils.getNMSClass("EnumParticle"),
					boolean.class,
					float.class, float.class, float.class,
					float.class, float.class, float.class,
					float.class, int.class, int[].class);
			// XSet, YSet and ZSet go straight into the offset slots, unlike the colour overload,
			// which derives them.
			return constructor.newInstance(field, b, x, y, z, XSet, YSet, ZSet, speed, count, null);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}

	// Net.Minecraft.Server Particle
	public static Object getPacketPacketParticle(String enumparticle, boolean b, float XSet, float YSet, float ZSet,
			Location loc, float speed,
			int count, int[] data) {
		if (loc == null) {
			return null;
		}
		float x = (float) loc.getX();
		float y = (float) loc.getY();
		float z = (float) loc.getZ();
		try {
			Object field = new NMS("EnumParticle").getEnum(enumparticle);
			// Same as the overload above, but the caller's data array fills the last int[]
			// parameter instead of null.
			return new NMS("PacketPlayOutWorldParticles")
					.getConstructor(
							Utils.getNMSClass("EnumParticle"), boolean.class, float.class,
							float.class, float.class, float.class,
							float.class, float.class, float.class,
							int.class, int[].class)
					.newInstance(field, b, x, y, z, XSet, YSet, ZSet, speed, count, data);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}
	
	//get PlayOut Package Destroy Entity ID (Net.Minecraft.Server)
	public static Object getPacketPacketDestroy(int entityID) {
		try {
			// The int[] is wrapped in an Object[] so newInstance receives it as the single
			// constructor argument.
			return new NMS("PacketPlayOutEntityDestroy")
					.getConstructor(int[].class)
					.newInstance(new Object[] { new int[] { entityID } });
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}

	// Net.Minecraft.Server PacketPlayOutBlockBreakAnimation
	public static Object getPacketBlockAnimation(int id, Block block, int stage) {
		// Any stage outside 0..9 is replaced with 9; for example 12 or -1 becomes 9.
		if(stage < 0 || stage > 9){
			stage = 9;
		}
		try {
			// The block's integer coordinates are wrapped in a BlockPosition, the type the packet
			// constructor expects.
			Object position = new NMS("BlockPosition")
					.getConstructor(int.class,int.class,int.class)
					.newInstance(block.getLocation().getBlockX(),block.getLocation().getBlockY(),block.getLocation().getBlockZ());
			return new NMS("PacketPlayOutBlockBreakAnimation")
					.getConstructor(int.class,Utils.getNMSClass("BlockPosition"),int.class)
					.newInstance(id, position, stage);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Same navigation path as the public WalkTo, but calls the four-double a method with speed as
	 * the last argument.
	 */
	private void WalkTo(LivingEntity le, Location target,double speed) {
		try{
			// cast throws ClassCastException when le is not a CraftLivingEntity, and it is caught
			// below like any other failure.
			Class<?> clazz = Utils.getOBCClass("entity.CraftLivingEntity");
			Object craftEntityLiving = NMS.cast(clazz,le);
			// Get the EntityInsentient from Entity
			Object handle = Utils.getMethod("getHandle", clazz, craftEntityLiving);
			// getMethod also finds the inherited public methods, as in the public overload.
			Method getNavigation = handle.getClass().getMethod("getNavigation");
			getNavigation.setAccessible(true);
			Object navigation = getNavigation.invoke(handle);
			navigation.getClass().getMethod("a", new Class<?>[]{
					double.class, double.class, double.class, double.class}).invoke(navigation,
							target.getX(), target.getY(), target.getZ(), speed);
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}
	
	/**
	 * Calls the navigation's three-double a method with the target's coordinates, and any
	 * reflective failure is only printed.
	 */
	public static void WalkTo(LivingEntity le, Location target) {
		try{
			Class<?> clazz = Utils.getOBCClass("entity.CraftLivingEntity");
			Object craftEntityLiving = NMS.cast(clazz,le);
			// Get the EntityInsentient from Entity
			Object handle = Utils.getMethod("getHandle", clazz, craftEntityLiving);
			Object navigation = handle.getClass().getMethod("getNavigation").invoke(handle);
			navigation.getClass().getMethod("a",new Class<?>[]{
					double.class, double.class, double.class}).invoke(navigation, target.getX(), target.getY(), target.getZ());
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}
}
