// Stand-in for Minecraft 1.21.1 (not the real game): a transform stack reduced to its depth and
// vertical translation.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
    private final Deque<Float> saved = new ArrayDeque<>();
    public int depth;
    public float y;

    public void pushPose() {
        saved.push(y);
        depth++;
    }

    public void popPose() {
        y = saved.pop();
        depth--;
    }

    public void translate(float dx, float dy, float dz) {
        y += dy;
    }
}
