package me.malachi1616.ChestBuilder;

import me.malachi1616.ChestDataBase.ChestTable;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Chest;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * A MatrixBuilder contains a chest as a core object.
 * Using the settings stored in the chest, it builds and
 * checks structures.
 * 
 * Numerous centerpiece structures can be built with one
 * uniform interface.
 */
public class MatrixBuilder {
	
	/**
	 * Direction values match chest data values 2 to 5. The turn codes 1 to 4 are relative facings
	 * stored in facingArray.
	 */
	public static final byte
							NORTH				= 2,
							SOUTH				= 3,
							WEST				= 4,
							EAST				= 5,
							SAME_DIRECTION 		= 1,
							TURN_RIGHT 			= 2,
							OPPOSITE_DIRECTION 	= 3,
							TURN_LEFT 			= 4;

	
	Chest chest;
	byte chestFacingDirection;
	
	public int[] buildArray;
	public byte[] facingArray;
	public int[] chestBuildArray;
	public int[] checkArray;
	public int[] amountArray;
	public int matrixWidth;
	public int matrixHeight;
	public int matrixDepth;
	public int buildOffsetX;
	public int buildOffsetY;
	public int buildOffsetZ;
	public int directionXModifier;
	public int directionZModifier;
	public int soundId;
	
	/**
	 * Create a new instance of the MatrixBuilder class using the provided 
	 * MatrixBuilderBlueprint to determine the structure data stored in the chest.
	 * Also requires the chest in question.
	 * 
	 * @param bp
	 * @param c
	 */
	public MatrixBuilder(MatrixBuilderBlueprint bp, Chest c) {
		chest = c;
		// Facing is read once and the offsets are rotated for it, so a chest turned later needs a
		// new builder.
		chestFacingDirection = chest.getData().getData();

		this.buildArray = bp.buildArray;
		this.facingArray = bp.facingArray;
		this.chestBuildArray = bp.chestBuildArray;
		this.checkArray = bp.checkArray;
		this.amountArray = bp.amountArray;
		this.matrixWidth = bp.matrixWidth;
		this.matrixHeight = bp.matrixHeight;
		this.matrixDepth = bp.matrixDepth;
		this.buildOffsetX = bp.buildOffsetX;
		this.buildOffsetY = bp.buildOffsetY;
		this.buildOffsetZ = bp.buildOffsetZ;
		this.soundId = bp.soundId;
		
		// determine build offset (change +/- relative to chest)
		int tempBuildOffsetX = this.buildOffsetX;
		int tempBuildOffsetZ = this.buildOffsetZ;
		switch (this.chestFacingDirection) {
			case NORTH:
				this.buildOffsetX *= -1;
				this.buildOffsetZ *= -1;
				break;
			case SOUTH:
				// no action required
				break;
			case WEST: // turn left
				this.buildOffsetX = tempBuildOffsetZ * -1;
				this.buildOffsetZ = tempBuildOffsetX;
				break;
			case EAST:
				this.buildOffsetX = tempBuildOffsetZ;
				this.buildOffsetZ = tempBuildOffsetX * -1;
				break;
			// Any other data value leaves the offsets unrotated.
			default:
				break;
		}
		
	}
	
	/**
	 * Builds the object stored by the matrix at location l
	 * relative to chest facing directions.
	 * 
	 * Player p is required to identify the world sought.
	 * 
	 * Remember to create a new instance of the builder if
	 * the facing direction or build location is changed
	 * after creating the builder.
	 * 
	 * @param l
	 * @param p
	 */
	public void build(Location l, Player p) {
		BlockMatrix matrix = this.getMatrix();
		// build relative to provided location (should be chest block)
		Block origin = p.getWorld().getBlockAt(l);
		Block tempBlock;
		int directionX;
		int directionZ;
		// Chest cells are skipped so the core chest is never overwritten.
		for (int y = 0; y < this.matrixHeight; y++)
			for (int z = 0; z < this.matrixDepth; z++)
				for (int x = 0; x < this.matrixWidth; x++)
					if (matrix.stack[x][y][z].getType() != Material.CHEST) {
						directionX = x;
						directionZ = z;
						// Cells are rotated by the chest's current data, while the offsets use the
						// value captured in the constructor. A cell at x=1, z=2 facing west lands
						// at (-2,1) from the offset.
						switch (this.chest.getData().getData()) {
							case NORTH:
								directionX *= -1;
								directionZ *= -1;
								break;
							case SOUTH:
								// no action required
								break;
							case WEST: // turn left
								directionX = z * -1;
								directionZ = x;
								break;
							case EAST:
								directionX = z;
								directionZ = x * -1;
								break;
							default:
								break;
						}
						tempBlock = origin.getLocation().add(this.buildOffsetX + directionX, 
															 this.buildOffsetY + y, 
															 this.buildOffsetZ + directionZ).getBlock();
						tempBlock.setType(matrix.stack[x][y][z].getType());
						// A zero data value keeps whatever setType left. A nonzero value is a
						// relative turn code that is mapped to an absolute facing.
						if (matrix.dataValues[x][y][z] != 0)
							tempBlock.setData(getFacingDirection(matrix.dataValues[x][y][z], this.chestFacingDirection));
						tempBlock.getState().update();
					}
	
	}
	
