/*
 * Builds the parameter map for each server call and hands it to the request helpers inherited from
 * API. Every request method follows the same path: it puts its arguments into a fresh TreeMap
 * under fixed keys and picks one ApiUrl path. It then calls either post(url, map, callBack) or
 * postDialog(context, flag, flag, url, map, callBack), and passes the returned value to
 * HttpManager.getInstance().addDisposed under the caller's tag. No request state is kept between
 * calls; the only field is the shared instance, so callers reach every method through
 * getInstance(). Results come back only through the SimpleCallBack, whose type parameter names the
 * expected result type.
 */
package com.brirolin.baselib.network;

import android.content.Context;

import com.brirolin.baselib.bean.CashListBean;
import com.brirolin.baselib.bean.CourseBean;
import com.brirolin.baselib.bean.Creation2Bean;
import com.brirolin.baselib.bean.CreationBean;
import com.brirolin.baselib.bean.CreationHeadBean;
import com.brirolin.baselib.bean.CreationScriptBean;
import com.brirolin.baselib.bean.CustomerBean;
import com.brirolin.baselib.bean.GradeRuleBean;
import com.brirolin.baselib.bean.HoldallBean;
import com.brirolin.baselib.bean.HomeBean;
import com.brirolin.baselib.bean.HomeHeaderBean;
import com.brirolin.baselib.bean.IncomeDetailsBean;
import com.brirolin.baselib.bean.LoginBean;
import com.brirolin.baselib.bean.MessageBean;
import com.brirolin.baselib.bean.MusicBean;
import com.brirolin.baselib.bean.MusicClassificationBean;
import com.brirolin.baselib.bean.MyPromotionBean;
import com.brirolin.baselib.bean.MyWorkBean;
import com.brirolin.baselib.bean.PersonalBean;
import com.brirolin.baselib.bean.PromotionBean;
import com.brirolin.baselib.bean.PromotionHeadBean;
import com.brirolin.baselib.bean.QiniuTokenBean;
import com.brirolin.baselib.bean.QuestionBean;
import com.brirolin.baselib.bean.RewardBean;
import com.brirolin.baselib.bean.SendMobileBean;
import com.brirolin.baselib.bean.SettingsBean;
import com.brirolin.baselib.bean.TaskBean;
import com.brirolin.baselib.bean.TaskBean2;
import com.brirolin.baselib.bean.TaskExamineBean;
import com.brirolin.baselib.bean.TaskInfoBean;
import com.brirolin.baselib.bean.TaskInfoBean2;
import com.brirolin.baselib.bean.TaskInfoBean3;
import com.brirolin.baselib.bean.TaskRequireBean;
import com.brirolin.baselib.bean.TaskScreenBean;
import com.brirolin.baselib.bean.TeamItemBean;
import com.brirolin.baselib.bean.TeamMemberScreenBean;
import com.brirolin.baselib.bean.TeamRuleBean;
import com.brirolin.baselib.bean.UnreadMessageBean;
import com.brirolin.baselib.bean.WorkBenchBean;
import com.brirolin.baselib.bean.WorkInfoBean;
import com.brirolin.baselib.bean.WorkInfoBean2;
import com.brirolin.baselib.utils.EmptyUtils;
import com.brirolin.baselib.utils.HttpManager;
import com.google.gson.Gson;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Extends API only to reach post and postDialog; with a private constructor, getInstance is the
 * only way to obtain an object.
 */
public class ApiApp extends API {
    /**
     * Null until the first getInstance call, then the same object for as long as the class stays
     * loaded.
     */
    private static ApiApp sInstance;

    private ApiApp() {

    }

    // ------------------------------------ 单例模式 ------------------------------------
    public static ApiApp getInstance() {
        // The first call creates the instance; every later call skips this branch and returns that
        // same object, so all callers share one ApiApp.
        if (sInstance == null) {
            sInstance = new ApiApp();
        }
        return sInstance;
    }
    // ------------------------------------ 用户 ------------------------------------

    /**
     * 发送验证码
     *
     * @param context
     * @param tag
     * @param type      1:注册   2:登陆 3:修改密码 4:重置密码
     * @param send_type android
     * @param mobile    手机号
     * @param callBack  接口回调
     */
    public void sendMobile(Context context, String tag, String type, String send_type, String mobile, SimpleCallBack<SendMobileBean> callBack) {
        // TreeMap keeps its keys sorted, so these parameters iterate as mobile, send_type, type
        // whatever order the put calls use; the same holds for every map built in this class.
        Map<String, String> map = new TreeMap<>();
        map.put("type", type);
        map.put("send_type", send_type);
        map.put("mobile", mobile);
        // Unlike setLogin, register, updatePwd and take_cash, this postDialog call passes true for
        // both flags; tag is the key given to addDisposed together with the returned value.
        HttpManager.getInstance().addDisposed(tag, postDialog(context, true, true, ApiUrl.SendMobileUrl, map, callBack));
    }

