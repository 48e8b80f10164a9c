/*
 * Holds the event-id strings passed to StatsAgent.onEvent, which sends each id unchanged to both
 * analytics SDKs, so the services record the string value, not the constant name.
 */
package com.drasabex.app.news.lib_analysis.entity;

/**
 * Constants only; there is nothing to instantiate. Names and values do not always match: the
 * EVENT_REQUST_ constants hold request_fail_ values, and EVENT_FILL_TT_AD holds fill_tt_ads, so
 * search by value when tracing a report. Every value here is distinct, and new ones should be too,
 * since two constants sharing a value would send the same id. Changing a value changes the id both
 * services receive. StatUtils sends five of these ids itself, while statsUploadResult takes its id
 * from the caller.
 */
public class EventId {
    /**
     * 用户拨打隐私政策电话
     */
    public static final String EVENT_PRIVACY_POLICY_DIAL = "privacy_policy_dial";
    /**
     * 点击隐私政策页面
     */
    public static final String EVENT_CLICK_PRIVACY_POLICY = "click_privacy_policy";
    /**
     * 点击用户协议
     */
    public static final String EVENT_CLICK_USER_AGREEMENT = "click_user_agreement";
    /**
     * 点击设置
     */
    public static final String EVENT_CLICK_SETTING = "click_setting";
    /**
     * 启动首页，进入主页
     */
    public static final String EVENT_LAUNCH_HOME = "launch_home";
    /**
     * 快讯详情页活跃
     */
    public static final String EVENT_LAUNCH_SMART_INFO_DETAIL_ACTIVE = "launch_smart_info_detail_active";
    /**
     * 启动快讯详情页
     */
    public static final String EVENT_LAUNCH_SMART_INFO_DETAIL = "launch_smart_info_detail";
    /**
     * 打开拼多多页面的结果
     */
    public static final String EVENT_OPEN_PDD_RESULT = "open_pdd_result";
    /**
     * 上传自定义激活数据
     */
    public static final String EVENT_UPLOAD_CUSTOM_ACTIVE = "upload_custom_active";
    /**
     * 激活上传中断原因
     */
    public static final String EVENT_UPLOAD_ACTIVE_BREAK_REASON = "upload_active_break_reason";
    /**
     * 满足自定义激活条件
     */
    public static final String EVENT_MEET_CUSTOM_ACTIVE_COND = "meet_custom_active_cond";
    /**
     * 次日上传自定义激活数据的结果
     */
    public static final String EVENT_UPLOAD_CUSTOM_ACTIVE_NEXT_DAY = "upload_custom_active_next_day";
    /**
     * 请求失败第一次开始
     */
    public static final String EVENT_REQUST_FAIL_FIRST = "request_fail_first";
    /**
     * 请求失败第二次开始
     */
    public static final String EVENT_REQUST_FAIL_SECOND = "request_fail_second";
    /**
     * 请求失败无网络
     */
    public static final String EVENT_REQUST_FAIL_NONET = "request_fail_nonetwork";
    /**
     * 渠道名
     */
    public static final String EVENT_CHANNEL_NAME = "channel_name";
    /**
     * 我的设备
     */
    public static final String EVENT_MY_DEVICE = "my_device";
    /**
     * 点击百度 CPU 视频
     */
    public static final String EVENT_CLICK_BD_CPU_VIDEO = "click_bd_cpu_video";
    /**
     * 修改字体大小
     */
    public static final String EVENT_FONT_SCALE = "font_scale";
    /**
     * 是否开启和关闭修改字体功能
     */
    public static final String EVENT_TOGGLE_FONT_SCALE = "toggle_font_scale";
    /**
     * 上传系统激活数据
     */
    public static final String EVENT_UPLOAD_SYSTEM_ACTIVE = "upload_system_active";
    /**
     * 通知栏被点击
     */
    public static final String EVENT_CLICK_PUSH_NOTIFICATION = "click_push_notification";
    /**
     * 通知栏收到通知
     */
    public static final String EVENT_PUSH_NOTIFICATION_RECEIVED = "push_notification_received";
    /**
     * 搜索框搜索
     */
    public static final String EVENT_SEARCH_ENTER = "search_enter";
    /**
     * 搜索框活跃点击
     */
    public static final String EVENT_SEARCH_BOX_CLICK = "search_box_click";
    /**
     * 弹出评论弹窗
     */
    public static final String EVENT_SHOW_COMMENT_DIALOG = "show_comment_dialog";

    /**
     * Splash 广告
     */
    public static final String EVENT_SPLASH_AD = "splash_ad";
    /**
     * 头条广告填充
     */
    public static final String EVENT_FILL_TT_AD = "fill_tt_ads";
    /**
     * 通知权限设置弹窗
     */
    public static final String EVENT_NOTIFICATION_SETTING_DIALOG = "notification_setting_dialog";
    /**
     * 通知权限弹窗结果
     */
    public static final String EVENT_NOTIFICATION_SETTING_RESULT = "notification_setting_result";
}
