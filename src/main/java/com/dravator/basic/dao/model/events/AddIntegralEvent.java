package com.dravator.basic.dao.model.events;

/**
 * 增加积分的事件
 * 0.阅读
 * 1.分享
 * 2.赞
 * 3.评论
 * 4.投票
 * 5.进入app
 * 6.问卷调查
 * 7.民生投票/投诉
 * 8.登录
 * 9.问政 点击提问按钮(去提问按钮)
 * 10.发布问政的question list
 * 11.注册并登陆成功后添加积分
 * 12.连续分享
 * 13.指纹登录 登陆一次
 * 14.ppup登陆登陆一次
 * 15.在线时长
 * 16.收藏
 * 100.关注
 */
public class AddIntegralEvent {

    //用户行为的接口
    /*
     * 视频行为:hzVideo
     * */
    public static final String CODE_VIDEO_HZ = "hzVideo";
    /*
     * 连续在线:keepOnLine
     * 收藏:hzCollect
     * 关注:follow
     * */
    public static final String CODE_ONLINE = "keepOnLine";
    /**
     * These string codes are a set separate from the int OPT_ values below. The ints are not
     * contiguous: OPT_FOLLOW is 100 and OPT_VIDEO_HZ is 101, and 101 is not in the numbered list
     * of the class comment.
     */
    public static final String CODE_COLLECT_HZ = "hzCollect";
    public static final String CODE_FOLLOW = "follow";
    //阅读
    public static final int OPT_READ = 0;
    //分享
    public static final int OPT_SHARE = 1;
    //赞
    public static final int OPT_PRAISE = 2;
    //评论
    public static final int OPT_COMMENT = 3;
    //投票
    public static final int OPT_VOTE = 4;
    //进入app
    public static final int OPT_ENTRY = 5;
    //问卷调查
    public static final int OPT_SURVEY = 6;
    //民生投票/投诉
    public static final int OPT_POLITICS = 7;


    //视频行为
    public static final int OPT_VIDEO_HZ = 101;
    //问政 点击提问按钮(去提问)
    public static final int OPT_FQA = 9;
    //创建问答
    public static final int OPT_CQA = 10;
    //注册成功
    public static final int OPT_REGISTER = 11;
    //连续分享
    public static final int OPT_COTINUOUS = 12;
    //指纹登录刷新
    public static final int OPT_FINGERPRINT = 13;
    //ppup登录
    public static final int OPT_PPUP = 14;


    //关注
    public static final int OPT_FOLLOW = 100;
    //登录
    public static final int OPT_LOGIN = 8;
    //在线时长
    public static final int OPT_ONLINE = 15;

    //收藏
    public static final int OPT_COLLECT = 16;


    //处理阅读数的数据类型
    private int type;
    //操作类型,阅读 分享 赞 投票 跟帖等阅读数按钮操作
    private int optionType;
    //是否通知积分刷新
    private boolean isPushMessage;

    /**
     * Stays null when the (type, optionType, isPushMessage) constructor is used.
     */
    private String id;

    //初始化基本参数
    public AddIntegralEvent(String id, int type, int optionType) {
        // isPushMessage keeps its default false with this constructor until setPushMessage is
        // called.
        this.id = id;
        this.type = type;
        this.optionType = optionType;
    }


    public String getId() {
        return id;
    }

    public int getOptionType() {
        return optionType;
    }

    public int getType() {
        return type;
    }

    public boolean isPushMessage() {
        return isPushMessage;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOptionType(int optionType) {
        this.optionType = optionType;
    }

    public void setPushMessage(boolean pushMessage) {
        isPushMessage = pushMessage;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * id is not set here, so getId returns null unless setId is called first.
     */
    public AddIntegralEvent(int type, int optionType, boolean isPushMessage) {
        this.type = type;
        this.optionType = optionType;
        this.isPushMessage = isPushMessage;
    }
}
