/*
 * Holds the payload for a device's account and app configuration: profile, invite and withdrawal
 * texts, coin and price amounts, VIP state, ad counts and timings, payment options and
 * downloadable APKs. The price and payment lists share the payPrice and payChannel shapes defined
 * below. Most on/off switches are ints rather than booleans.
 */
package com.jalrara.app.spbfq.http.response;

import com.jalrara.app.spbfq.http.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class GetDeviceIdInfoResponse extends BaseResponse {

    /**
     * data
     */
    public DeviceIdInfo data;

    /**
     * Amounts such as gold_coins, retrieve_price and quit_price are Strings here, so they must be
     * parsed before arithmetic, while counts, flags and second-based timings are ints.
     * invitation_code and invittation_code are two separate fields with no link between them in
     * this class.
     */
    public class DeviceIdInfo implements Serializable {
        /**
         * id
         */
        public int id;

        /**
         * head
         */
        public String head;

        /**
         * nickname
         */
        public String nickname;

        /**
         * invitation_code
         */
        public String invitation_code;

        /**
         * invite_describe
         */
        public String invite_describe;

        /**
         * withdrawal_describe
         */
        public String withdrawal_describe;

        /**
         * invittation_code
         */
        public String invittation_code;

        /**
         * picture
         */
        public String picture;

        /**
         * picture_id
         */
        public String picture_id;

        /**
         * gold_coins
         */
        public String gold_coins;

        /**
         * share_url
         */
        public String share_url;

        /**
         * app_url
         */
        public String app_url;

        /**
         * app_version
         */
        public String app_version;

        /**
         * update_status
         */
        public int update_status;

        /**
         * retrieve_price
         */
        public String retrieve_price;

        /**
         * quit_price
         */
        public String quit_price;

        /**
         * retrieve_prices
         */
        public List<payPrice> retrieve_prices;

        /**
         * quit_prices
         */
        public List<payPrice> quit_prices;

        /**
         * sign
         */
        public int is_sign;


        /**
         * is_vip
         */
        public int is_vip;

        /**
         * expire_time
         */
        public String expire_time;

        /**
         * number_advertisements
         */
        public int number_advertisements;

        /**
         * pay_channel
         */
        public List<GetDeviceIdInfoResponse.payChannel> pay_channel;

        /**
         * pay_price
         */
        public List<GetDeviceIdInfoResponse.payPrice> pay_price;

        /**
         * 视频激励广告显示次数
         */
        public int advertisement_num;

        /**
         * 红包任务完成页显示次数
         */
        public int sy_red;

        /**
         * red_envelope
         */
        public String red_envelope;

        /**
         * czurl
         */
        public String czurl;

        /**
         * Each entry pairs a display name with a url. Like every reference field here, it stays
         * null if never assigned.
         */
        public List<ApkList> apks;

        public String city;

        //是否开启抖音的登录事件，1 开启 0 不开启
        public int is_douyin_event;

        /**
         * 带量任务版本是否开启
         */
        public int is_juliang;

        /**
         * 看激励视频间隔多少秒
         */
        public int circle_seconds;
        /**
         * 激励视频领取金币
         */
        public int receive_seconds;
        /**
         * 看视频解锁剧集个数 0 默认解锁
         */
        public int unlock_episodes;

        /**
         * 前多少集免费 默认0
         */
        public int free_episodes;

        /**
         * 首页广告展示时间
         */
        public int index_ad_time;

        /**
         * 播放页插屏广告展示时间
         */
        public int play_ad_time;

        /**
         * 插入广告显示次数
         */
        public int num;

        public String picture_link;

        public int is_picture;

        /**
         * A field of the same name exists in GetIsAgreementResponse.IsShowInfo; the two are
         * separate copies and nothing here keeps them in step.
         */
        public int is_open_screen_advertisement;


        /**
         * 是否关闭插屏显示界面
         */
        public int is_cha;
        /**
         * is_kai, is_wx_bind and czzt are int values whose meanings are not defined in this class;
         * an unset int reads as 0.
         */
        public int is_kai;
        public int is_wx_bind;
        public int czzt;
    }

    /**
     * One price option, shared by retrieve_prices, quit_prices and pay_price. price is a String,
     * so parse it before comparing amounts.
     */
    public class payPrice implements Serializable {
        /**
         * id
         */
        public int id;

        /**
         * name
         */
        public String name;

        /**
         * price
         */
        public String price;

        /**
         * describe
         */
        public String describe;

        public int status;
    }

    /**
     * One entry of pay_channel, with an int type code and an int status.
     */
    public class payChannel implements Serializable {
        /**
         * id
         */
        public int id;

        /**
         * name
         */
        public String name;

        /**
         * type
         */
        public int type;

        public int status;
    }

    /**
     * One downloadable APK for the apks list: a display name plus its url.
     */
    public class ApkList implements Serializable {
        /**
         * name
         */
        public String name;

        /**
         * url
         */
        public String url;
    }
}
