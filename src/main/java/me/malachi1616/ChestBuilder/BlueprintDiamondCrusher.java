/*
 * Fills the inherited blueprint fields for a 5-wide, 1-deep, 2-high shape: ten cell ids with
 * per-cell facing bytes, ten chest slots (0–4 and 9–13), and separately ordered check ids with
 * amounts, where the air entries carry zero.
 */
package me.malachi1616.ChestBuilder;

public class BlueprintDiamondCrusher extends MatrixBuilderBlueprint {
	
	public BlueprintDiamondCrusher(){    
		buildArray = new int[]{
				42, 42, 42, 42, 42, 61, 0, 0, 33, 42,          
		};
		facingArray = new byte[]{0, 0, 0, 0, 0, 1, 0, 0, 2, 0};
		
		chestBuildArray = new int[]{0, 1, 2, 3, 4, 9, 10, 11, 12, 13};
		
		checkArray = new int[]{
				61, 0, 0, 33, 42, 42, 42, 42, 42, 42
		};
		
		amountArray = new int[]{1, 0, 0, 1, 1, 1, 1, 1, 1, 1};
		
		matrixWidth = 5;
		matrixDepth = 1;
		matrixHeight = 2;
		
		buildOffsetX = -2;
		buildOffsetY = 1;
		buildOffsetZ = 0;	
		
		soundId = EffectPlayer.CHESTBUILD;
	}
}
