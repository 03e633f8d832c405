/*
 * Gathers static wrappers around platform calls so callers get fixed channel ids and importance
 * levels in one place. The channel helpers only build NotificationChannel objects; nothing here
 * registers them with a NotificationManager. Other helpers register a receiver with an explicit
 * flag, null out fields of BitmapFactory.Options, and create a picture-in-picture params builder.
 */
package com.bradetro.febboxtv.update;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PictureInPictureParams;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;

import com.google.android.gms.cast.CastRemoteDisplayLocalService;

/**
 * A static holder class for SDK-specific methods.
 */
public abstract class ApiCompat {

    public static void doNothing() {
    }

    /**
     * Returns null when no channel with this id has been registered yet.
     */
    public static NotificationChannel getAvailabilityChannel(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("com.google.android.gms.availability");
    }

    /**
     * Uses the same id that getAvailabilityChannel looks up, so the two agree once this channel is
     * registered.
     */
    public static NotificationChannel createAvailabilityChannel(String name) {
        return new NotificationChannel("com.google.android.gms.availability", name, NotificationManager.IMPORTANCE_HIGH);
    }

    /**
     * Takes effect only if called before the channel is passed to createNotificationChannel, since
     * the system fixes most channel settings after that.
     */
    public static void disableVibration(NotificationChannel channel) {
        channel.enableVibration(false);
    }

    /**
     * Takes the name before the id, the reverse of the NotificationChannel constructor order.
     */
    public static NotificationChannel createNamedChannel(CharSequence name, String id) {
        return new NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static NotificationChannel createCastMediaChannel(String name) {
        return new NotificationChannel("cast_media_notification", name, NotificationManager.IMPORTANCE_LOW);
    }

    public static NotificationChannel createCastRemoteDisplayChannel(String name) {
        return new NotificationChannel("cast_remote_display_local_service", name, NotificationManager.IMPORTANCE_LOW);
    }

    /**
     * Passes the flag explicitly instead of using the two-argument registerReceiver.
     */
    public static void registerReceiverCompat(CastRemoteDisplayLocalService service, BroadcastReceiver receiver, IntentFilter filter) {
        // 4 = Context.RECEIVER_NOT_EXPORTED
        service.registerReceiver(receiver, filter, 4);
    }

    /**
     * Each clear helper sets a single field of the options to null and leaves the rest unchanged.
     */
    public static void clearOutColorSpace(BitmapFactory.Options imageDecodeOptions) {
        imageDecodeOptions.outColorSpace = null;
    }

    public static void clearPreferredColorSpace(BitmapFactory.Options imageDecodeOptions) {
        imageDecodeOptions.inPreferredColorSpace = null;
    }

    public static void clearOutConfig(BitmapFactory.Options imageDecodeOptions) {
        imageDecodeOptions.outConfig = null;
    }

    public static PictureInPictureParams.Builder newPictureInPictureParamsBuilder() {
        return new PictureInPictureParams.Builder();
    }
}