    /**
     * 登陆
     *
     * @param context
     * @param tag
     * @param type
     * @param mobile
     * @param password 密码或验证码
     * @param callBack
     */
    public void setLogin(Context context, String tag, String type, String mobile, String password, SimpleCallBack<LoginBean> callBack) {
        // The single password key carries either a password or a code, chosen by type; TreeMap
        // accepts null values, so a null argument still becomes an entry instead of throwing.
        Map<String, String> map = new TreeMap<>();
        map.put("type", type);
        map.put("password", password);
        map.put("mobile", mobile);
        HttpManager.getInstance().addDisposed(tag, postDialog(context, true, false, ApiUrl.LoginUrl, map, callBack));
    }

    /**
     * 注册
     *
     * @param context
     * @param tag
     * @param type
     * @param mobile
     * @param password
     * @param key
     * @param inviter_userid
     * @param callBack
     */
    public void register(Context context, String tag, String type, String mobile, String password, String key, String inviter_userid, SimpleCallBack<String> callBack) {
        // inviter_userid is put unconditionally, even when empty, unlike add_team_member below,
        // which leaves empty values out.
        Map<String, String> map = new TreeMap<>();
        map.put("type", type);
        map.put("password", password);
        map.put("mobile", mobile);
        map.put("key", key);
        map.put("inviter_userid", inviter_userid);
        HttpManager.getInstance().addDisposed(tag, postDialog(context, true, false, ApiUrl.Register, map, callBack));
    }

    /**
     * 重置密码
     *
     * @param context
     * @param tag
     * @param mobile
     * @param password
     * @param key
     * @param callBack
     */
    public void updatePwd(Context context, String tag, String mobile, String password, String key, SimpleCallBack<String> callBack) {
        // Sends the same mobile, password and key fields as register but without type or inviter,
        // and to UpdatePwd.
        Map<String, String> map = new TreeMap<>();
        map.put("key", key);
        map.put("password", password);
        map.put("mobile", mobile);
        HttpManager.getInstance().addDisposed(tag, postDialog(context, true, false, ApiUrl.UpdatePwd, map, callBack));
    }

    /**
     * 获取用户信息
     *
     * @param tag
     * @param callBack
     */
    public void userInfo(String tag, SimpleCallBack<PersonalBean> callBack) {
        // The map stays empty; the endpoint alone decides what is returned, delivered as a
        // PersonalBean.
        Map<String, String> map = new TreeMap<>();
        HttpManager.getInstance().addDisposed(tag, post(ApiUrl.UserInfo, map, callBack));
    }

    /**
     * 修改用户信息
     *
     * @param context
     * @param tag
     * @param nickname
     * @param useravatar
     * @param province
     * @param city
     * @param area
     * @param username
     * @param alipay
     * @param id_card
     * @param callBack
     */
    public void updateCreater(Context context, String tag, String nickname, String useravatar, String province, String city, String area, String username, String alipay, String id_card, SimpleCallBack<PersonalBean> callBack) {
        // All eight fields are put regardless of their value, so nothing here drops empty or
        // unchanged fields; a null argument becomes a null entry.
        Map<String, String> map = new TreeMap<>();
        map.put("nickname", nickname);
        map.put("useravatar", useravatar);
        map.put("province", province);
        map.put("city", city);
        map.put("area", area);
        map.put("username", username);
        map.put("alipay", alipay);
        map.put("id_card", id_card);
        HttpManager.getInstance().addDisposed(tag, postDialog(context, true, true, ApiUrl.UpdateCreater, map, callBack));
    }

    /**
     * @param tag
     * @param callBack
     */
    public void qiniuToken(String tag, SimpleCallBack<QiniuTokenBean> callBack) {
        // Sends an empty map to QiniuToken; the result arrives as a QiniuTokenBean.
        Map<String, String> map = new TreeMap<>();

        HttpManager.getInstance().addDisposed(tag, post(ApiUrl.QiniuToken, map, callBack));
    }

    /**
     * 任务列表
     * @param tag
     * @param task_type
     * @param pageid
     * @param callBack
     */
    public void TaskHall2(String tag, String task_type, String pageid, SimpleCallBack<ListBean<TaskBean2>> callBack) {
        // Both values are sent as given; the caller chooses pageid for each page it loads.
        Map<String, String> map = new TreeMap<>();
        map.put("task_type", task_type);
        map.put("pageid", pageid);
        HttpManager.getInstance().addDisposed(tag, post(ApiUrl.TaskHall2, map, callBack));
    }

    /**
     * 作品广场
     *
     * @param tag
     * @param pageid
     * @param callBack
     */
    public void home_works_list(String tag, String pageid, SimpleCallBack<ListBean<HomeBean>> callBack) {
        // Only the page number is sent; the result is a ListBean of HomeBean items.
        Map<String, String> map = new TreeMap<>();
        map.put("pageid", pageid);
        HttpManager.getInstance().addDisposed(tag, post(ApiUrl.HomeWorksList, map, callBack));
    }

    /**
     * 我的作品
     *
     * @param tag
     * @param userid
     * @param pageid
     * @param callBack
     */
    public void my_works_list(String tag, String userid, String pageid, SimpleCallBack<ListBean<HomeBean>> callBack) {
        // Same HomeBean list shape as home_works_list, but narrowed by userid and sent to
        // MyWorksList.
        Map<String, String> map = new TreeMap<>();
        map.put("userid", userid);
        map.put("pageid", pageid);
        HttpManager.getInstance().addDisposed(tag, post(ApiUrl.MyWorksList, map, callBack));
    }

