/*
 * A plain holder for one speed-test result: a test URL id, an int average and a group name, read
 * and set through unchecked accessors.
 */
package com.bradetro.febboxtv.model;

public class SpeedTestFeedbackModel {

    private String test_url_id;
    private int average;
    private String group;

    public String getTest_url_id() {
        return test_url_id;
    }

    public void setTest_url_id(String test_url_id) {
        this.test_url_id = test_url_id;
    }

    public int getAverage() {
        return average;
    }

    public void setAverage(int average) {
        this.average = average;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }
}
