/*
 * An event for the framework's IBus that carries one int flag, isVideo, defaulting to 0, and
 * always reports tag 0.
 */
package com.example.jiuguodian.bean;

import cn.droidlover.xdroidmvp.event.IBus;

public class MainSelectVideoBean implements IBus.IEvent {
    private int isVideo=0;

    public int getIsVideo() {
        return isVideo;
    }

    public void setIsVideo(int isVideo) {
        this.isVideo = isVideo;
    }

    @Override
    public int getTag() {
        return 0;
    }
}