    /**
     * 我的作品   排行榜---头部
     *
     * @param tag
     * @param userid
     * @param callBack
     */
    public void works_header(String tag, String userid, SimpleCallBack<MyWorkBean> callBack) {
        // Sends only userid; the header result is a MyWorkBean rather than a list.
        Map<String, String> map = new TreeMap<>();
        map.put("userid", userid);
        HttpManager.getInstance().addDisposed(tag, post(ApiUrl.WorksHeader, map, callBack));
    }

    /**
     * @param tag
     * @param task_type
     * @param month_time
     * @param callBack
     */
    public void rank_list(String tag, String task_type, String month_time, SimpleCallBack<RankingListBean> callBack) {
        // RankList holds the activityDetails path, so this ranking request goes to that endpoint
        // with task_type and month_time.
        Map<String, String> map = new TreeMap<>();
        map.put("task_type", task_type);
        map.put("month_time", month_time);
        HttpManager.getInstance().addDisposed(tag, post(ApiUrl.RankList, map, callBack));
    }

    /**
     * 提现
     *
     * @param context
     * @param tag
     * @param money
     * @param callBack
     */
    public void take_cash(Context context, String tag, String money, SimpleCallBack<String> callBack) {
        // money is forwarded exactly as the caller formats it; no parsing or range check happens
        // in this method.
        Map<String, String> map = new TreeMap<>();
        map.put("money", money);
        HttpManager.getInstance().addDisposed(tag, postDialog(context, true, false, ApiUrl.TakeCash, map, callBack));
    }

    /**
     * 提现列表
     *
     * @param tag
     * @param pageid
     * @param callBack
     */
    public void cash_list(String tag, String pageid, SimpleCallBack<ListBean<CashListBean>> callBack) {
        // One page of withdrawal records per call, selected by pageid.
        Map<String, String> map = new TreeMap<>();
        map.put("pageid", pageid);
        HttpManager.getInstance().addDisposed(tag, post(ApiUrl.CashList, map, callBack));
    }

    /**
     * 等级规则
     *
     * @param context
     * @param tag
     * @param callBack
     */
    public void grade_rule(Context context, String tag, SimpleCallBack<GradeRuleBean> callBack) {
        // The Context is needed only because the call goes through postDialog; no parameters are
        // added.
        Map<String, String> map = new TreeMap<>();
        HttpManager.getInstance().addDisposed(tag, postDialog(context, true, true, ApiUrl.GradeRule, map, callBack));
    }

    /**
     *
     * @param tag
     * @param callBack
     */
    public void copySpread(String tag,  SimpleCallBack<ListBean<MyPromotionBean>> callBack) {
        // Empty map; the result is a list of MyPromotionBean entries.
        Map<String, String> map = new TreeMap<>();
        HttpManager.getInstance().addDisposed(tag, post(ApiUrl.CopySpread, map, callBack));
    }

    /**
     * 任务大厅 撰写 任务详情
     * @param tag
     * @param client_id
     * @param callBack
     */
    public void taskhall_details2(String tag, String client_id, SimpleCallBack<TaskInfoBean2> callBack) {
        // Sends the id under the key client_id even though the result is a task detail bean.
        Map<String, String> map = new TreeMap<>();
        map.put("client_id", client_id);
        HttpManager.getInstance().addDisposed(tag, post(ApiUrl.TaskHallDetail2, map, callBack));
    }

    /**
     * 任务大厅 招募 详情
     *
     * @param tag
     * @param id
     * @param pageid
     * @param isShow  true则是角色列表
     * @param callBack
     */
    public void taskhall_details3(String tag, String id, String pageid, boolean isShow, SimpleCallBack<TaskInfoListBean<TaskInfoBean3>> callBack) {
        Map<String, String> map = new TreeMap<>();
        // The one id argument goes under a different key depending on isShow: with isShow true and
        // id "12" the map is {pageid, task_id=12}; with false it is {actor_type=12, pageid}. Both
        // cases go to TaskHallDetail3.
        if (isShow){
            map.put("task_id", id);
        }else {
            map.put("actor_type", id);
        }
        map.put("pageid", pageid);
        HttpManager.getInstance().addDisposed(tag, post(ApiUrl.TaskHallDetail3, map, callBack));
    }

    /**
     * 创作者 任务大厅撰写  替拍  接单
     *
     * @param context
     * @param tag
     * @param task_id
     * @param actor    为空时不传
     * @param callBack
     */
    public void submit_sign_order(Context context, String tag, String task_id, String actor, SimpleCallBack<String> callBack) {
        Map<String, String> map = new TreeMap<>();
        map.put("task_id", task_id);
        // actor is left out of the map entirely when EmptyUtils reports it empty, so only task_id
        // is sent in that case.
        if (EmptyUtils.isNotEmpty(actor)) {
            map.put("actor", actor);
        }
        HttpManager.getInstance().addDisposed(tag, postDialog(context, true, true, ApiUrl.SubmitSignOrder2, map, callBack));
    }

