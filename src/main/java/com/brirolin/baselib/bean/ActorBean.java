/*
 * Serializable holder for one actor entry. The name, actor and avatar are plain strings, while sex
 * and age are label objects from TeamMemberScreenBean.
 */
package com.brirolin.baselib.bean;

import java.io.Serializable;

public class ActorBean implements Serializable {
    private String name;
    /**
     * Java serialization of an ActorBean fails unless these label objects are serializable too,
     * whenever they are non-null. Unset fields come back null.
     */
    private TeamMemberScreenBean.LabelListBean sex;
    private TeamMemberScreenBean.LabelListBean age;
    private String actor;
    private String useravatar;


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public TeamMemberScreenBean.LabelListBean getSex() {
        return sex;
    }

    public void setSex(TeamMemberScreenBean.LabelListBean sex) {
        this.sex = sex;
    }

    public TeamMemberScreenBean.LabelListBean getAge() {
        return age;
    }

    public void setAge(TeamMemberScreenBean.LabelListBean age) {
        this.age = age;
    }

    public String getActor() {
        return actor;
    }

    public void setActor(String actor) {
        this.actor = actor;
    }

    public String getUseravatar() {
        return useravatar;
    }

    public void setUseravatar(String useravatar) {
        this.useravatar = useravatar;
    }
}
