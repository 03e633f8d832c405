/*
 * Holds a playback-position record of four numbers and lets it pass between Android components as
 * a Parcelable. writeToParcel and the Parcel constructor must use the same field order and widths,
 * because a Parcel carries no field names. equals and hashCode both cover all four fields, so
 * records with equal values are interchangeable as map keys or set entries.
 */
package com.bradetro.febboxtv.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class VideoProgress implements Parcelable {
    /**
     * Android looks this creator up by the exact name CREATOR, which is why it must stay public,
     * static and final.
     */
    public static final Parcelable.Creator<VideoProgress> CREATOR = new Parcelable.Creator<VideoProgress>() {

        @Override // android.os.Parcelable.Creator
        public VideoProgress createFromParcel(Parcel parcel) {
            return new VideoProgress(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public VideoProgress[] newArray(int size) {
            return new VideoProgress[size];
        }
    };
    private long last_time;
    private int over;
    private int runtime;
    private int seconds;

    /**
     * Leaves all four fields at 0 for callers that fill them through setters.
     */
    public VideoProgress() {
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        VideoProgress videoProgress = (VideoProgress) obj;
        // All four fields must match; a difference in any one, such as seconds 10 versus 11, makes
        // the records unequal.
        if (this.seconds == videoProgress.seconds && this.runtime == videoProgress.runtime && this.last_time == videoProgress.last_time && this.over == videoProgress.over) {
            return true;
        }
        return false;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public long getLast_time() {
        return this.last_time;
    }

    public int getOver() {
        return this.over;
    }

    public int getRuntime() {
        return this.runtime;
    }

    public int getSeconds() {
        return this.seconds;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Hashes the same four fields that equals compares. Because they are mutable, changing one
        // after the object is placed in a HashSet or HashMap key makes it unfindable there.
        return Objects.hash(Integer.valueOf(this.seconds), Integer.valueOf(this.runtime), Long.valueOf(this.last_time), Integer.valueOf(this.over));
    }

    public void setLast_time(long last_time) {
        this.last_time = last_time;
    }

    public void setOver(int over) {
        this.over = over;
    }

    public void setRuntime(int runtime) {
        this.runtime = runtime;
    }

    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.seconds);
        parcel.writeInt(this.runtime);
        parcel.writeLong(this.last_time);
        parcel.writeInt(this.over);
    }

    /**
     * Reads in exactly the order writeToParcel writes (int, int, long, int); reordering either
     * side shifts every later value into the wrong field.
     */
    public VideoProgress(Parcel parcel) {
        this.seconds = parcel.readInt();
        this.runtime = parcel.readInt();
        this.last_time = parcel.readLong();
        this.over = parcel.readInt();
    }
}