    /**
     * 视频拍摄 选择演员
     *
     * @param context
     * @param tag
     * @param works_id
     * @param actor
     * @param callBack
     */
    public void select_video_actor(Context context, String tag, String works_id, String actor, SimpleCallBack<String> callBack) {
        // Both fields are put unconditionally, unlike submit_sign_order, where actor is optional.
        Map<String, String> map = new TreeMap<>();
        map.put("works_id", works_id);
        map.put("actor", actor);
        HttpManager.getInstance().addDisposed(tag, postDialog(context, true, true, ApiUrl.SelectVideoActor, map, callBack));
    }

    /**
     * 关于我们和淘宝店铺
     *
     * @param tag
     * @param callBack
     */
    public void settings(Context context,String tag, SimpleCallBack<SettingsBean> callBack) {
        // A Context is required even though the javadoc above lists only tag and callBack, because
        // the request goes through postDialog.
        Map<String, String> map = new TreeMap<>();
        HttpManager.getInstance().addDisposed(tag, postDialog(context,true,true, ApiUrl.Settings, map, callBack));
    }

    /**
     * 工作历史列表
     *
     * @param tag
     * @param task_type
     * @param status
     * @param pageid
     * @param callBack
     */
    public void sign_order_list(String tag, int task_type, String status, String pageid, SimpleCallBack<ListBean<Creation2Bean>> callBack) {
        // Keys are sent in sorted order (pageid, status, task_type) regardless of the put order
        // here.
        Map<String, String> map = new TreeMap<>();
        map.put("pageid", pageid);
        map.put("status", status);
        // The map holds only strings, so an int task_type such as 2 is sent as "2".
        map.put("task_type", String.valueOf(task_type));
        HttpManager.getInstance().addDisposed(tag, post(ApiUrl.SignOrderList, map, callBack));
    }

    /**
     * 剧本案例列表
     * @param tag
     * @param pageid
     * @param callBack
     */
    public void scriptCaseList(String tag, String pageid, SimpleCallBack<ListBean<Creation2Bean>> callBack) {
        // Takes only a page number and returns the same Creation2Bean list type as
        // sign_order_list.
        Map<String, String> map = new TreeMap<>();
        map.put("pageid", pageid);
        HttpManager.getInstance().addDisposed(tag, post(ApiUrl.scriptCaseList, map, callBack));
    }

    /**
     * 工作历史头部
     *
     * @param tag
     * @param task_type
     * @param callBack
     */
    public void sign_order_header(String tag, int task_type, SimpleCallBack<CreationHeadBean> callBack) {
        Map<String, String> map = new TreeMap<>();
        // task_type is an int here and converted with String.valueOf before being sent to
        // WorkHeader.
        map.put("task_type", String.valueOf(task_type));
        HttpManager.getInstance().addDisposed(tag, post(ApiUrl.WorkHeader, map, callBack));
    }

    /**
     * 工作台详情
     * @param tag
     * @param works_id
     * @param script_id
     * @param task_type
     * @param callBack
     */
    public void works_details(String tag, String works_id,String script_id,String task_type,SimpleCallBack<ListBean<WorkInfoBean2>> callBack) {
        Map<String, String> map = new TreeMap<>();
        // works_id and script_id are checked independently: passing both sends both, passing
        // neither sends only task_type. task_type is put even when null or empty. This overload
        // differs from the three-argument works_details below in its endpoint and result type.
        if (EmptyUtils.isNotEmpty(works_id)){
            map.put("works_id",works_id);
        }if (EmptyUtils.isNotEmpty(script_id)){
            map.put("script_id",script_id);
        }
        map.put("task_type",task_type);
        HttpManager.getInstance().addDisposed(tag, post(ApiUrl.WorkDetail, map, callBack));
    }

    /**
     * 提交作品
     *
     * @param context
     * @param tag
     * @param works_id
     * @param video_down_address 作品地址
     * @param adv_copy
     * @param video_thumb        封面
     * @param callBack
     */
    public void submit_words(Context context, String tag, String works_id, String video_down_address, String adv_copy, List<String> video_thumb, SimpleCallBack<String> callBack) {
        Map<String, String> map = new TreeMap<>();
        map.put("video_down_address", video_down_address);
        map.put("adv_copy", adv_copy);
        map.put("works_id", works_id);
        // Gson turns the cover list into one JSON array string, for example ["a.jpg","b.jpg"] for
        // two entries, because the map holds only strings; an empty list is sent as [].
        map.put("video_thumb", new Gson().toJson(video_thumb));
        HttpManager.getInstance().addDisposed(tag, postDialog(context, true, true, ApiUrl.SubmitWorks, map, callBack));
    }

    /**
     * 收益明细
     *
     * @param tag
     * @param type     1 收益列表  2提现列表
     * @param pageid
     * @param callBack
     */
    public void income_details(String tag, int type, String pageid, SimpleCallBack<ListBean<IncomeDetailsBean>> callBack) {
        Map<String, String> map = new TreeMap<>();
        // type is converted from int, so 1 is sent as "1".
        map.put("type", String.valueOf(type));
        map.put("pageid", pageid);
        HttpManager.getInstance().addDisposed(tag, post(ApiUrl.IncomeDetails, map, callBack));
    }

