/*
 * Defines the pulverizer's container: three machine slots (input 0, fuel 1, output 2), then 27
 * main-inventory slots and 9 hotbar slots, plus four synced integer properties. Slot filters call
 * PulverizerBlockEntity.isValidInput and the Fabric FuelRegistry, and quick-move routes
 * shift-clicked stacks with the same checks. The screen polls isBurning, getBurnProgress and
 * getCookProgress each frame to size its flame and arrow; all three read property indices 0 to 3.
 * When the inventory is a PulverizerBlockEntity, taking from the output slot also drops experience
 * in a server world.
 */
package com.landevio.screen;

import com.landevio.PulverizerMod;
import com.landevio.blockentity.PulverizerBlockEntity;
import com.landevio.compat.SlotBackgroundCompat;

import net.fabricmc.fabric.api.registry.FuelRegistry;
import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_3218;
import net.minecraft.class_3913;
import net.minecraft.class_3919;

public class PulverizerScreenHandler extends class_1703 {
	private final class_1263 inventory;
	private final class_3913 propertyDelegate;
	/**
	 * Null when the inventory is not a PulverizerBlockEntity, which turns off the experience drop
	 * in the output slot.
	 */
	private final PulverizerBlockEntity blockEntity;

	public PulverizerScreenHandler(int syncId, class_1661 playerInventory) {
		// Builds a fresh 3-slot class_1277 and a 4-value class_3919, so blockEntity is null for
		// handlers made this way.
		this(syncId, playerInventory, new class_1277(3), new class_3919(4));
	}

	public PulverizerScreenHandler(int syncId, class_1661 playerInventory, class_1263 inventory, class_3913 propertyDelegate) {
		super(PulverizerMod.PULVERIZER_SCREEN_HANDLER, syncId);
		method_17359(inventory, 3);

		this.inventory = inventory;
		this.propertyDelegate = propertyDelegate;
		this.blockEntity = inventory instanceof PulverizerBlockEntity ? (PulverizerBlockEntity) inventory : null;

		inventory.method_5435(playerInventory.field_7546);

		// Slot order fixes the indices: 0 input, 1 fuel, 2 output, then player slots from 3. The
		// quick-move ranges depend on this order.
		this.method_7621(new class_1735(inventory, 0, 56, 17) {
			@Override
			public boolean method_7680(class_1799 stack) {
				return PulverizerBlockEntity.isValidInput(stack);
			}
		});

		this.method_7621(new class_1735(inventory, 1, 56, 53) {
			@Override
			public boolean method_7680(class_1799 stack) {
				return isFuel(stack) || stack.method_31574(class_1802.field_8550);
			}
		});

		class_1735 outSlot = new class_1735(inventory, 2, 116, 35) {
			@Override
			public boolean method_7680(class_1799 stack) {
				// Nothing can be inserted; stacks can only be taken out.
				return false;
			}

			@Override
			public void method_7667(class_1657 player, class_1799 stack) {
				super.method_7667(player, stack);
				// Runs after the superclass has handled the take. Experience drops at the player's
				// position, and only when the player's world is a class_3218.
				if (blockEntity != null && player.method_37908() instanceof class_3218 serverWorld) {
					blockEntity.dropExperience(serverWorld, player.method_19538());
				}
			}
		};
		SlotBackgroundCompat.applyBlastFurnaceOutputBackground(outSlot);
		this.method_7621(outSlot);

		// With three machine slots, this makes 3..29 the main inventory and 30..38 the hotbar.
		this.addPlayerInventory(playerInventory);
		this.addPlayerHotbar(playerInventory);

		this.method_17360(propertyDelegate);
	}

	private static boolean isFuel(class_1799 stack) {
		// FuelRegistry gives null for items without an entry; only a positive time counts as fuel.
		Integer fuelTime = FuelRegistry.INSTANCE.get(stack.method_7909());
		return fuelTime != null && fuelTime > 0;
	}

	public boolean isBurning() {
		// Index 0 holds the remaining burn time, so any positive value counts as burning.
		return this.propertyDelegate.method_17390(0) > 0;
	}

	public int getBurnProgress() {
		int burnTime = this.propertyDelegate.method_17390(0);
		int fuelTime = this.propertyDelegate.method_17390(1);
		// Scales index 0 against index 1 onto the 14-pixel flame: 400 of 1600 gives 5600 / 1600 =
		// 3 after integer division. A zero in either index gives 0 and avoids dividing by zero.
		return fuelTime != 0 && burnTime != 0 ? burnTime * 14 / fuelTime : 0;
	}

	public int getCookProgress() {
		int progress = this.propertyDelegate.method_17390(2);
		int maxProgress = this.propertyDelegate.method_17390(3);
		// Scales index 2 against index 3 onto the 24-pixel arrow: 100 of 200 gives 12. A zero
		// maximum or zero progress gives 0.
		return maxProgress != 0 && progress != 0 ? progress * 24 / maxProgress : 0;
	}

	@Override
	public class_1799 method_7601(class_1657 player, int invSlot) {
		// Returns a copy of the stack from before the move, or the empty stack when nothing could
		// move.
		class_1799 newStack = class_1799.field_8037;
		class_1735 slot = this.field_7761.get(invSlot);

		if (slot != null && slot.method_7681()) {
			class_1799 originalStack = slot.method_7677();
			newStack = originalStack.method_7972();

			// Machine slots (below the inventory size) empty into all player slots, with true as
			// the last flag. Player slots try the input slot, then the fuel slot, then swap
			// between main inventory and hotbar.
			if (invSlot < this.inventory.method_5439()) {
				if (!this.method_7616(originalStack, this.inventory.method_5439(), this.field_7761.size(), true)) {
					return class_1799.field_8037;
				}
			} else if (PulverizerBlockEntity.isValidInput(originalStack)) {
				if (!this.method_7616(originalStack, 0, 1, false)) {
					return class_1799.field_8037;
				}
			} else if (isFuel(originalStack)) {
				if (!this.method_7616(originalStack, 1, 2, false)) {
					return class_1799.field_8037;
				}
			} else if (invSlot < this.inventory.method_5439() + 27) {
				if (!this.method_7616(originalStack, this.inventory.method_5439() + 27, this.field_7761.size(), false)) {
					return class_1799.field_8037;
				}
			} else if (!this.method_7616(originalStack, this.inventory.method_5439(), this.inventory.method_5439() + 27, false)) {
				return class_1799.field_8037;
			}

			// An emptied source slot is set to the empty stack; otherwise it is marked changed.
			// method_7667 then runs with originalStack, which on the output slot drops experience.
			if (originalStack.method_7960()) {
				slot.method_53512(class_1799.field_8037);
			} else {
				slot.method_7668();
			}
			slot.method_7667(player, originalStack);
		}

		return newStack;
	}

	@Override
	public boolean method_7597(class_1657 player) {
		return this.inventory.method_5443(player);
	}

	private void addPlayerInventory(class_1661 playerInventory) {
		for (int i = 0; i < 3; ++i) {
			for (int j = 0; j < 9; ++j) {
				// Indices start at 9 because the hotbar uses 0..8. Row 1, column 2 is index 2 + 9
				// + 9 = 20, at (44, 102).
				this.method_7621(new class_1735(playerInventory, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));
			}
		}
	}

	private void addPlayerHotbar(class_1661 playerInventory) {
		for (int i = 0; i < 9; ++i) {
			// The hotbar indices 0..8 sit in one row at y 142, below the three inventory rows.
			this.method_7621(new class_1735(playerInventory, i, 8 + i * 18, 142));
		}
	}
}
