/*
 * Checks MapUtils' arithmetic on stubbed Bukkit types: blocks per pixel for each Scale, map
 * centres, 16-step cursor directions, canvas clearing, range tests, and marker positions clamped
 * to the map.
 */
package me.fenlavel.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import me.fenlavel.utils.MapUtils.MapPostion;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.map.MapCanvas;
import org.bukkit.map.MapView;
import org.bukkit.map.MapView.Scale;
import org.junit.jupiter.api.Test;

class MapUtilsTest {
	/**
	 * One shared world serves every location so distance works; the new World in the range test is
	 * another world.
	 */
	final World world = new World() {
	};

	private Location at(double x, double z, float yaw) {
		return new Location(world, x, 64, z, yaw);
	}

	private static void assertPos(int x, int z, MapPostion pos) {
		assertEquals(x, pos.getX());
		assertEquals(z, pos.getZ());
	}

	@Test
	void scaleAndCenter() {
		int[] sizes = { 1, 2, 4, 8, 16 };
		for (Scale scale : Scale.values()) {
			// The i-th Scale value is expected to give 2 to the power i blocks per pixel.
			assertEquals(sizes[scale.ordinal()], MapUtils.sizeMapScale(scale));
		}
		MapView view = new MapView();
		// A zero centre coordinate is expected to become 1, while others, negatives included, stay
		// as given.
		MapUtils.setCenter(view, 0, 5);
		assertEquals(1, view.getCenterX());
		assertEquals(5, view.getCenterZ());
		MapUtils.setCenter(view, -7, 0);
		assertEquals(-7, view.getCenterX());
		assertEquals(1, view.getCenterZ());
	}

	@Test
	void cursorDirectionWraps() {
		// The expected values fit sixteen steps of 22.5 degrees: 90 gives 4, 0 gives 0, 337.5
		// gives 15, and -1 wraps to 15.
		assertEquals(4, MapUtils.setHuong(MapUtils.DivideDirectionCursor(at(0, 0, 90))));
		assertEquals(0, MapUtils.setHuong(MapUtils.DivideDirectionCursor(at(0, 0, 0))));
		assertEquals(15, MapUtils.setHuong(MapUtils.DivideDirectionCursor(at(0, 0, 337.5f))));
		assertEquals(15, MapUtils.setHuong(-1));
	}

	@Test
	void clearCanvasClearsEveryPixel() {
		MapCanvas canvas = new MapCanvas();
		canvas.setPixel(0, 0, (byte) 5);
		canvas.setPixel(127, 127, (byte) 9);
		MapUtils.clearCanvas(canvas);
		for (int x = 0; x < 128; x++) {
			for (int y = 0; y < 128; y++) {
				assertEquals(0, canvas.getPixel(x, y));
			}
		}
	}

	@Test
	void rangeEndsAtTheMapWidth() {
		// At NORMAL the range ends at 512 blocks inclusive; 513 is out.
		assertTrue(MapUtils.isInRange(at(0, 0, 0), at(512, 0, 0), Scale.NORMAL));
		assertFalse(MapUtils.isInRange(at(0, 0, 0), at(513, 0, 0), Scale.NORMAL));
		assertThrows(IllegalArgumentException.class,
				() -> MapUtils.isInRange(at(0, 0, 0), new Location(new World() {
				}, 0, 64, 0, 0), Scale.NORMAL));
	}

	@Test
	void positionsScaleAndClamp() {
		Location centre = at(0, 0, 0);
		// At NORMAL a 10-block offset gives 4 and a 1000-block one stops at 63; the last two
		// arguments are bounds, so 30 gives 10 under (-10, 10) and 1000 gives 5 under (0, 5).
		assertPos(4, -4, MapPostion.calculatedPos(at(10, -10, 0), centre, Scale.NORMAL));
		assertPos(63, -63, MapPostion.calculatedPos(at(1000, -1000, 0), centre, Scale.NORMAL));
		assertPos(10, -4, MapPostion.calculatedPos(at(30, -10, 0), centre, Scale.NORMAL, -10, 10));
		assertPos(4, 63, MapPostion.calculatedPos(at(110, 1000, 0), 100, 0, Scale.NORMAL));
		assertPos(5, 4, MapPostion.calculatedPos(at(1000, 9, 0), 0, 0, Scale.NORMAL, 0, 5));
	}
}