    /**
     * 撰写提交剧本
     *
     * @param tag
     * @param script_id
     * @param field
     * @param prop
     * @param actor
     * @param plot_content
     * @param scrip_mirror
     * @param callBack
     */
    public void submit_shot_opera(Context context, String tag, String task_id, String script_id, int type, String field, String prop, String actor, String plot_content, String scrip_mirror, SimpleCallBack<String> callBack) {
        Map<String, String> map = new TreeMap<>();
        String url;
        // type 1 sends script_id to SubmitShotOpera3; any other value sends task_id to
        // SubmitShotOpera2. Both constants hold the same path in ApiUrl, so only the id key
        // differs. The five content fields below are put in both cases.
        if (type == 1) {
            url = ApiUrl.SubmitShotOpera3;
            map.put("script_id", script_id);
        } else {
            map.put("task_id", task_id);
            url = ApiUrl.SubmitShotOpera2;
        }
        map.put("field", field);
        map.put("prop", prop);
        map.put("plot_content", plot_content);
        map.put("actor", actor);
        map.put("scrip_mirror", scrip_mirror);
        HttpManager.getInstance().addDisposed(tag, postDialog(context, true, true, url, map, callBack));
    }

    /**
     * 视频策划代下单 详情  签单详情
     *
     * @param tag
     * @param sign_id
     * @param callBack
     */
    public void sign_order_details(String tag, String sign_id, SimpleCallBack<CreationBean> callBack) {
        Map<String, String> map = new TreeMap<>();
        // Sends only sign_id and returns a CreationBean.
        map.put("sign_id", sign_id);
        HttpManager.getInstance().addDisposed(tag, post(ApiUrl.SignOrderDetails, map, callBack));
    }

    /**
     * @param tag
     * @param works_id
     * @param script_id
     * @param callBack
     */
    public void opera_details(String tag, String works_id, String script_id, String task_type, SimpleCallBack<CreationScriptBean> callBack) {
        Map<String, String> map = new TreeMap<>();
        // As in works_details, each id is added only when not empty, and task_type is always put.
        if (EmptyUtils.isNotEmpty(works_id)) {
            map.put("works_id", works_id);
        }
        if (EmptyUtils.isNotEmpty(script_id)) {
            map.put("script_id", script_id);
        }
        map.put("task_type", task_type);
        // version is fixed at "2" on every call; callers cannot choose it.
        map.put("version", "2");
        HttpManager.getInstance().addDisposed(tag, post(ApiUrl.ScriptDetails, map, callBack));
    }

    /**
     * 消息列表
     *
     * @param tag
     * @param pageid
     * @param callBack
     */
    public void message_list(String tag, String pageid, SimpleCallBack<ListBean<MessageBean>> callBack) {
        Map<String, String> map = new TreeMap<>();
        // One page of messages per call, selected by pageid.
        map.put("pageid", pageid);
        HttpManager.getInstance().addDisposed(tag, post(ApiUrl.MessageList, map, callBack));
    }

    /**
     * 消息已读
     *
     * @param context
     * @param tag
     * @param id
     * @param callBack
     */
    public void message_read(Context context, String tag, String id, SimpleCallBack<String> callBack) {
        Map<String, String> map = new TreeMap<>();
        // The id argument is sent under the key message_id, not id.
        map.put("message_id", id);
        HttpManager.getInstance().addDisposed(tag, postDialog(context, true, true, ApiUrl.MessageRead, map, callBack));
    }

    /**
     * 未读消息
     *
     * @param tag
     * @param callBack
     */
    public void unread_message(String tag, SimpleCallBack<UnreadMessageBean> callBack) {
        Map<String, String> map = new TreeMap<>();
        // Empty map; the unread state comes back as an UnreadMessageBean.
        HttpManager.getInstance().addDisposed(tag, post(ApiUrl.UnreadMessage, map, callBack));
    }

    /**
     * @param tag
     * @param callBack
     */
    public void start(String tag, SimpleCallBack<SettingsBean> callBack) {
        Map<String, String> map = new TreeMap<>();
        // Empty map, but shares the SettingsBean result type with settings while using a different
        // endpoint.
        HttpManager.getInstance().addDisposed(tag, post(ApiUrl.Start, map, callBack));
    }

    /**
     * 查询是否有活动
     *
     * @param tag
     * @param callBack
     */
    public void reward_status(String tag, SimpleCallBack<RewardBean> callBack) {
        // Empty map; the result arrives as a RewardBean.
        Map<String, String> map = new TreeMap<>();
        HttpManager.getInstance().addDisposed(tag, post(ApiUrl.Reward, map, callBack));
    }

    /**
     * @param tag
     * @param callBack
     */
    public void team_member_screen(String tag, SimpleCallBack<ListBean<TeamMemberScreenBean>> callBack) {
        Map<String, String> map = new TreeMap<>();
        // Empty map; returns a list of screening options as TeamMemberScreenBean items.
        HttpManager.getInstance().addDisposed(tag, post(ApiUrl.TEAM_MEMBER_SCREEN, map, callBack));
    }

