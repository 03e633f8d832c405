/*
 * Creates a platform RenderNode under a fixed debug name; each call returns a new node.
 */
package androidx.compose.foundation;

import android.graphics.RenderNode;

public abstract class H_2 {

    public static RenderNode createEdgeEffectRenderNode() {
        return new RenderNode("AndroidEdgeEffectOverscrollEffect");
    }
}
