/*
 * Value object describing an increase to a read, share or praise count. It holds a data type, an
 * operation code from the OPT_ constants, an id, and a flag saying whether a points refresh should
 * be pushed. It has no logic. One constructor fills id, type and operation, the other fills type,
 * operation and the push flag, and setters can change any field afterwards.
 */
package com.dravator.basic.dao.model.events;

/**
 * 阅读赞分享数的增加操作
 * 属于直接操作
 */
public class AddCountEvent {

    //阅读
    public static final int OPT_READ = 0;
    //分享
    public static final int OPT_SHARE = 1;
    //赞
    public static final int OPT_PRAISE = 2;

    //问政
    public static final int OPT_FQA = 9;
    //创建问答
    public static final int OPT_CQA = 10;
    //注册成功
    public static final int OPT_REGISTER = 11;
    //连续分享
    public static final int OPT_COTINUOUS = 12;
    //指纹登录刷新
    public static final int OPT_FINGERPRINT = 13;

    //处理阅读数的数据类型
    private int type;
    //操作类型,阅读 分享 赞 投票 跟帖等阅读数按钮操作
    private int optionType;
    //是否通知积分刷新
    private boolean isPushMessage;

    private String id;

    //初始化基本参数
    public AddCountEvent(String id, int type, int optionType) {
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
     * Sets the push flag, which the id constructor leaves false; id stays null with this
     * constructor.
     */
    public AddCountEvent(int type, int optionType, boolean isPushMessage) {
        this.type = type;
        this.optionType = optionType;
        this.isPushMessage = isPushMessage;
    }
}