    /**
     * 添加团队
     *
     * @param context
     * @param tag
     * @param id
     * @param nickname
     * @param useravatar
     * @param sex
     * @param age
     * @param real_name
     * @param id_card
     * @param callBack
     */
    public void add_team_member(Context context, String tag, String id, String nickname, String useravatar, String sex, String age, String real_name, String id_card, SimpleCallBack<String> callBack) {
        Map<String, String> map = new TreeMap<>();
        // Each of the seven fields is sent only when not empty, so a partial edit can leave fields
        // out instead of blanking them.
        if (EmptyUtils.isNotEmpty(id)) {
            map.put("id", id);
        }
        if (EmptyUtils.isNotEmpty(nickname)) {
            map.put("nickname", nickname);
        }
        if (EmptyUtils.isNotEmpty(useravatar)) {
            map.put("useravatar", useravatar);
        }
        if (EmptyUtils.isNotEmpty(sex)) {
            map.put("sex", sex);
        }
        if (EmptyUtils.isNotEmpty(age)) {
            map.put("age", age);
        }
        if (EmptyUtils.isNotEmpty(real_name)) {
            map.put("real_name", real_name);
        }
        if (EmptyUtils.isNotEmpty(id_card)) {
            map.put("id_card", id_card);
        }
        // id picks the endpoint: with id "7" the call goes to EDIT_TEAM_MEMBER and includes id=7;
        // with an empty id it goes to ADD_TEAM_MEMBER and sends no id key.
        HttpManager.getInstance().addDisposed(tag, postDialog(context, true, true, EmptyUtils.isNotEmpty(id) ? ApiUrl.EDIT_TEAM_MEMBER : ApiUrl.ADD_TEAM_MEMBER, map, callBack));
    }

    /**
     * @param tag
     * @param userid
     * @param callBack
     */
    public void team_member_list(String tag, String userid, SimpleCallBack<ListBean<TeamItemBean>> callBack) {
        Map<String, String> map = new TreeMap<>();
        // userid is put unconditionally, so a null userid is sent as a null entry.
        map.put("userid", userid);
        HttpManager.getInstance().addDisposed(tag, post(ApiUrl.TEAM_MEMBER_LIST, map, callBack));
    }

    /**
     * @param tag
     * @param id
     * @param callBack
     */
    public void team_member_details(String tag, String id, SimpleCallBack<TeamItemBean> callBack) {
        Map<String, String> map = new TreeMap<>();
        // Fetches a single TeamItemBean, the same type that team_member_list returns as list
        // items.
        map.put("id", id);
        HttpManager.getInstance().addDisposed(tag, post(ApiUrl.TEAM_MEMBER_DETAILS, map, callBack));
    }

    /**
     * @param tag
     * @param callBack
     */
    public void team_member_rule(String tag, SimpleCallBack<TeamRuleBean> callBack) {
        Map<String, String> map = new TreeMap<>();
        // Empty map; returns the rule text as a TeamRuleBean.
        HttpManager.getInstance().addDisposed(tag, post(ApiUrl.TEAM_MEMBER_RULE, map, callBack));
    }

    /**
     * @param context
     * @param tag
     * @param id
     * @param callBack
     */
    public void team_member_delete(Context context, String tag, String id, SimpleCallBack<String> callBack) {
        Map<String, String> map = new TreeMap<>();
        // Goes through postDialog with the member id; only the String result reaches the callback.
        map.put("id", id);
        HttpManager.getInstance().addDisposed(tag, postDialog(context, true, true, ApiUrl.TEAM_MEMBER_DELETE, map, callBack));
    }


    /**
     * 剧本领域筛选
     * @param tag
     * @param callBack
     */
    public void scrip_field_screen(String tag, SimpleCallBack<ListBean<TeamMemberScreenBean.LabelListBean>> callBack) {
        // Empty map; the result reuses the nested LabelListBean type from TeamMemberScreenBean as
        // its list items.
        Map<String, String> map = new TreeMap<>();
        HttpManager.getInstance().addDisposed(tag, post(ApiUrl.SCRIP_FIELD_SCREEN, map, callBack));
    }

    /**
     * 个人详情  详情
     *
     * @param context
     * @param tag
     * @param client_id
     * @param callBack
     */
    public void clientDetails(Context context,String tag,String client_id,SimpleCallBack<CustomerBean> callBack){
        Map<String, String> map = new TreeMap<>();
        // client_id is the only parameter; the result is a CustomerBean.
        map.put("client_id",client_id);
        HttpManager.getInstance().addDisposed(tag,postDialog(context,true,true,ApiUrl.ClientDetails,map,callBack));
    }
    /**
     * @param context
     * @param tag
     * @param catid
     * @param type    1 第一模块   2 创作模块
     * @param callBack
     */
    public void courselist(Context context,String tag,String catid,String type,SimpleCallBack<ListBean<CourseBean>> callBack){
        // Both catid and type are put unconditionally, as given by the caller.
        Map<String, String> map = new TreeMap<>();
        map.put("catid",catid);
        map.put("type",type);
        HttpManager.getInstance().addDisposed(tag,postDialog(context,true,true, ApiUrl.COURSELIST,map,callBack));
    }

