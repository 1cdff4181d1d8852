/*
 * Plain data holder whose private fields are each read and replaced through a public getter and
 * setter with no checks or derived values, plus two static nested holders: one for four money
 * strings, one for a title and an int score. It mixes object fields such as two VideoBean
 * references, several String lists and two lists of nested or separate bean types, and int flags
 * that default to 0. Accessors for a few fields appear before the field declarations, which Java
 * permits without effect on behaviour.
 */
package com.brirolin.baselib.bean;

import java.util.List;

public class WorkInfoBean {

    private String task_id;
    private int status;
    private int task_type;
    private VideoBean video_works_address;
    /**
     * A second VideoBean reference kept apart from video_works_address; setting one does not touch
     * the other, and each is null until set.
     */
    private VideoBean video_down_address;
    private String check_content;
    private List<String> check_img;
    private String creater_money;
    private String check_label;
    private String adv_copy;
    private WorksMoneyBean works_money;
    /**
     * works_level is an int here but a String in TaskExamineBean, so moving the value between the
     * two classes needs conversion.
     */
    private int works_level;
    private String works_time;
    private String check_time;
    private String client_name;
    private String creative_form;
    private String creative_form_title;
    private List<String> img_works_address;
    /**
     * Separate from img_works_address above; the two lists are independent references with no rule
     * tying their sizes or order together.
     */
    private List<String> img_down_address;
    /**
     * stage, plot_status and actor_num are primitive ints, so an instance never given these values
     * reads 0 for each.
     */
    private int stage;
    private int plot_status;
    private int actor_num;

    private String plot_content;
    private List<WorksScoreBean> works_score;
    private List<CreaterNeedBean> creater_need;
    private String task_prompt;
    /**
     * deduct_integral, overtime_integral and overtime_submit are Strings, so callers must parse
     * them before any arithmetic or comparison.
     */
    private String deduct_integral;
    private String overtime_integral;
    private String overtime_submit;
    private String sign_id;
    private String userid;
    private String adv_userid;
    private String works_id;
    private String brand_element;
    /**
     * The only long field in the class; the other time values, works_time and check_time, are
     * Strings, so they cannot be compared with this one without parsing.
     */
    private long brand_element_time;

    public String getWorks_id() {
        return works_id;
    }

    public void setWorks_id(String works_id) {
        this.works_id = works_id;
    }

    public String getSign_id() {
        return sign_id;
    }

