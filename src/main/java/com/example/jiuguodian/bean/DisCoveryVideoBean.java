/*
 * Event value carrying one search string; getTag always returns 0, so every instance has the same
 * tag whatever its text.
 */
package com.example.jiuguodian.bean;

import cn.droidlover.xdroidmvp.event.IBus;

/**
 * Event object for the bus: a search text for the discovery video list.
 */
public class DisCoveryVideoBean implements IBus.IEvent {

    private String searchString;

    public String getSearchString() {
        return searchString;
    }

    public void setSearchString(String searchString) {
        this.searchString = searchString;
    }

    @Override
    public int getTag() {
        return 0;
    }
}
