// Stand-in for Minecraft's ClientWorld (class_638), plain: the client's view of the server world's storage, plus the client's particles.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;

public class class_638 extends class_1937 {
    public final List<class_703> particles = new ArrayList<>();

    public class_638(class_3218 serverWorld) {
        super(true, serverWorld);
    }

    /** Records the particle, then makes it through the factory registered for its type. */
    @Override
    @SuppressWarnings("unchecked")
    public void method_8406(class_2394 particle, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        super.method_8406(particle, x, y, z, velocityX, velocityY, velocityZ);
        class_707<class_2394> factory = (class_707<class_2394>) ParticleFactoryRegistry.getInstance().getFactory(particle.getType());
        if (factory != null) {
            class_703 created = factory.method_3090(particle, this, x, y, z, velocityX, velocityY, velocityZ);
            if (created != null) {
                particles.add(created);
            }
        }
    }

    /** Host path: particles the server spawned reach this world: with count 0 one particle moving by delta times speed, else count particles spread by delta. */
    public void addParticlesFromServer(class_2394 particle, double x, double y, double z, int count, double deltaX, double deltaY,
            double deltaZ, double speed) {
        if (count == 0) {
            method_8406(particle, x, y, z, deltaX * speed, deltaY * speed, deltaZ * speed);
            return;
        }
        for (int i = 0; i < count; i++) {
            method_8406(particle,
                    x + field_9229.method_43059() * deltaX, y + field_9229.method_43059() * deltaY, z + field_9229.method_43059() * deltaZ,
                    field_9229.method_43059() * speed, field_9229.method_43059() * speed, field_9229.method_43059() * speed);
        }
    }

    /** Host path: every particle ticks; dead ones leave. */
    public void tickParticles() {
        for (class_703 particle : new ArrayList<>(particles)) {
            particle.method_3070();
        }
        particles.removeIf(particle -> !particle.isAlive());
    }
}