    /**
     *
     * @param tag
     * @param id  课程id
     * @param callBack
     */
    public void courseClick(String tag,String id,SimpleCallBack<String> callBack){
        // Uses post without a Context, so no dialog variant is involved for this click count.
        Map<String, String> map = new TreeMap<>();
        map.put("id",id);

        HttpManager.getInstance().addDisposed(tag,post(ApiUrl.COURSECLICK,map,callBack));
    }


    /**
     *
     * @param tag
     * @param task_type  任务类型
     * @param callBack
     */
    public void workBenchCount(String tag,String task_type,SimpleCallBack<WorkBenchBean> callBack){
        // task_type arrives as a String here, unlike taskRequire, which takes an int.
        Map<String, String> map = new TreeMap<>();
        map.put("task_type",task_type);
        HttpManager.getInstance().addDisposed(tag,post(ApiUrl.WORKBENCHCOUNT,map,callBack));
    }

    /**
     * 任务要求
     * @param tag
     * @param task_type  任务类型
     *
     * @param callBack
     */
    public void taskRequire(String tag, int task_type, String script_id, String works_id, SimpleCallBack<TaskRequireBean> callBack){
        Map<String,String> map=new TreeMap<>();
        // Concatenating with "" turns an int task_type such as 3 into "3"; both ids below are
        // optional and each is added only when not empty.
        map.put("task_type",task_type+"");
        if (EmptyUtils.isNotEmpty(script_id))map.put("script_id",script_id);
        if (EmptyUtils.isNotEmpty(works_id)) map.put("works_id",works_id);
        HttpManager.getInstance().addDisposed(tag,post(ApiUrl.TASKREQUIRE,map,callBack));
    }


    /**
     * Requests the promotion header with an empty map; the result is a PromotionHeadBean.
     */
    public void inviterUser(String tag, SimpleCallBack<PromotionHeadBean> callBack){
        Map<String,String> map=new TreeMap<>();
        HttpManager.getInstance().addDisposed(tag,post(ApiUrl.INVITERUSER,map,callBack));
    }

    /**
     * Fetches one page of promotion records, sending pageid as given.
     */
    public void inviterdetails(String tag,String pageid, SimpleCallBack<ListBean<PromotionBean>> callBack){
        Map<String,String> map=new TreeMap<>();
        map.put("pageid",pageid);
        HttpManager.getInstance().addDisposed(tag,post(ApiUrl.INVITERDETAILS,map,callBack));
    }

    /**
     * 任务大厅
     *
     * @param tag
     * @param catid
     * @param task_type
     * @param order
     * @param pagetime
     * @param creative_form
     * @param pageid
     * @param callBack
     */
    public void TaskHall(String tag, String catid, String task_type, String order, String pagetime, String creative_form, String pageid, SimpleCallBack<ListBean<TaskBean>> callBack) {
        // All six filters are put unconditionally, so unset filters are sent as empty or null
        // values rather than omitted; this v1 TaskHall endpoint is separate from the v3 TaskHall2
        // used by TaskHall2 above.
        Map<String, String> map = new TreeMap<>();
        map.put("catid", catid);
        map.put("task_type", task_type);
        map.put("order", order);
        map.put("pagetime", pagetime);
        map.put("creative_form", creative_form);
        map.put("pageid", pageid);
        HttpManager.getInstance().addDisposed(tag, post(ApiUrl.TaskHall, map, callBack));
    }

    /**
     * 任务大厅 详情
     *
     * @param tag
     * @param task_id
     * @param callBack
     */
    public void taskhall_details(String tag, String task_id, SimpleCallBack<TaskInfoBean> callBack) {
        // This overload only reads task details; the overload below has the same name but takes a
        // Context and posts to SubmitSignOrder instead.
        Map<String, String> map = new TreeMap<>();
        map.put("task_id", task_id);
        HttpManager.getInstance().addDisposed(tag, post(ApiUrl.TaskHallDetail, map, callBack));
    }

    /**
     * 任务大厅 接单
     *
     * @param context
     * @param tag
     * @param task_id
     * @param callBack
     */
    public void taskhall_details(Context context, String tag, String task_id, SimpleCallBack<String> callBack) {
        // Despite sharing the name with the detail request, this overload sends task_id to
        // SubmitSignOrder, a v1 path separate from SubmitSignOrder2 used by submit_sign_order.
        Map<String, String> map = new TreeMap<>();
        map.put("task_id", task_id);
        HttpManager.getInstance().addDisposed(tag, postDialog(context, true, true, ApiUrl.SubmitSignOrder, map, callBack));
    }

    /**
     * 创作形式筛选
     *
     * @param tag
     * @param task_id
     * @param callBack
     */
    public void creater_form_screen(String tag, int task_id, SimpleCallBack<ListBean<TaskScreenBean>> callBack) {
        Map<String, String> map = new TreeMap<>();
        // The int task_id is converted with String.valueOf before being put.
        map.put("task_id", String.valueOf(task_id));
        HttpManager.getInstance().addDisposed(tag, post(ApiUrl.CreaterFormScreen, map, callBack));
    }

