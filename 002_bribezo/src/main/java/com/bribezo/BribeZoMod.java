/*
 * Registers the mod's content into the vanilla registries from static field initialisers, so it
 * happens when the class first loads, before onInitialize runs the four handler registrations.
 * Blocks go through registerBlock, which also adds a block item under the same id. Each block
 * entity type is bound to the blocks it may attach to: vanilla field_16331 for the fletching
 * table, and every class_2199 in the block registry for the anvil. BribeZoClient and the tests
 * read these public fields.
 */
package com.bribezo;

import com.bribezo.anvil.PersistentAnvilBlockEntity;
import com.bribezo.fletching.FletchingTablePersistenceHandler;
import com.bribezo.fletching.FletchingTableScreenHandler;
import com.bribezo.fletching.FletchingTableUseHandler;
import com.bribezo.fletching.PersistentFletchingTableBlockEntity;
import com.bribezo.kiln.KilnBlock;
import com.bribezo.kiln.KilnBlockEntity;
import com.bribezo.quiver.QuiverItem;
import com.bribezo.quiver.QuiverLeftClickHandler;
import com.bribezo.quiver.QuiverScreenHandler;
import com.bribezo.sawmill.SawmillBlock;
import com.bribezo.sawmill.SawmillBlockEntity;
import com.bribezo.sawmill.SawmillScreenHandler;
import com.bribezo.sawmill.SawmillUseHandler;

import java.util.HashSet;
import java.util.Set;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerType;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2199;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_3917;
import net.minecraft.class_4970;
import net.minecraft.class_7923;

/**
 * Registers the mod's blocks, items, block entity types and screen handler types in the bribezo
 * namespace, then the Fabric event handlers.
 */
public class BribeZoMod implements ModInitializer {
	/**
	 * Namespace of every id made by id().
	 */
	public static final String MOD_ID = "bribezo";

	/**
	 * Static fields initialise top to bottom. KILN_BLOCK and SAWMILL_BLOCK must come before the
	 * block entity types that put them in Set.of, since a null there makes Set.of throw
	 * NullPointerException.
	 */
	public static final class_2248 SAWMILL_BLOCK = registerBlock("sawmill", new SawmillBlock(class_4970.class_2251.method_9637()));
	public static final class_2248 KILN_BLOCK = registerBlock("kiln", new KilnBlock(class_4970.class_2251.method_9637()));
	/**
	 * Only the item is registered; no block goes with it.
	 */
	public static final class_1792 QUIVER = class_2378.method_10230(class_7923.field_41178, id("quiver"),
			new QuiverItem(new class_1792.class_1793()));

	public static final class_2591<PersistentFletchingTableBlockEntity> FLETCHING_TABLE_BLOCK_ENTITY =
			registerBlockEntity("fletching_table", PersistentFletchingTableBlockEntity::new, Set.of(class_2246.field_16331));
	public static final class_2591<KilnBlockEntity> KILN_BLOCK_ENTITY =
			registerBlockEntity("kiln", KilnBlockEntity::new, Set.of(KILN_BLOCK));
	public static final class_2591<SawmillBlockEntity> SAWMILL_BLOCK_ENTITY =
			registerBlockEntity("sawmill", SawmillBlockEntity::new, Set.of(SAWMILL_BLOCK));
	/**
	 * anvils() scans the block registry at this moment, so it finds only anvils already registered
	 * then. StartTest counts three.
	 */
	public static final class_2591<PersistentAnvilBlockEntity> PERSISTENT_ANVIL_BLOCK_ENTITY =
			registerBlockEntity("anvil", PersistentAnvilBlockEntity::new, anvils());

	public static final class_3917<FletchingTableScreenHandler> FLETCHING_TABLE_SCREEN_HANDLER = class_2378.method_10230(
			class_7923.field_41187, id("fletching_table"), new class_3917<>(FletchingTableScreenHandler::new));
	public static final class_3917<QuiverScreenHandler> QUIVER_SCREEN_HANDLER = class_2378.method_10230(
			class_7923.field_41187, id("quiver"), new class_3917<>(QuiverScreenHandler::new));
	/**
	 * Unlike the two plain types above, this one carries SawmillData, encoded with PACKET_CODEC,
	 * when the screen opens.
	 */
	public static final ExtendedScreenHandlerType<SawmillScreenHandler, SawmillScreenHandler.SawmillData> SAWMILL_SCREEN_HANDLER =
			class_2378.method_10230(class_7923.field_41187, id("sawmill"),
					new ExtendedScreenHandlerType<>(SawmillScreenHandler::new, SawmillScreenHandler.SawmillData.PACKET_CODEC));

	@Override
	public void onInitialize() {
		// Each call attaches Fabric event listeners. They run in onInitialize, after the static
		// registrations above have completed.
		FletchingTablePersistenceHandler.register();
		FletchingTableUseHandler.register();
		QuiverLeftClickHandler.register();
		SawmillUseHandler.register();
	}

	/**
	 * Builds an id from two separate parts: MOD_ID as namespace and path.
	 */
	private static class_2960 id(String path) {
		return class_2960.method_60655(MOD_ID, path);
	}

	/** A block and its block item, both under the same id. */
	private static <T extends class_2248> T registerBlock(String path, T block) {
		class_2378.method_10230(class_7923.field_41175, id(path), block);
		// The item registry field_41178 takes the same id as block registry field_41175, and the
		// class_1747 holds the block that StartTest reads back with method_7711.
		class_2378.method_10230(class_7923.field_41178, id(path), new class_1747(block, new class_1792.class_1793()));
		return block;
	}

	private static <T extends class_2586> class_2591<T> registerBlockEntity(String path, class_2591.class_5559<T> factory, Set<class_2248> blocks) {
		// The class_2591 holds the factory and the allowed-block set; method_20526 on it accepts
		// states of those blocks only.
		return class_2378.method_10230(class_7923.field_41181, id(path), new class_2591<>(factory, blocks));
	}

	/** Every vanilla anvil: the plain, chipped and damaged ones. */
	private static Set<class_2248> anvils() {
		// A HashSet, since set order plays no part in the type built from it.
		Set<class_2248> anvils = new HashSet<>();
		for (class_2248 block : class_7923.field_41175) {
			// The same test PersistentAnvilBlockEntity.isAnvilState applies to a block state.
			if (block instanceof class_2199) {
				anvils.add(block);
			}
		}
		return anvils;
	}
}
