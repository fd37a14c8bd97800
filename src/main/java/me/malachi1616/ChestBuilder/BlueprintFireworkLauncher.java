/*
 * Fills the inherited blueprint fields for a 3 × 3 × 1 shape. The nine chest slots 0–2, 9–11 and
 * 18–20 form a square, and checkArray matches buildArray except at its middle entry.
 */
package me.malachi1616.ChestBuilder;

public class BlueprintFireworkLauncher extends MatrixBuilderBlueprint{

	public BlueprintFireworkLauncher(){
		buildArray = new int[]{
				44, 44, 44, 44, 118, 44, 44, 23, 44
		};
		facingArray =  				new byte[]{0, 0, 0, 0, 0, 0, 0, 1, 0};
		chestBuildArray = 			new int[]{0, 1, 2, 9, 10, 11, 18, 19, 20};
		checkArray =		  		new int[]{44, 44, 44, 44, 380, 44, 44, 23, 44};
		amountArray =  				new int[]{1, 1, 1, 1, 1, 1, 1, 1, 1};

		matrixWidth = 3;
		matrixDepth = 3;
		matrixHeight = 1;

		buildOffsetX = -1;
		buildOffsetY = 1;
		buildOffsetZ = -1;

		soundId = EffectPlayer.CHESTBUILD;
	}
}
