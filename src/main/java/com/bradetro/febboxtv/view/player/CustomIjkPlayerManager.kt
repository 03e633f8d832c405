package com.bradetro.febboxtv.view.player

import com.shuyu.gsyvideoplayer.player.IjkPlayerManager

/**
 * The IJK engine the user can pick in the player settings (PlayerFactory.setPlayManager).
 */
class CustomIjkPlayerManager : IjkPlayerManager()
