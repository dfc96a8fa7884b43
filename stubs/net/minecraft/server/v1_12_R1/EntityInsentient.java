// Stand-in for the 1.12 server (no registry serves it): only what this plug-in looks up.
// The server's mob.
package net.minecraft.server.v1_12_R1;

public class EntityInsentient {
	private final NavigationAbstract navigation = new NavigationAbstract();

	public NavigationAbstract getNavigation() {
		return navigation;
	}
}
