// Stand-in for the Bukkit API of a 1.12 server (no registry serves it): only what this plug-in calls.
// The 128 x 128 pixels of a map.
package org.bukkit.map;

public class MapCanvas {
	private final byte[] pixels = new byte[128 * 128];

	public byte getPixel(int x, int y) {
		return pixels[y * 128 + x];
	}

	public void setPixel(int x, int y, byte color) {
		pixels[y * 128 + x] = color;
	}
}