    /**
     * 作品详情
     *
     * @param tag
     * @param works_id
     * @param callBack
     */
    public void works_details(String tag, String works_id, SimpleCallBack<WorkInfoBean> callBack) {
        Map<String, String> map = new TreeMap<>();
        // This overload takes only works_id and uses the v1 WorksDetails path, returning a
        // WorkInfoBean.
        map.put("works_id", works_id);
        HttpManager.getInstance().addDisposed(tag, post(ApiUrl.WorksDetails, map, callBack));
    }

    /**
     * 接受修改 放弃任务
     *
     * @param context
     * @param tag
     * @param works_id
     * @param plot_status 7 放弃  8 接受修改
     * @param type
     * @param callBack
     */
    public void back_work_update(Context context, String tag, String works_id, int plot_status, int type, SimpleCallBack<String> callBack) {
        // Both ints are converted to strings; plot_status 7 is sent as "7".
        Map<String, String> map = new TreeMap<>();
        map.put("works_id", works_id);
        map.put("plot_status", String.valueOf(plot_status));
        map.put("type", String.valueOf(type));
        HttpManager.getInstance().addDisposed(tag, postDialog(context, true, true, ApiUrl.BackWorkUpdate, map, callBack));
    }

    /**
     * 提交作品列表
     *
     * @param tag
     * @param sign_id
     * @param status
     * @param pageid
     * @param callBack
     */
    public void submit_works_list(String tag, String sign_id, int status, String pageid, SimpleCallBack<ListBean<TaskExamineBean>> callBack) {
        // status is an int converted to a string, alongside sign_id and pageid.
        Map<String, String> map = new TreeMap<>();
        map.put("sign_id", sign_id);
        map.put("status", String.valueOf(status));
        map.put("pageid", pageid);
        HttpManager.getInstance().addDisposed(tag, post(ApiUrl.SubmitWorksList, map, callBack));
    }

    /**
     * 首页头部
     *
     * @param tag
     * @param callBack
     */
    public void home_header(String tag, SimpleCallBack<HomeHeaderBean> callBack) {
        // Empty map; returns the home header as a HomeHeaderBean.
        Map<String, String> map = new TreeMap<>();
        HttpManager.getInstance().addDisposed(tag, post(ApiUrl.HomeHeader, map, callBack));
    }

    /**
     * 客户应用体验点击量
     *
     * @param tag
     * @param id
     * @param callBack
     */
    public void app_client_clicks(String tag, String id, SimpleCallBack<String> callBack) {
        // Sends only id; the result is a plain String.
        Map<String, String> map = new TreeMap<>();
        map.put("id", id);
        HttpManager.getInstance().addDisposed(tag, post(ApiUrl.AppClientClicks, map, callBack));
    }

    /**
     * 便携兜 工具列表
     *
     * @param context
     * @param tag
     * @param callBack
     */
    public void creater_tools_list(Context context, String tag, SimpleCallBack<ListBean<HoldallBean>> callBack) {
        // Empty map, sent through postDialog because a Context is supplied.
        Map<String, String> map = new TreeMap<>();
        HttpManager.getInstance().addDisposed(tag, postDialog(context, true, true, ApiUrl.CreaterToolsList, map, callBack));
    }

    /**
     * 便携兜 工具点击量
     *
     * @param tag
     * @param id
     * @param callBack
     */
    public void app_tool_clicks(String tag, String id, SimpleCallBack<String> callBack) {
        // Same shape as app_client_clicks but sent to AppToolClicks.
        Map<String, String> map = new TreeMap<>();
        map.put("id", id);
        HttpManager.getInstance().addDisposed(tag, post(ApiUrl.AppToolClicks, map, callBack));
    }

    /**
     * 用户必读 问题列表
     *
     * @param tag
     * @param type
     * @param callBack
     */
    public void question_lists(String tag, int type, SimpleCallBack<QuestionBean> callBack) {
        // type is an int converted to a string before being put.
        Map<String, String> map = new TreeMap<>();
        map.put("type", String.valueOf(type));
        HttpManager.getInstance().addDisposed(tag, post(ApiUrl.QuestionLists, map, callBack));
    }

    /**
     * 音乐分类
     *
     * @param tag
     * @param cat
     * @param callBack
     */
    public void sound_cat(String tag, String cat, SimpleCallBack<MusicClassificationBean> callBack) {
        // Sends only cat; the result is a MusicClassificationBean.
        Map<String, String> map = new TreeMap<>();
        map.put("cat", cat);
        HttpManager.getInstance().addDisposed(tag, post(ApiUrl.SoundCat, map, callBack));
    }

    /**
     * 音乐列表
     *
     * @param tag
     * @param cat
     * @param scene_id
     * @param style_id
     * @param keyword
     * @param pageid
     * @param callBack
     */
    public void sound_list(String tag, String cat, String scene_id, String style_id, String keyword, String pageid, SimpleCallBack<ListBean<MusicBean>> callBack) {
        // All five values are put unconditionally, so an unused filter such as keyword is sent as
        // an empty or null value rather than omitted.
        Map<String, String> map = new TreeMap<>();
        map.put("cat", cat);
        map.put("scene_id", scene_id);
        map.put("style_id", style_id);
        map.put("keyword", keyword);
        map.put("pageid", pageid);
        HttpManager.getInstance().addDisposed(tag, post(ApiUrl.SoundList, map, callBack));
    }

}
