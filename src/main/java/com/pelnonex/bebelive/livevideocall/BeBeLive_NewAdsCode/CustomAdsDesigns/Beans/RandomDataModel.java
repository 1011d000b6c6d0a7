/*
 * Holds an image, id and name string for one video; BeBeLive_CameraActivity parses Video_Name as
 * the URI it plays.
 */
package com.pelnonex.bebelive.livevideocall.BeBeLive_NewAdsCode.CustomAdsDesigns.Beans;

public class RandomDataModel {
    public String Video_Image;
    public String Video_Id;

    public String getVideo_Id() {
        return Video_Id;
    }

    public String getVideo_Image() {
        return Video_Image;
    }

    public String getVideo_Name() {
        return Video_Name;
    }

    public void setVideo_Id(String video_Id) {
        Video_Id = video_Id;
    }

    public void setVideo_Image(String video_Image) {
        Video_Image = video_Image;
    }

    public void setVideo_Name(String video_Name) {
        Video_Name = video_Name;
    }

    /**
     * Video_Name must hold a URI string, since the camera screen passes it straight to Uri.parse
     * and the video player.
     */
    public String Video_Name;

}