	/**
	 * Calculates the modified facing direction using the relative facing direction f
	 * and the reference direction d.
	 * 
	 * NESW must be in regular order.
	 * 
	 * @param f relative facing direction
	 * @param d reference direction
	 * @return facing direction
	 */
	public static byte getFacingDirection(byte f, byte d) {
		// Returns 0 when f is not 1 to 4, or when d is not 2 to 5 under a turn. SAME_DIRECTION
		// returns d unchecked. Example: TURN_RIGHT with NORTH (2) gives EAST (5).
		byte r = 0;
		switch (f) {
		case SAME_DIRECTION:
			r = d;
			break;
		case TURN_RIGHT:
			switch (d) {
			case NORTH:
				r = EAST;
				break;
			case EAST:
				r = SOUTH;
				break;
			case SOUTH:
				r = WEST;
				break;
			case WEST:
				r = NORTH;
				break;
			}
			break;
		case OPPOSITE_DIRECTION:
			switch (d) {
			case NORTH:
				r = SOUTH;
				break;
			case EAST:
				r = WEST;
				break;
			case SOUTH:
				r = NORTH;
				break;
			case WEST:
				r = EAST;
				break;
			}
			break;
		case TURN_LEFT:
			switch (d) {
			case NORTH:
				r = WEST;
				break;
			case EAST:
				r = NORTH;
				break;
			case SOUTH:
				r = EAST;
				break;
			case WEST:
				r = SOUTH;
				break;
			}
			break;
		}
		return r;
	}
	

	
	/**
	 * Get the block in front of a chest.
	 * 
	 * @param c
	 * @return
	 */
	public static Block getBlockInFrontOfChest(Chest c) {
		byte facing = c.getData().getData();
		BlockFace face;
		switch (facing) {
		case NORTH:
			face = BlockFace.EAST;
			break;
		case SOUTH:
			face = BlockFace.WEST;
			break;
		case WEST:
			face = BlockFace.NORTH;
			break;
		case EAST:
			face = BlockFace.SOUTH;
			break;
		default:
			face = null;
			break;
		}
		return c.getBlock().getRelative(face);
	}
	
	/**
	 * Get a copy of a matrix object stored in chest.
	 * 
	 * @return
	 */
	public BlockMatrix getMatrix() {
		// Built fresh from the blueprint arrays on every call.
		BlockMatrix temp = new BlockMatrix(this.matrixWidth, this.matrixHeight, this.matrixDepth);
		temp.setup(this.buildArray, this.facingArray);
		return temp;
	}
	
	/**
	 * Check if substances in chest inventory match their
	 * entries in arrays.
	 * 
	 * Checks both item id and amount.
	 * 
	 * @param c
	 * @return boolean
	 */
	public boolean checkMatrix(Chest c) {
		boolean r = true;
		ItemStack[] stacks = ChestTable.getSlots(c, this.chestBuildArray);
		// chestBuildArray, checkArray and amountArray are read in parallel, so the last two must
		// be at least as long as the first. An empty chestBuildArray yields true.
		for (int i = 0; i < this.chestBuildArray.length; i++)
			if (this.checkArray[i] != stacks[i].getTypeId() || this.amountArray[i] != stacks[i].getAmount())
				r = false;
		return r;
	}
	
	/**
	 * Checks if the location and surrounding area to
	 * the point depth.height.width match a stored matrix.
	 * 
	 * @param origin
	 * @return
	 */
	public boolean matchWorld(Block origin) {
		boolean r = false;
		BlockMatrix m = new BlockMatrix(this.matrixWidth, this.matrixHeight, this.matrixDepth);
		// Reads the world with the same rotated offsets and the chest's current facing, then
		// compares the result to the blueprint.
		m.setupFromWorld(origin, this.buildOffsetX, this.buildOffsetY, this.buildOffsetZ, this.chest.getData().getData());
		if (m.isMatch(this.getMatrix()))
			r = true;
		return r;
	}
	
	/**
	 * Checks if the location and surrounding area to
	 * the point depth.height.width match a stored matrix.
	 * 
	 * Ignores values specified.
	 * 
	 * @param origin
	 * @param ignores
	 * @return
	 */
	public boolean matchWorld(Block origin, int[] ignores) {
		boolean r = false;
		BlockMatrix m = new BlockMatrix(this.matrixWidth, this.matrixHeight, this.matrixDepth);
		m.setupFromWorld(origin, this.buildOffsetX, this.buildOffsetY, this.buildOffsetZ, this.chest.getData().getData());
		if (m.isMatch(this.getMatrix(), ignores))
			r = true;
		return r;
	}
	
	/**
	 * Play a stored sound (box effect) at the
	 * specified location.
	 * 
	 * @param l
	 */
	public void playSound(Location l) {
		EffectPlayer.play(l.getBlock(), this.soundId, 50);
	}
	
}
