package me.fenlavel.utils;

import org.bukkit.Location;
import org.bukkit.map.MapCanvas;
import org.bukkit.map.MapView;

public class MapUtils {

	/**
	 * Returns the blocks per map pixel for each scale, so one map edge of 128 pixels spans 128
	 * blocks at CLOSEST and 2048 at FARTHEST. Any other value gives 0, which makes the integer
	 * division in calculatedPos throw ArithmeticException.
	 */
	public static int sizeMapScale(MapView.Scale scale){
		if(scale.equals(MapView.Scale.CLOSEST)) return 1;
		if(scale.equals(MapView.Scale.CLOSE)) return 2;
		if(scale.equals(MapView.Scale.NORMAL)) return 4;
		if(scale.equals(MapView.Scale.FAR)) return 8;
		if(scale.equals(MapView.Scale.FARTHEST)) return 16;
		return 0;
	}
	
    /**
     * A zero coordinate is changed to 1 before it is stored, so (0, 5) becomes center (1, 5) and
     * (0, 0) becomes (1, 1). Neither center axis is ever set to 0 here.
     */
    public static void setCenter(MapView mw, int x, int z){
    	if(x!=0){
    		if(z!=0){
    			mw.setCenterX(x);
    			mw.setCenterZ(z);    			
    		}else{
   			mw.setCenterX(x);
    			mw.setCenterZ(z+1);
    		}    		
    	}else{
		mw.setCenterX(x+1);
    		if(z!=0){
    			mw.setCenterZ(z);
    		}else{
    			mw.setCenterZ(z+1);    			
    		}
    	}
    }

    public static int DivideDirectionCursor(Location loc) {
	// Java's % keeps the sign of the yaw, so yaw 10 gives -80. The next step adds 360, which
	// brings this to 280.
	double rotation = (loc.getYaw() - 90) % 360;
	if (rotation < 0) {
	   rotation += 360.0;
	}
	// A rotation from 0 to 360 maps to 4 to 20, one step per 22.5 degrees. For example,
	// 280/22.5 ≈ 12.44 rounds to 12, then 12+4 gives 16. Callers wrap the result with setHuong.
	return (int) Math.round(rotation/22.5)+4;
    }

    /**
     * Wraps a value that is at most one turn out of range back into 0 to 15, so 16 becomes 0 and
     * -1 becomes 15. Values beyond -16 or 31 stay out of range.
     */
    public static int setHuong(int round) {
	if(round < 0) round+=16;
	if(round > 15) round-=16;
	return round;
    }

    public static void clearCanvas(MapCanvas mapCanvas) {
	for (int i = 0; i < 128; ++i) {
	    for (int j = 0; j < 128; ++j) {
		mapCanvas.setPixel(i, j, (byte) 0);
	    }
	}
    }

    /*
     * @param Location p1,p2 location player
     * @param MapView.scale scale of map
     * return true if player 1 in range player 2
     */
    public static boolean isInRange(Location p1,Location p2,MapView.Scale scale){
	// The range is the full map width in blocks at this scale, 128 times the scale factor, and it
	// is measured as a 3D distance. Locations in different worlds make distance() throw.
	int scale_size = sizeMapScale(scale)*128;
	if(p1.distance(p2) <= scale_size){
	    return true; // if return true, my reader player exist on range player 2 on map 
	}
	return false;
    }

    public static class MapPostion {
	/*
	 * 
	 * @param x,z map position
	 */
	public int x,z;

	public MapPostion(int x, int z) {
	    this.x = x;
	    this.z = z;
	}
	
	/**
	 * @param el Location
	 * @param l Location
	 * @param scale MapView.Scale
	 * @return MapPostion is caculate map position
	 */
	public static MapPostion calculatedPos(Location el, Location l, MapView.Scale scale) {		
	    int scale_size = sizeMapScale(scale);
	    // The int division truncates toward zero before Math.round, so round has no effect. The
	    // multiplier 2 turns map pixel offsets into map cursor units (-128 to 127). For
	    // example, an offset of 10 blocks at NORMAL gives 10/4=2, then 2*2=4.
	    int xe1 = Math.round((el.getBlockX() - l.getBlockX()) / scale_size) * 2;
	    int ye1 = Math.round((el.getBlockZ() - l.getBlockZ()) / scale_size) * 2;
	    // The offset is clamped to ±63, which keeps the cursor on the visible map.
	    if (xe1 < -63) {
		    xe1 = -63;
		}
		if (xe1 > 63) {
		    xe1 = 63;
		}
		if (ye1 < -63) {
		    ye1 = -63;
		}
		if (ye1 > 63) {
		    ye1 = 63;
		}
	    return new MapPostion(xe1, ye1);
	}

	/**
	 * @param el Location
	 * @param l Location
	 * @param scale MapView.Scale
	 * @param min min map position
	 * @param max max map position
	 * @return MapPostion is caculate map position
	 */
	public static MapPostion calculatedPos(Location el, Location l,MapView.Scale scale, int min, int max) {
	    int scale_size = sizeMapScale(scale);
	    int xe1 = Math.round((el.getBlockX() - l.getBlockX()) / scale_size) * 2;
	    int ye1 = Math.round((el.getBlockZ() - l.getBlockZ()) / scale_size) * 2;
	    // The caller chooses the bounds. If min is greater than max, the result ends up at max.
	    if (xe1 < min) {
		    xe1 = min;
		}
		if (xe1 > max) {
		    xe1 = max;
		}
		if (ye1 < min) {
		    ye1 = min;
		}
		if (ye1 > max) {
		    ye1 = max;
		}
	    return new MapPostion(xe1, ye1);
	}

	/**
	 * @param l Location
	 * @param x center x map
	 * @param z center z map
	 * @param scale MapView.Scale
	 * @return MapPostion is caculate map position
	 */
	public static MapPostion calculatedPos(Location l, int x, int z, MapView.Scale scale) {
	    int scale_size = sizeMapScale(scale);
	    // This is the same conversion as above, but the offset is measured from the given center
	    // coordinates instead of a second location.
	    int xe1 = Math.round((l.getBlockX() - x) / scale_size) * 2;
	    int ye1 = Math.round((l.getBlockZ() - z) / scale_size) * 2;
	    if (xe1 < -63) {
		    xe1 = -63;
		}
		if (xe1 > 63) {
		    xe1 = 63;
		}
		if (ye1 < -63) {
		    ye1 = -63;
		}
		if (ye1 > 63) {
		    ye1 = 63;
		}
	    return new MapPostion(xe1, ye1);
	}

	/**
	 * @param l Location
	 * @param x center x map
	 * @param z center z map
	 * @param scale MapView.Scale
	 * @param min min map position
	 * @param max max map position
	 * @return MapPostion is caculate map position
	 */
	public static MapPostion calculatedPos(Location l, int x, int z, MapView.Scale scale, int min, int max) {
	    int scale_size = sizeMapScale(scale);
	    int xe1 = Math.round((l.getBlockX() - x) / scale_size) * 2;
	    int ye1 = Math.round((l.getBlockZ() - z) / scale_size) * 2;
	    if (xe1 < min) {
		    xe1 = min;
		}
		if (xe1 > max) {
		    xe1 = max;
		}
		if (ye1 < min) {
		    ye1 = min;
		}
		if (ye1 > max) {
		    ye1 = max;
		}
	    return new MapPostion(xe1, ye1);
	}
	
	/*
	 * @param no args
	 * return int x already locate map
	 */
	public int getX() {
	    return this.x;
	}
	
	/*
	 * @param no args
	 * return int z already locate map
	 */
	public int getZ() {
	    return this.z;
	}
    }
    
}
