/*
 * Vector math on Bukkit locations. Offset vectors come from a location at the origin with shifted
 * yaw and pitch, so getDirection yields a unit vector that is then scaled; the left, right, up and
 * down helpers are fixed shifts of this. getVectorTo subtracts coordinates, and the horizontal
 * variant first zeroes both y values.
 */
package com.torvovan.dreamfish.util;

import org.bukkit.Location;
import org.bukkit.util.Vector;

public class VectorUtil {
	
	public static final Vector getOffsetVector(Location loc, float addYaw, float addPitch){
		return getOffsetVector(loc, addYaw, addPitch, 1.0);
	}
	
	public static final Vector getOffsetVector(Location loc, float addYaw, float addPitch, double multiple){
		// Only yaw and pitch affect getDirection; the world and the origin position do not.
		Location vectorLoc = new Location(loc.getWorld(), 0, 0, 0, loc.getYaw() + addYaw, loc.getPitch() + addPitch);
		return vectorLoc.getDirection().multiply(multiple);
	}

    public static final Vector getVectorTo(Location base, Location target){
        return getVectorTo(base, target, true);
    }

    public static final Vector getVectorTo(Location base, Location target, boolean normalize){
        Vector relative = new Location(
                base.getWorld(),
                target.getX()-base.getX(),
                target.getY()-base.getY(),
                target.getZ()-base.getZ()
        ).toVector();
        // When base and target coincide, the difference has length zero and normalize divides by
        // it, giving NaN components.
        if(normalize) return relative.normalize();
        else return relative;
    }
	
	public static final Vector getHorizontalVectorTo(Location base, Location target){
		return getHorizontalVectorTo(base, target, true);
	}
    public static final Vector getHorizontalVectorTo(Location base, Location target, boolean normalize){
        base = new Location(base.getWorld(), base.getX(), 0, base.getZ());
        target = new Location(target.getWorld(), target.getX(), 0, target.getZ());
        return getVectorTo(base, target, normalize);
    }
	
	public static final Vector getLeftVector(Location loc){
		// Yaw minus 90 degrees (yaw grows clockwise in Bukkit), pitch unchanged; a pitch of 90
		// means facing straight down in Bukkit, so up is minus 90.
		return getOffsetVector(loc, -90.0F, 0.0F);
	}
	
	public static final Vector getRightVector(Location loc){
		return getOffsetVector(loc, 90.0F, 0.0F);
	}
	
	public static final Vector getUpVector(Location loc){
		return getOffsetVector(loc, 0.0F, -90.0F);
	}
	
	public static final Vector getDownVector(Location loc){
		return getOffsetVector(loc, 0.0F, 90.0F);
	}
    
    /**
     * Linear at 0.2 per unit inside [-1, 1]; beyond that each extra unit adds 0.09, so the curve
     * meets at ±1 with ±0.2. Examples: 0.5 gives 0.1, 3 gives 0.38, -2 gives -0.29.
     */
    public static final double getScaledSpeed(double speed){
        if (speed > 1.0 || speed < -1.0){
            if (speed > 1){
                return 0.2 + (speed - 1) * 0.09;
            } else {
                return -0.2 + (speed + 1) * 0.09;
            }
        } else {
            return speed * 0.2;
        }
    }
}
