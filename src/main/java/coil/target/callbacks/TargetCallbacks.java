/*
 * Static no-op hooks for a Target's start, error and success events; each ignores its arguments
 * and returns immediately.
 */
package coil.target.callbacks;

import coil3.Image;
import coil3.target.Target;

public abstract class TargetCallbacks {
    public static void notifyStart(Target _this, Image image) {}

    public static void notifyError(Target _this, Image image) {}

    public static void notifySuccess(Target _this, Image image) {}
}
