// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.model.VideoOptionModel (GSYVideoPlayer is not served by any registry):
// one engine option (category, name, value), given to the player managers.
package com.shuyu.gsyvideoplayer.model;

public class VideoOptionModel {
    public static final int VALUE_TYPE_INT = 0;
    public static final int VALUE_TYPE_STRING = 1;

    private final int category;
    private final String name;
    private final int valueType;
    private final long valueInt;
    private final String valueString;

    public VideoOptionModel(int category, String name, long value) {
        this.category = category;
        this.name = name;
        this.valueType = VALUE_TYPE_INT;
        this.valueInt = value;
        this.valueString = Long.toString(value);
    }

    public VideoOptionModel(int category, String name, String value) {
        this.category = category;
        this.name = name;
        this.valueType = VALUE_TYPE_STRING;
        this.valueInt = 0;
        this.valueString = value;
    }

    public int getCategory() {
        return category;
    }

    public String getName() {
        return name;
    }

    public int getValueType() {
        return valueType;
    }

    public long getValueInt() {
        return valueInt;
    }

    public String getValueString() {
        return valueString;
    }
}
