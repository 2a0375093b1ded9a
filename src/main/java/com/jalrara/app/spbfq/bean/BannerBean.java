/*
 * Holds one drawable resource id per banner slide.
 */
package com.jalrara.app.spbfq.bean;

public class BannerBean {
    //轮播图图片资源
    public int imageRes;
}
