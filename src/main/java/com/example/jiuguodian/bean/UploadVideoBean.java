/*
 * Holds a video-upload reply: a status code and message, and the stored file's id, address, size,
 * name and request id. All of these are strings, and there is no behaviour here.
 */
package com.example.jiuguodian.bean;

import cn.droidlover.xdroidmvp.net.bean.BaseModel;

/**
 * Reply of POST api/uploadVod: the stored video.
 */
public class UploadVideoBean extends BaseModel {

    private String code;
    private String message;
    private String fileId;
    private String mediaUrl;
    /**
     * The size is text, not a number. Parse it, for example with Long.parseLong, before comparing
     * sizes.
     */
    private String fileSize;
    private String mediaName;
    /**
     * Kept apart from fileId; one reply carries both.
     */
    private String requestId;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public String getMediaName() {
        return mediaName;
    }

    public void setMediaName(String mediaName) {
        this.mediaName = mediaName;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }
}
