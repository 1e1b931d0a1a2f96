// Stand-in for Minecraft's CubeListBuilder: each cube as text; texture offsets are not kept.
package net.minecraft.client.model.geom.builders;

import java.util.ArrayList;
import java.util.List;

public class CubeListBuilder {
    final List<String> cubes = new ArrayList<>();

    public static CubeListBuilder m_171558_() { return new CubeListBuilder(); }
    public CubeListBuilder m_171514_(int u, int v) { return this; }
    public CubeListBuilder m_171481_(float x, float y, float z, float width, float height, float depth) {
        cubes.add("cube " + width + "x" + height + "x" + depth + " from " + x + "," + y + "," + z);
        return this;
    }
}
