/*
 * Binds the shared fuelled-machine handler to the glass smelter. Inputs are checked by
 * GlassSmelterBlockEntity.isValidInput, and experience for taken output comes from the block
 * entity when the inventory is one.
 */
package com.landevio.screen;

import com.landevio.PulverizerMod;
import com.landevio.blockentity.GlassSmelterBlockEntity;

import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3913;
import net.minecraft.class_3919;

public class GlassSmelterScreenHandler extends FuelMachineScreenHandler {
	private final GlassSmelterBlockEntity blockEntity;

	public GlassSmelterScreenHandler(int syncId, class_1661 playerInventory) {
		// Builds a 3-slot class_1277 and a 4-value class_3919, matching the 3 slots and 4 indices
		// the base class uses. No block entity is involved, so dropExperience does nothing here.
		this(syncId, playerInventory, new class_1277(3), new class_3919(4));
	}

	public GlassSmelterScreenHandler(int syncId, class_1661 playerInventory, class_1263 inventory, class_3913 propertyDelegate) {
		super(PulverizerMod.GLASS_SMELTER_SCREEN_HANDLER, syncId, playerInventory, inventory, propertyDelegate);
		// Any inventory other than a GlassSmelterBlockEntity leaves null, and dropExperience
		// checks for it.
		this.blockEntity = inventory instanceof GlassSmelterBlockEntity ? (GlassSmelterBlockEntity) inventory : null;
	}

	@Override
	protected boolean isValidInput(class_1799 stack) {
		return GlassSmelterBlockEntity.isValidInput(stack);
	}

	@Override
	protected void dropExperience(class_3218 world, class_243 pos) {
		if (this.blockEntity != null) {
			this.blockEntity.dropExperience(world, pos);
		}
	}
}
