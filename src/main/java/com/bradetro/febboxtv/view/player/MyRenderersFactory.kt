/*
 * Builds the player's renderers with extension renderers on and decoder fallback enabled. When the
 * device cannot output E-AC3, it puts an FFmpeg audio renderer ahead of the default audio
 * renderers.
 */
package com.bradetro.febboxtv.view.player

import android.content.Context
import android.os.Handler
import androidx.annotation.OptIn
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.util.UnstableApi
import androidx.media3.decoder.ffmpeg.FfmpegAudioRenderer
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.Renderer
import androidx.media3.exoplayer.audio.AudioCapabilities
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.audio.AudioSink
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector

@OptIn(UnstableApi::class)
class MyRenderersFactory(context: Context) : DefaultRenderersFactory(context) {

    init {
        // 开启扩展渲染器模式：允许使用 FfmpegAudioRenderer 等扩展渲染器
        setExtensionRendererMode(EXTENSION_RENDERER_MODE_ON)

        // 启用解码器回退：解码器初始化失败时，自动尝试下一个解码器
        setEnableDecoderFallback(true)
    }

    override fun buildAudioRenderers(
        context: Context,
        extensionRendererMode: Int,
        mediaCodecSelector: MediaCodecSelector,
        enableDecoderFallback: Boolean,
        audioSink: AudioSink,
        eventHandler: Handler,
        eventListener: AudioRendererEventListener,
        out: ArrayList<Renderer>
    ) {
        val audioAttributes = AudioAttributes.Builder()
            .setUsage(C.USAGE_MEDIA)
            .setContentType(C.AUDIO_CONTENT_TYPE_MOVIE)
            .build()
        // Capabilities are queried for media and movie content, with no specific routed output
        // device.
        val audioCapabilities = AudioCapabilities.getCapabilities(context, audioAttributes, null)

        // 设备不支持 E-AC3 输出时，先加入 FFmpeg 音频渲染器
        if (!audioCapabilities.supportsEncoding(C.ENCODING_E_AC3)) {
            // Added before the super call, so this renderer comes first in out; the player tries
            // renderers in list order.
            out.add(FfmpegAudioRenderer(eventHandler, eventListener, audioSink))
        }

        // Super appends the default audio renderers after any FFmpeg one, so on devices that can
        // output E-AC3 the list is unchanged.
        super.buildAudioRenderers(
            context,
            extensionRendererMode,
            mediaCodecSelector,
            enableDecoderFallback,
            audioSink,
            eventHandler,
            eventListener,
            out
        )
    }

}
