/*
 * Stores a width × height × depth grid of item stacks, indexed [x][y][z], and tests whether two
 * grids hold the same ids and amounts. A grid is filled either from flat id and data arrays
 * through setup or by sampling world blocks around an origin through setupFromWorld. isMatch then
 * compares it against another grid cell by cell.
 */
package me.malachi1616.ChestBuilder;

import org.bukkit.block.Block;
import org.bukkit.inventory.ItemStack;

public class BlockMatrix {

	public int width;
	public int height;
	public int depth;

	ItemStack[][][] stack;
	byte[][][] dataValues;

	public BlockMatrix (int newWidth, int newHeight, int newDepth){
		createDimensions(newWidth, newHeight, newDepth);      
	}

	@SuppressWarnings("deprecation")
	private void createDimensions(int newWidth, int newHeight, int newDepth){
		width = newWidth;
		height = newHeight;
		depth = newDepth;

		stack = new ItemStack[newWidth][newHeight][newDepth];
		dataValues = new byte[newWidth][newHeight][newDepth];
	}

	@SuppressWarnings("deprecation")
	public void setupFromWorld(Block origin, int offsetX, int offsetY, int offsetZ, byte facing){
		for (int y = 0; y < height; y++) {
			for (int z = 0; z < depth; z++) {
				for (int x = 0; x < width; x++) {  
					int directionX = x;
					int directionZ = z;

					switch(facing){
					case MatrixBuilder.NORTH: directionX *= -1; directionZ *=-1; break;
					case MatrixBuilder.WEST: directionX = z*-1; directionZ = x; break;
					case MatrixBuilder.EAST: directionX = z; directionZ = x*-1; break;
					}
					stack[x][y][z] = new ItemStack(origin.getLocation().add(offsetX, offsetY, offsetZ).add(directionX, y, directionZ).getBlock().getTypeId(), 1);	
				}
			}
		}
	}

	/**
	 * Both arrays are read with x fastest, then z, then y, so index = x + width*(z + depth*y).
	 * With width 5 and depth 1, index 5 lands at x=0, y=1, z=0. Each array needs at least
	 * width*height*depth entries.
	 */
	public void setup(int[] buildArray, byte[] dataArray){
		int index = 0;
		for (int y = 0; y < height; y++) {
			for (int z = 0; z < depth; z++) {
				for (int x = 0; x < width; x++) {
					this.stack[x][y][z] = new ItemStack(buildArray[index], 1);
					dataValues[x][y][z] = dataArray[index];
					index++;
				}
			}
		}
	}


	/**
	 * Uses a default ignore list holding one id.
	 */
	public boolean isMatch(BlockMatrix comparison){
		return isMatch(comparison, new int[]{54});
	}

	/**
	 * Only this grid's ids are normalized and mapped to air before comparing. A size mismatch
	 * yields false, and a single differing cell leaves check false for the rest of the loops.
	 */
	public boolean isMatch(BlockMatrix comparison, int[] ignores){
		boolean result = false;
		if(comparison.width == this.width && comparison.height == this.height){
			boolean check = true;	

			for (int y = 0; y < height; y++) {
				for (int z = 0; z < depth; z++) {
					for (int x = 0; x < width; x++) {

						// map variant block ids (lit furnace, wall sign, lit lamp) to their base ids
						int typeId = this.stack[x][y][z].getTypeId();
						switch(typeId){
						case 62: typeId = 61; break;
						case 68: typeId = 63; break;						
						case 124: typeId = 123; break;
						}

						// ignored ids are compared as air
						for(int i : ignores){
                            if (typeId == i) {
                                typeId = 0;
                            }
                        }

						if(comparison.stack[x][y][z].getTypeId() != typeId || comparison.stack[x][y][z].getAmount() != this.stack[x][y][z].getAmount()){
							check = false;
						}
					}
				}
			}
			if(check){ 
				result = true;
			}
		}
		return result;
	}



}
