/*
 * Defines the tool foundry's container: input slot 0, fuel slot 1 and output slot 2, which only
 * allows taking, then 27 main-inventory and 9 hotbar slots, with four synced integers. The input
 * and fuel filters use ToolFoundryBlockEntity.isValidInput and the Fabric FuelRegistry. Quick-move
 * applies the same checks with hard-coded slot ranges. The screen polls isBurning, getBurnProgress
 * and getCookProgress, which read property indices 0 to 3. When the inventory is a
 * ToolFoundryBlockEntity, taking output in a server world drops experience at a position built
 * from blockEntity.method_11016().
 */
package com.landevio.screen;

import com.landevio.PulverizerMod;
import com.landevio.blockentity.ToolFoundryBlockEntity;
import com.landevio.compat.SlotBackgroundCompat;

import net.fabricmc.fabric.api.registry.FuelRegistry;
import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3913;
import net.minecraft.class_3919;

public class ToolFoundryScreenHandler extends class_1703 {
	private final class_1263 inventory;
	private final class_3913 propertyDelegate;
	/**
	 * Null unless the inventory is a ToolFoundryBlockEntity; when null, the output slot drops no
	 * experience.
	 */
	private final ToolFoundryBlockEntity blockEntity;

	public ToolFoundryScreenHandler(int syncId, class_1661 playerInventory) {
		// Makes a fresh 3-slot class_1277 and a 4-value class_3919, which leaves blockEntity null.
		this(syncId, playerInventory, new class_1277(3), new class_3919(4));
	}

	public ToolFoundryScreenHandler(int syncId, class_1661 playerInventory, class_1263 inventory, class_3913 propertyDelegate) {
		super(PulverizerMod.TOOL_FOUNDRY_SCREEN_HANDLER, syncId);
		method_17359(inventory, 3);
		this.inventory = inventory;
		this.propertyDelegate = propertyDelegate;
		this.blockEntity = inventory instanceof ToolFoundryBlockEntity ? (ToolFoundryBlockEntity) inventory : null;
		inventory.method_5435(playerInventory.field_7546);
		// The insertion order sets the indices 0, 1 and 2 that quick-move relies on.
		this.method_7621(new class_1735(inventory, 0, 56, 17) {
			@Override
			public boolean method_7680(class_1799 stack) {
				return ToolFoundryBlockEntity.isValidInput(stack);
			}
		});
		this.method_7621(new class_1735(inventory, 1, 56, 53) {
			@Override
			public boolean method_7680(class_1799 stack) {
				return isFuel(stack);
			}
		});
		class_1735 outSlot = new class_1735(inventory, 2, 116, 35) {
			@Override
			public boolean method_7680(class_1799 stack) {
				// Rejects every insertion, so the output can only be taken from.
				return false;
			}

			@Override
			public void method_7667(class_1657 player, class_1799 stack) {
				super.method_7667(player, stack);
				// Runs after the superclass take, and only when the player's world is a
				// class_3218.
				if (blockEntity != null && player.method_37908() instanceof class_3218 serverWorld) {
					blockEntity.dropExperience(serverWorld, class_243.method_24953(blockEntity.method_11016()));
				}
			}
		};
		SlotBackgroundCompat.applyBlastFurnaceOutputBackground(outSlot);
		this.method_7621(outSlot);
		for (int row = 0; row < 3; ++row) {
			// Main inventory indices start at 9: row 2, column 0 is index 27, at (8, 120).
			for (int col = 0; col < 9; ++col) this.method_7621(new class_1735(playerInventory, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
		}
		// Hotbar indices 0..8 form one row at y 142.
		for (int col = 0; col < 9; ++col) this.method_7621(new class_1735(playerInventory, col, 8 + col * 18, 142));
		this.method_17360(propertyDelegate);
	}

	private boolean isFuel(class_1799 stack) {
		// Empty stacks are rejected before the registry lookup; a null or non-positive time is not
		// fuel.
		if (stack.method_7960()) return false;
		Integer fuelTime = FuelRegistry.INSTANCE.get(stack.method_7909());
		return fuelTime != null && fuelTime > 0;
	}

	@Override
	public boolean method_7597(class_1657 player) {
		return this.inventory.method_5443(player);
	}

	@Override
	public class_1799 method_7601(class_1657 player, int invSlot) {
		class_1799 newStack = class_1799.field_8037;
		class_1735 slot = this.field_7761.get(invSlot);
		if (slot != null && slot.method_7681()) {
			class_1799 originalStack = slot.method_7677();
			newStack = originalStack.method_7972();
			// The hard-coded ranges assume 3 machine slots, 27 main and 9 hotbar, 39 in all.
			// Machine slots go to 3 up to 39, with true as the last flag.
			if (invSlot < 3) {
				if (!this.method_7616(originalStack, 3, 39, true)) return class_1799.field_8037;
			} else if (ToolFoundryBlockEntity.isValidInput(originalStack)) {
				if (!this.method_7616(originalStack, 0, 1, false)) return class_1799.field_8037;
			} else if (isFuel(originalStack)) {
				if (!this.method_7616(originalStack, 1, 2, false)) return class_1799.field_8037;
			} else if (invSlot < 30) {
				if (!this.method_7616(originalStack, 30, 39, false)) return class_1799.field_8037;
			} else {
				if (!this.method_7616(originalStack, 3, 30, false)) return class_1799.field_8037;
			}
			// An emptied slot becomes the empty stack; otherwise it is marked changed. method_7667
			// then runs, dropping experience for the output slot.
			if (originalStack.method_7960()) {
				slot.method_53512(class_1799.field_8037);
			} else {
				slot.method_7668();
			}
			slot.method_7667(player, originalStack);
		}
		return newStack;
	}

	public int getBurnProgress() {
		int burnTime = this.propertyDelegate.method_17390(0);
		int fuelTime = this.propertyDelegate.method_17390(1);
		// A full burn (1600 of 1600) gives 14; a zero value gives 0 without dividing.
		return fuelTime != 0 && burnTime != 0 ? burnTime * 14 / fuelTime : 0;
	}

	public int getCookProgress() {
		int progress = this.propertyDelegate.method_17390(2);
		int maxProgress = this.propertyDelegate.method_17390(3);
		// 50 of 200 gives 6 of the 24 arrow pixels; a zero maximum gives 0.
		return maxProgress != 0 && progress != 0 ? progress * 24 / maxProgress : 0;
	}

	public boolean isBurning() {
		// A positive index 0 means burning, and the screen draws the flame only then.
		return this.propertyDelegate.method_17390(0) > 0;
	}
}
