package com.dravator.module_uar.bean.param;

/**
 * Profile details of a user report; gender "M" or "F".
 */
public class DetailBean {
    private String nickName;
    private String age;
    private String gender;

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }
}
