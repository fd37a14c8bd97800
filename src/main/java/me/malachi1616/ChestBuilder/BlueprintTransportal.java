/*
 * Fills the inherited blueprint fields for a 3 × 3 × 3 shape with only its bottom layer solid and
 * the two layers above left as air. nameSlots lists slots 3, 12, 21 and 4, 13, 22, which are
 * columns 3 and 4 of three nine-slot rows.
 */
package me.malachi1616.ChestBuilder;

public final class BlueprintTransportal extends MatrixBuilderBlueprint{
	public static int[] nameSlots = new int[]{3, 12, 21, 4, 13, 22};
	
	public BlueprintTransportal(){    
		buildArray = new int[]{
				49, 123, 49, 123, 41, 123, 49, 123, 49,
				0, 0, 0, 0, 0, 0, 0, 0, 0,
				0, 0, 0, 0, 0, 0, 0, 0, 0,
		};
		facingArray =  		new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0,
				0, 0, 0, 0, 0, 0, 0, 0, 0,
				0, 0, 0, 0, 0, 0, 0, 0, 0,};
		chestBuildArray = 	new int[]{0, 1, 2, 9, 10, 11, 18, 19, 20};
		checkArray =  		new int[]{49, 123, 49, 123, 41, 123, 49, 123, 49};
		amountArray =  		new int[]{1, 1, 1, 1, 1, 1, 1, 1, 1};

		matrixWidth = 3;
		matrixHeight = 3;
		matrixDepth = 3;

		buildOffsetX = -1;
		buildOffsetY = 1;
		buildOffsetZ = -1;	

		soundId = EffectPlayer.CHESTBUILD;
	}
}
