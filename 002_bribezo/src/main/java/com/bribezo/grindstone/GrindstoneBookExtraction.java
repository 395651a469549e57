/*
 * Decides whether two grindstone inputs are a field_8529 plus a qualifying source, and builds a
 * field_8598 output carrying what class_1890.method_57532 reads from the source. getBookSlot,
 * getSourceSlot, isExtractionRecipe and getOutput all apply the same two checks in the same order.
 */
package com.bribezo.grindstone;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1890;

public final class GrindstoneBookExtraction {
   private static final int FIRST_SLOT = 0;
   private static final int SECOND_SLOT = 1;

   private GrindstoneBookExtraction() {
   }

   public static class_1799 getOutput(class_1799 firstInput, class_1799 secondInput) {
      class_1799 source = getEnchantedSource(firstInput, secondInput);
      // An empty source from getEnchantedSource means no match, so field_8037 is returned and no
      // output stack is built.
      if (source.method_7960()) {
         return class_1799.field_8037;
      } else {
         class_1799 output = new class_1799(class_1802.field_8598);
         class_1890.method_57530(output, class_1890.method_57532(source));
         return output;
      }
   }

   public static int getBookSlot(class_1799 firstInput, class_1799 secondInput) {
      // The first slot is tried first, so it wins when both orders would pass; -1 means neither
      // did, and getSourceSlot then also gives -1.
      if (isPlainBook(firstInput) && hasTransferableEnchantments(secondInput)) {
         return FIRST_SLOT;
      } else {
         return isPlainBook(secondInput) && hasTransferableEnchantments(firstInput) ? SECOND_SLOT : -1;
      }
   }

   public static int getSourceSlot(class_1799 firstInput, class_1799 secondInput) {
      int bookSlot = getBookSlot(firstInput, secondInput);
      if (bookSlot < 0) {
         return -1;
      } else {
         return bookSlot == FIRST_SLOT ? SECOND_SLOT : FIRST_SLOT;
      }
   }

   public static boolean isExtractionRecipe(class_1799 firstInput, class_1799 secondInput) {
      return getBookSlot(firstInput, secondInput) >= 0;
   }

   private static class_1799 getEnchantedSource(class_1799 firstInput, class_1799 secondInput) {
      if (isPlainBook(firstInput) && hasTransferableEnchantments(secondInput)) {
         return secondInput;
      } else {
         return isPlainBook(secondInput) && hasTransferableEnchantments(firstInput) ? firstInput : class_1799.field_8037;
      }
   }

   private static boolean hasTransferableEnchantments(class_1799 stack) {
      // A field_8529 stack never qualifies as a source, so two field_8529 inputs give -1 and
      // field_8037 output.
      if (!stack.method_7960() && class_1890.method_58117(stack)) {
         return !stack.method_31574(class_1802.field_8529);
      } else {
         return false;
      }
   }

   private static boolean isPlainBook(class_1799 stack) {
      return stack.method_31574(class_1802.field_8529);
   }
}
