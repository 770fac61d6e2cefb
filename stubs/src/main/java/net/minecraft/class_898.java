// Stand-in for Minecraft's EntityRenderDispatcher (class_898), plain: the camera rotation and one renderer per entity type, made from the registered factories.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;

import org.joml.Quaternionf;

public class class_898 {
    private final class_918 itemRenderer;
    private final Map<class_1299<?>, class_897<?>> renderers = new HashMap<>();
    public final Quaternionf rotation = new Quaternionf();

    public class_898(class_918 itemRenderer) {
        this.itemRenderer = itemRenderer;
    }

    public Quaternionf method_24197() {
        return rotation;
    }

    /** Host path: the renderer for the entity's type, made once from its registered factory; null when none is registered. */
    @SuppressWarnings("unchecked")
    public <T extends class_1297> class_897<T> getRenderer(T entity) {
        class_1299<?> type = entity.method_5864();
        class_897<?> renderer = renderers.get(type);
        if (renderer == null) {
            class_5617<T> factory = (class_5617<T>) EntityRendererRegistry.getFactory(type);
            if (factory == null) {
                return null;
            }
            renderer = factory.create(new class_5617.class_5618(this, itemRenderer));
            renderers.put(type, renderer);
        }
        return (class_897<T>) renderer;
    }

    /** Host path: draws the entity through its renderer; false when it has none. */
    public <T extends class_1297> boolean render(T entity, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        class_897<T> renderer = getRenderer(entity);
        if (renderer == null) {
            return false;
        }
        renderer.method_3936(entity, entity.method_36454(), tickDelta, matrices, vertexConsumers, light);
        return true;
    }
}
