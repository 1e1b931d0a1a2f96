// Stand-in for Mojang's VertexConsumer: takes what is drawn into one buffer.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
    void draw(String what);
}
