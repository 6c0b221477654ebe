package net.minecraft;

/**
 * Stand-in for Minecraft's ItemStack: an item name and a count.
 */
public record class_1799(String item, int count) {
    public static final class_1799 field_8037 = new class_1799("air", 0);

    @Override
    public String toString() {
        return count + " " + item;
    }
}
