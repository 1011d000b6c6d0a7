/*
 * One contact as DatabaseHandler stores it and gives it back. path holds the photo's file path and
 * videoPath holds the video's.
 */
package com.pelnonex.bebelive.livevideocall.BeBeLive_FakeCall;

/**
 * One saved contact: name, number, photo path and the path of its video.
 */
public class RowItems {
    public String name, number, path, videoPath;

    /**
     * Arguments go in the order name, number, photo path, video path. Nothing is checked, so null
     * or empty values are kept as given.
     */
    public RowItems(String name, String number, String path, String videoPath) {
        this.name = name;
        this.number = number;
        this.path = path;
        this.videoPath = videoPath;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getPath() {
        return path;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }
}
