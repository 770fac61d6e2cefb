/*
 * Lays out a 3-slot machine inventory above the player's inventory and hotbar. It turns the four
 * property values into fire and arrow sizes for the screen and routes shift-clicks between the
 * sections. Slot subclasses defer to isValidInput and isFuel. Taking from the output calls the
 * subclass's dropExperience when the player's world is a class_3218. The inventory and property
 * delegate must cover the slot and index numbers read here.
 */
package com.landevio.screen;

import com.landevio.compat.SlotBackgroundCompat;

import net.fabricmc.fabric.api.registry.FuelRegistry;
import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3913;
import net.minecraft.class_3917;

/**
 * Shared handler for the single-input fuelled machines; subclasses supply the input check and the
 * experience payout. Slots are 0 input, 1 fuel, 2 output, then 27 main player slots (3..29) and 9
 * hotbar slots (30..38). Property indices are 0 burn time, 1 fuel time, 2 progress, 3 max progress.
 */
public abstract class FuelMachineScreenHandler extends class_1703 {
	private final class_1263 inventory;
	private final class_3913 propertyDelegate;

	protected FuelMachineScreenHandler(class_3917<?> type, int syncId, class_1661 playerInventory, class_1263 inventory, class_3913 propertyDelegate) {
		super(type, syncId);
		method_17359(inventory, 3);

		this.inventory = inventory;
		this.propertyDelegate = propertyDelegate;

		inventory.method_5435(playerInventory.field_7546);

		this.method_7621(new class_1735(inventory, 0, 56, 17) {
			@Override
			public boolean method_7680(class_1799 stack) {
				return isValidInput(stack);
			}
		});

		this.method_7621(new class_1735(inventory, 1, 56, 53) {
			@Override
			public boolean method_7680(class_1799 stack) {
				// Accepts any item with a positive registered fuel time, plus
				// class_1802.field_8550, which is checked separately from isFuel.
				return isFuel(stack) || stack.method_31574(class_1802.field_8550);
			}
		});

		class_1735 outSlot = new class_1735(inventory, 2, 116, 35) {
			@Override
			public boolean method_7680(class_1799 stack) {
				// Rejects every insertion, so items can only leave the output slot.
				return false;
			}

			@Override
			public void method_7667(class_1657 player, class_1799 stack) {
				super.method_7667(player, stack);
				// Experience is paid only when the player's world is a class_3218; otherwise
				// nothing happens.
				if (player.method_37908() instanceof class_3218 serverWorld) {
					dropExperience(serverWorld, player.method_19538());
				}
			}
		};
		SlotBackgroundCompat.applyBlastFurnaceOutputBackground(outSlot);
		this.method_7621(outSlot);

		this.addPlayerInventory(playerInventory);
		this.addPlayerHotbar(playerInventory);

		this.method_17360(propertyDelegate);
	}

	protected abstract boolean isValidInput(class_1799 stack);

	protected abstract void dropExperience(class_3218 world, class_243 pos);

	private static boolean isFuel(class_1799 stack) {
		// A missing (null) or non-positive fuel time counts as not fuel.
		Integer fuelTime = FuelRegistry.INSTANCE.get(stack.method_7909());
		return fuelTime != null && fuelTime > 0;
	}

	public boolean isBurning() {
		return this.propertyDelegate.method_17390(0) > 0;
	}

	public int getBurnProgress() {
		int burnTime = this.propertyDelegate.method_17390(0);
		int fuelTime = this.propertyDelegate.method_17390(1);
		// Scales the remaining burn to 0..14; for example, burnTime 800 of fuelTime 1600 gives 7.
		// A zero in either value returns 0, which also avoids dividing by zero.
		return fuelTime != 0 && burnTime != 0 ? burnTime * 14 / fuelTime : 0;
	}

	public int getCookProgress() {
		int progress = this.propertyDelegate.method_17390(2);
		int maxProgress = this.propertyDelegate.method_17390(3);
		// Scales progress to 0..24; for example, 40 of 80 gives 12. A zero in either value returns
		// 0.
		return maxProgress != 0 && progress != 0 ? progress * 24 / maxProgress : 0;
	}

	/**
	 * Moves the stack in invSlot and returns a copy of what it held, or the empty stack if nothing
	 * could move. Machine slots 0..2 go to the player slots. Player items go to the input if
	 * valid, otherwise to the fuel slot, otherwise between the main grid (3..29) and the hotbar
	 * (30..38).
	 */
	@Override
	public class_1799 method_7601(class_1657 player, int invSlot) {
		class_1799 newStack = class_1799.field_8037;
		class_1735 slot = this.field_7761.get(invSlot);

		if (slot != null && slot.method_7681()) {
			class_1799 originalStack = slot.method_7677();
			newStack = originalStack.method_7972();

			if (invSlot < this.inventory.method_5439()) {
				if (!this.method_7616(originalStack, this.inventory.method_5439(), this.field_7761.size(), true)) {
					return class_1799.field_8037;
				}
			} else if (this.isValidInput(originalStack)) {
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

			// An emptied source slot is cleared; otherwise it is only marked changed.
			if (originalStack.method_7960()) {
				slot.method_53512(class_1799.field_8037);
			} else {
				slot.method_7668();
			}
			// Because the output slot overrides method_7667, shift-taking from it also pays
			// experience.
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
				// Player indices 9..35 form three rows drawn at y 84, 102 and 120.
				this.method_7621(new class_1735(playerInventory, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));
			}
		}
	}

	private void addPlayerHotbar(class_1661 playerInventory) {
		for (int i = 0; i < 9; ++i) {
			// Player indices 0..8 form one row drawn at y 142.
			this.method_7621(new class_1735(playerInventory, i, 8 + i * 18, 142));
		}
	}
}
