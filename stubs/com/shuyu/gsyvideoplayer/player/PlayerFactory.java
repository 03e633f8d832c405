// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.player.PlayerFactory (GSYVideoPlayer is not served by any registry):
// the chosen engine class; each call of getPlayManager makes a new manager of it (ijk unless set).
package com.shuyu.gsyvideoplayer.player;

public class PlayerFactory {
    private static Class<? extends IPlayerManager> playManager;

    public static void setPlayManager(Class<? extends IPlayerManager> manager) {
        playManager = manager;
    }

    public static IPlayerManager getPlayManager() {
        Class<? extends IPlayerManager> c = playManager == null ? IjkPlayerManager.class : playManager;
        try {
            return c.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot make player manager " + c.getName(), e);
        }
    }
}
