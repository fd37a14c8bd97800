/*
 * Fills the inherited blueprint fields for a 3 × 3 × 4 shape whose top and bottom layers repeat
 * the same nine ids. buildArray therefore holds 36 ids and facings, while the check, amount and
 * chest-slot arrays describe one nine-cell square, asking for three of each item and two of the
 * centre one.
 */
package me.malachi1616.ChestBuilder;

public class BlueprintTransbooth extends MatrixBuilderBlueprint {
	public BlueprintTransbooth(){
		buildArray = new int[]{
				49, 123, 49, 123, 41, 123, 49, 123, 49,
				49, 0, 49, 0, 0, 0, 49, 0, 49,
				123, 0, 123, 0, 0, 0, 123, 0, 123,
				49, 123, 49, 123, 41, 123, 49, 123, 49,
		};
		facingArray =  		new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0,
				0, 0, 0, 0, 0, 0, 0, 0, 0,
				0, 0, 0, 0, 0, 0, 0, 0, 0,
				0, 0, 0, 0, 0, 0, 0, 0, 0};
		chestBuildArray = 	new int[]{0, 1, 2, 9, 10, 11, 18, 19, 20,};
		checkArray =  		new int[]{49, 123, 49, 123, 41, 123, 49, 123, 49};
		amountArray =  		new int[]{3, 3, 3, 3, 2, 3, 3, 3, 3};

		matrixWidth = 3;
		matrixDepth = 3;
		matrixHeight = 4;

		buildOffsetX = -1;
		buildOffsetY = 1;
		buildOffsetZ = -1;	

		soundId = EffectPlayer.CHESTBUILD;
	}
}
