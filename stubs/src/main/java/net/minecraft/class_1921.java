// Stand-in for Minecraft's RenderLayer (class_1921), plain: a named layer that keeps the texture id it draws with.
package net.minecraft;

public abstract class class_1921 {
    private final String name;
    private final class_2960 texture;

    protected class_1921(String name, class_2960 texture) {
        this.name = name;
        this.texture = texture;
    }

    public static class_1921 method_23576(class_2960 texture) {
        return new class_1921("entity_cutout", texture) {
        };
    }

    public static class_1921 method_23581() {
        // Minecraft returns one shared cutout layer; each call here builds a new one, equal to the
        // rest by name.
        return new class_1921("cutout", null) {
        };
    }

    public static class_1921 method_23592(class_2960 texture, boolean translucent) {
        return new class_1921(translucent ? "beacon_beam_translucent" : "beacon_beam", texture) {
        };
    }

    public String getName() {
        return name;
    }

    public class_2960 getTexture() {
        return texture;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_1921 other && name.equals(other.name) && java.util.Objects.equals(texture, other.texture);
    }

    @Override
    public int hashCode() {
        return name.hashCode() * 31 + java.util.Objects.hashCode(texture);
    }

    @Override
    public String toString() {
        return texture == null ? name : name + "(" + texture + ")";
    }
}
