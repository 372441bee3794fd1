/*
 * Tracks marked blocks in the shared MarkedBlockData.markedLocations collection and gathers blocks
 * in boxes and spheres. Each mark, unmark and check first reduces its input to the block's own
 * location.
 */
package com.torvovan.dreamfish.util;

import com.torvovan.dreamfish.data.MarkedBlockData;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Block;

public class BlockUtil {
	public static final boolean isMarked(Location loc){
		Block block = loc.getBlock();
		return isMarked(block);
	}
	
	/**
	 * Block.getLocation has whole-number coordinates and zero yaw and pitch, so any point inside a
	 * block maps to the same entry.
	 */
	public static final boolean isMarked(Block block){
		Location blockLoc = block.getLocation();
		return MarkedBlockData.markedLocations.contains(blockLoc);
	}
	
	public static final void unmark(Location loc){
		Block block = loc.getBlock();
		unmark(block);
	}
	
	public static final void unmark(Block block){
		Location blockLoc = block.getLocation();
		if (MarkedBlockData.markedLocations.contains(blockLoc))
			MarkedBlockData.markedLocations.remove(blockLoc);
	}
	
	public static final void mark(Location loc){
		Block block = loc.getBlock();
		mark(block);
	}
	
	public static final void mark(Block block){
		Location blockLoc = block.getLocation();
		MarkedBlockData.markedLocations.add(blockLoc);
	}
	
	/**
	 * Blocks come from the world argument, not from the corners' worlds. Example: x between 2.5
	 * and 4.2 gives x = 2, 3, 4; with y and z each spanning one block, the list holds three
	 * blocks.
	 */
	public static final List<Block> getBlocksBetween(World world, Location loc1, Location loc2){
		List<Block> blocks = new ArrayList<Block>();

		double limitX = Math.max(loc1.getX(), loc2.getX());
		double limitY = Math.max(loc1.getY(), loc2.getY());
		double limitZ = Math.max(loc1.getZ(), loc2.getZ());

		// Steps one unit from the block of the lower corner; an inclusive upper bound includes the
		// blocks of both corners.
		for (double x = Math.floor(Math.min(loc1.getX(), loc2.getX())); x <= limitX; x++){
			for (double y = Math.floor(Math.min(loc1.getY(), loc2.getY())); y <= limitY; y++){
				for (double z = Math.floor(Math.min(loc1.getZ(), loc2.getZ())); z <= limitZ; z++){
					Location loc = new Location(world, x, y, z);
					blocks.add(loc.getBlock());
				}
			}
		}

		return blocks;
	}

	/**
	 * Example with radius 1.5: offsets run from -2 to 2; (1, 1, 0) lies 1.41 away and is kept, (1,
	 * 1, 1) lies 1.73 away and is dropped. Offsets are added to loc's exact coordinates, so
	 * distances are measured from that point; radius 0 keeps only loc's own block.
	 */
	public static final List<Block> getBlocksInRadius(Location loc, double radius){
		List<Block> blocks = new ArrayList<Block>();

		int mathRadius = (int) Math.ceil(radius);
		
		for (int x = -mathRadius; x <= mathRadius; x++){
			for (int y = -mathRadius; y <= mathRadius; y++){
				for (int z = -mathRadius; z <= mathRadius; z++){
					Location loopLoc = new Location(loc.getWorld(), loc.getX() + x, loc.getY() + y, loc.getZ() + z);
					
					if (loopLoc.distance(loc) <= radius)
						blocks.add(loopLoc.getBlock());
				}
			}
		}

		return blocks;
	}

}
