// Stand-in for the 1.12 server (no registry serves it): only what this plug-in looks up.
package net.minecraft.server.v1_12_R1;

public class PacketPlayOutBlockBreakAnimation {
	public final int id;
	public final BlockPosition position;
	public final int stage;

	public PacketPlayOutBlockBreakAnimation(int id, BlockPosition position, int stage) {
		this.id = id;
		this.position = position;
		this.stage = stage;
	}
}
