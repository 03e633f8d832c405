/*
 * Serves two roles from one stored target. As a VLC player event listener it relays events to the
 * audio preview activity, and as an RxJava source it asks the audio URL helper to emit a local
 * download for a path string. Only the role matching the target's class works; the other role
 * throws on its cast.
 */
package com.bradetro.febboxtv.view.detail;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.interfaces.AbstractVLCEvent;

public final class LocalDownloadSource implements ObservableOnSubscribe, MediaPlayer.EventListener {
   // the activity for player events, or the path string for subscriptions
   public final Object target;

   public LocalDownloadSource(Object target) {
      this.target = target;
   }

   @Override
   public void onEvent(AbstractVLCEvent event) {
      AudioPreviewActivity.onMediaPlayerEvent((AudioPreviewActivity)this.target, (MediaPlayer.Event)event);
   }

   @Override
   public void subscribe(ObservableEmitter emitter) {
      AudioPreviewViewModel$getAudioUrl$1.emitLocalDownload((String)this.target, emitter);
   }
}
