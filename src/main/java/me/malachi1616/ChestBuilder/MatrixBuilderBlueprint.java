/*
 * Holds plain data that MatrixBuilder copies field by field, then rotating the offsets by chest
 * facing.
 */
package me.malachi1616.ChestBuilder;

/**
 * Stores method arrays for MatrixBuilder class.
 */
public class MatrixBuilderBlueprint {
	
	/**
	 * Used together with facingArray to fill the BlockMatrix in getMatrix.
	 */
	public int[] buildArray;
	public int[] chestBuildArray;
	public byte[] facingArray;
	public int[] checkArray;
	public int[] amountArray;
	public int matrixWidth;
	public int matrixDepth;
	public int matrixHeight;
	public int buildOffsetX;
	public int buildOffsetY;
	public int buildOffsetZ;
	public int soundId;
	
}
