// Stand-in for the 1.12 server (no registry serves it): only what this plug-in looks up.
package net.minecraft.server.v1_12_R1;

public class PacketPlayOutEntityDestroy {
	public final int[] ids;

	public PacketPlayOutEntityDestroy(int... ids) {
		this.ids = ids;
	}
}
