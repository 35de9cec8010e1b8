package com.valnerix.photoframes.beautifulphotoframes.classes;

import java.util.ArrayList;

public class Utils {

    // One flag per frame position, filled by the screen that shows frames: true puts
    // FrameImageAdapter's overlay over that frame.
    public static ArrayList<Boolean> checkStatus_ads = new ArrayList<>();
}
