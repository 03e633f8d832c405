/*
 * Holds two lists of TestNetMultiModel, our and third. Each getter returns the stored list itself,
 * which is null until it is set.
 */
package com.bradetro.febboxtv.model;

import java.util.List;

/**
 * 测速链接地址
 */
public class TestSpeedModel {

    private List<TestNetMultiModel> our;
    private List<TestNetMultiModel> third;

    public List<TestNetMultiModel> getOur() {
        return our;
    }

    public void setOur(List<TestNetMultiModel> our) {
        this.our = our;
    }

    public List<TestNetMultiModel> getThird() {
        return third;
    }

    public void setThird(List<TestNetMultiModel> third) {
        this.third = third;
    }
}
