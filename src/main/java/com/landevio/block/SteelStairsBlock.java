/*
 * Stairs block with no weathering stage that passes its base state and settings straight to the
 * parent.
 */
package com.landevio.block;

import net.minecraft.class_2510;
import net.minecraft.class_2680;
import net.minecraft.class_4970;

public class SteelStairsBlock extends class_2510 {

	public SteelStairsBlock(class_2680 baseBlockState, class_4970.class_2251 settings) {
		super(baseBlockState, settings);
	}

}