    public void setSign_id(String sign_id) {
        this.sign_id = sign_id;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
    public String getAdv_userid() {
        return adv_userid;
    }

    public void setAdv_userid(String adv_userid) {
        this.adv_userid = adv_userid;
    }
    public String getTask_id() {
        return task_id;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTask_type(int task_type) {
        this.task_type = task_type;
    }

    public int getTask_type() {
        return task_type;
    }

    public VideoBean getVideo_works_address() {
        return video_works_address;
    }

    public void setVideo_works_address(VideoBean video_works_address) {
        this.video_works_address = video_works_address;
    }

    public VideoBean getVideo_down_address() {
        return video_down_address;
    }

    public void setVideo_down_address(VideoBean video_down_address) {
        this.video_down_address = video_down_address;
    }

    public String getCheck_content() {
        return check_content;
    }

    public void setCheck_content(String check_content) {
        this.check_content = check_content;
    }

    public List<String> getCheck_img() {
        return check_img;
    }

    public void setCheck_img(List<String> check_img) {
        this.check_img = check_img;
    }

    public String getCreater_money() {
        return creater_money;
    }

    public void setCreater_money(String creater_money) {
        this.creater_money = creater_money;
    }

    public String getCheck_label() {
        return check_label;
    }

    public void setCheck_label(String check_label) {
        this.check_label = check_label;
    }

    public String getAdv_copy() {
        return adv_copy;
    }

    public void setAdv_copy(String adv_copy) {
        this.adv_copy = adv_copy;
    }

    public WorksMoneyBean getWorks_money() {
        return works_money;
    }

    public void setWorks_money(WorksMoneyBean works_money) {
        this.works_money = works_money;
    }

    public int getWorks_level() {
        return works_level;
    }

    public void setWorks_level(int works_level) {
        this.works_level = works_level;
    }

    public String getWorks_time() {
        return works_time;
    }

    public void setWorks_time(String works_time) {
        this.works_time = works_time;
    }

    public String getCheck_time() {
        return check_time;
    }

    public void setCheck_time(String check_time) {
        this.check_time = check_time;
    }

    public String getClient_name() {
        return client_name;
    }

    public void setClient_name(String client_name) {
        this.client_name = client_name;
    }

    public String getCreative_form() {
        return creative_form;
    }

    public void setCreative_form(String creative_form) {
        this.creative_form = creative_form;
    }

    public String getCreative_form_title() {
        return creative_form_title;
    }

    public void setCreative_form_title(String creative_form_title) {
        this.creative_form_title = creative_form_title;
    }

    public List<String> getImg_works_address() {
        return img_works_address;
    }

    public void setImg_works_address(List<String> img_works_address) {
        this.img_works_address = img_works_address;
    }

    public List<String> getImg_down_address() {
        return img_down_address;
    }

    public void setImg_down_address(List<String> img_down_address) {
        this.img_down_address = img_down_address;
    }

    public int getStage() {
        return stage;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public int getPlot_status() {
        return plot_status;
    }

    public void setPlot_status(int plot_status) {
        this.plot_status = plot_status;
    }

    public int getActor_num() {
        return actor_num;
    }

    public void setActor_num(int actor_num) {
        this.actor_num = actor_num;
    }

    /**
     * Writes scrip_mirror_num, declared a few lines below; declaration order inside a class body
     * does not matter in Java.
     */
    public void setScrip_mirror_num(int scrip_mirror_num) {
        this.scrip_mirror_num = scrip_mirror_num;
    }

    public int getScrip_mirror_num() {
        return scrip_mirror_num;
    }

    private int scrip_mirror_num;

    public String getPlot_content() {
        return plot_content;
    }

    public void setPlot_content(String plot_content) {
        this.plot_content = plot_content;
    }

    public List<WorksScoreBean> getWorks_score() {
        return works_score;
    }

    public void setWorks_score(List<WorksScoreBean> works_score) {
        this.works_score = works_score;
    }

    public List<CreaterNeedBean> getCreater_need() {
        return creater_need;
    }

    public void setCreater_need(List<CreaterNeedBean> creater_need) {
        this.creater_need = creater_need;
    }

    public String getTask_prompt() {
        return task_prompt;
    }

    public void setTask_prompt(String task_prompt) {
        this.task_prompt = task_prompt;
    }

    public String getDeduct_integral() {
        return deduct_integral;
    }

    public void setDeduct_integral(String deduct_integral) {
        this.deduct_integral = deduct_integral;
    }

    public String getOvertime_integral() {
        return overtime_integral;
    }

    public void setOvertime_integral(String overtime_integral) {
        this.overtime_integral = overtime_integral;
    }

    public String getOvertime_submit() {
        return overtime_submit;
    }

    public void setOvertime_submit(String overtime_submit) {
        this.overtime_submit = overtime_submit;
    }

    public String getBrand_element() {
        return brand_element;
    }

    public long getBrand_element_time() {
        return brand_element_time;
    }

    public void setBrand_element_time(long brand_element_time) {
        this.brand_element_time = brand_element_time;
    }

    public void setBrand_element(String brand_element) {
        this.brand_element = brand_element;
    }

    /**
     * Static nested class holding four money strings; creater_total_money is stored, not computed,
     * so nothing here makes it equal the sum of the other three.
     */
    public static class WorksMoneyBean {
        private String basic_money;
        private String creater_level_money;
        private String creater_score_money;
        /**
         * Whatever a setter stored is returned unchanged, so a total that disagrees with
         * basic_money plus the level and score amounts passes through unnoticed.
         */
        private String creater_total_money;

        public String getBasic_money() {
            return basic_money;
        }

        public void setBasic_money(String basic_money) {
            this.basic_money = basic_money;
        }

        public String getCreater_level_money() {
            return creater_level_money;
        }

        public void setCreater_level_money(String creater_level_money) {
            this.creater_level_money = creater_level_money;
        }

        public String getCreater_score_money() {
            return creater_score_money;
        }

        public void setCreater_score_money(String creater_score_money) {
            this.creater_score_money = creater_score_money;
        }

        public String getCreater_total_money() {
            return creater_total_money;
        }

        public void setCreater_total_money(String creater_total_money) {
            this.creater_total_money = creater_total_money;
        }
    }

    /**
     * Static nested class, so instances can be built without a WorkInfoBean, for example new
     * WorksScoreBean(title, 5) to add to works_score.
     */
    public static class WorksScoreBean {

        /**
         * Declaring this constructor removes Java's implicit no-argument constructor, so every
         * instance must be given a title and an int score at creation, and there is no way to
         * build an empty one.
         */
        public WorksScoreBean(String title, int score){
            this.title = title;
            this.score = score;
        }

        private String title;
        private int score;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }
    }

}
