// Stand-in for Minecraft's VertexConsumerProvider (class_4597), plain: hands out a buffer per layer; the Recording one keeps every vertex with its layer's texture id.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;
import org.joml.Vector3f;

public interface class_4597 {
    class_4588 getBuffer(class_1921 layer);

    /** Host path: a provider that records every vertex drawn through it. */
    final class Recording implements class_4597 {
        /**
         * Recording has no counterpart in Minecraft, whose VertexConsumerProvider only hands out
         * buffers; here every vertex from every buffer given out lands in this one list, in call
         * order, for the host to inspect.
         */
        public final List<Vertex> vertices = new ArrayList<>();
        public final List<class_1921> layers = new ArrayList<>();

        @Override
        public class_4588 getBuffer(class_1921 layer) {
            // Each call logs the layer and returns a new buffer, so asking twice for one layer
            // gives two buffers that both feed the shared vertex list.
            layers.add(layer);
            return new Buffer(layer);
        }

        public List<class_2960> textures() {
            List<class_2960> textures = new ArrayList<>();
            for (Vertex vertex : vertices) {
                if (!textures.contains(vertex.texture)) {
                    textures.add(vertex.texture);
                }
            }
            return textures;
        }

        private final class Buffer implements class_4588 {
            private final class_1921 layer;
            private Vertex current;

            Buffer(class_1921 layer) {
                this.layer = layer;
            }

            private Vertex current() {
                if (current == null) {
                    throw new IllegalStateException("No vertex started");
                }
                return current;
            }

            @Override
            public class_4588 method_22918(Matrix4f matrix, float x, float y, float z) {
                Vector3f pos = matrix.transformPosition(new Vector3f(x, y, z));
                current = new Vertex(layer, pos.x, pos.y, pos.z);
                vertices.add(current);
                return this;
            }

            @Override
            public class_4588 method_1336(int red, int green, int blue, int alpha) {
                current().color = (alpha & 0xFF) << 24 | (red & 0xFF) << 16 | (green & 0xFF) << 8 | (blue & 0xFF);
                return this;
            }

            @Override
            public class_4588 method_22913(float u, float v) {
                current().u = u;
                current().v = v;
                return this;
            }

            @Override
            public class_4588 method_22922(int overlay) {
                current().overlay = overlay;
                return this;
            }

            @Override
            public class_4588 method_60803(int light) {
                current().light = light;
                return this;
            }

            @Override
            public class_4588 method_60831(class_4587.class_4665 entry, float x, float y, float z) {
                Vector3f normal = entry.getNormalMatrix().transform(new Vector3f(x, y, z));
                if (normal.lengthSquared() > 0) {
                    normal.normalize();
                }
                current().normal = normal;
                return this;
            }
        }
    }

    /** One recorded vertex: transformed position, layer and its texture id, and the attributes given. */
    final class Vertex {
        public final class_1921 layer;
        public final class_2960 texture;
        public final float x;
        public final float y;
        public final float z;
        public int color = 0xFFFFFFFF;
        public float u;
        public float v;
        public int overlay;
        public int light;
        public Vector3f normal;

        Vertex(class_1921 layer, float x, float y, float z) {
            this.layer = layer;
            this.texture = layer.getTexture();
            this.x = x;
            this.y = y;
            this.z = z;
        }

        @Override
        public String toString() {
            return texture + " " + x + " " + y + " " + z;
        }
    }
}
