// Stand-in for the 1.12 server (no registry serves it): only what this plug-in looks up.
// Where a mob walks and at what speed.
package net.minecraft.server.v1_12_R1;

public class NavigationAbstract {
	public static final double DEFAULT_SPEED = 1.0;
	public double x, y, z, speed;

	public void a(double x, double y, double z) {
		a(x, y, z, DEFAULT_SPEED);
	}

	/**
	 * This only stores the target; the server plans a path here.
	 */
	public void a(double x, double y, double z, double speed) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.speed = speed;
	}
}
