// Stand-in for the 1.12 server (no registry serves it): only what this plug-in looks up.
package net.minecraft.server.v1_12_R1;

public class BlockPosition {
	public final int x, y, z;

	public BlockPosition(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}
}
