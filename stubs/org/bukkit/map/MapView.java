// Stand-in for the Bukkit API of a 1.12 server (no registry serves it): only what this plug-in calls.
package org.bukkit.map;

public class MapView {
	public enum Scale {
		CLOSEST, CLOSE, NORMAL, FAR, FARTHEST
	}

	private int centerX, centerZ;

	public int getCenterX() {
		return centerX;
	}

	public void setCenterX(int x) {
		centerX = x;
	}

	public int getCenterZ() {
		return centerZ;
	}

	public void setCenterZ(int z) {
		centerZ = z;
	}
}
