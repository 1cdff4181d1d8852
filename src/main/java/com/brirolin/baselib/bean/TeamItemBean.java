package com.brirolin.baselib.bean;

/**
 * 团队成员: the actor fields of TaskBean.TaskActorBean plus level, join and pass counts, and the
 * client-side select flag.
 */
public class TeamItemBean extends TaskBean.TaskActorBean {
    private int actor_level; // 演员等级
    private String join_num; // 参与作品数
    private String pass_num; // 通过作品数
    private boolean select; // 是否选中 (client side)

    public int getActor_level() {
        return actor_level;
    }

    public void setActor_level(int actor_level) {
        this.actor_level = actor_level;
    }

    public String getJoin_num() {
        return join_num;
    }

    public void setJoin_num(String join_num) {
        this.join_num = join_num;
    }

    public String getPass_num() {
        return pass_num;
    }

    public void setPass_num(String pass_num) {
        this.pass_num = pass_num;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
