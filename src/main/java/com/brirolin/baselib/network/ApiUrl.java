/*
 * Collects the relative endpoint paths that ApiApp passes to post and postDialog, one constant per
 * server action. Each path has no scheme or host and starts with a v1, v2 or v3 segment, so
 * related features can live on different versions, for example TaskHall on v1 and TaskHall2 on v3.
 * The constants are plain compile-time strings, so changing one changes every ApiApp method that
 * names it.
 */
package com.brirolin.baselib.network;

public class ApiUrl {
    public static final String WORKBENCHCOUNT = "v3/creater/workBenchCount.json";// 工作台各模块数量
    public static final String SCRIP_FIELD_SCREEN = "v3/creater/scripFieldScreen.json";// 剧本领域筛选
    public static final String TEAM_MEMBER_SCREEN = "v3/creater/teamMemberScreen.json";// 团队成员筛选
    /**
     * add_team_member picks between this path and EDIT_TEAM_MEMBER below, depending on whether it
     * was given a non-empty id.
     */
    public static final String ADD_TEAM_MEMBER = "v3/creater/addTeamMember.json";// 添加成员
    public static final String EDIT_TEAM_MEMBER = "v3/creater/editTeamMember.json";// 修改成员
    public static final String TEAM_MEMBER_LIST = "v3/creater/teamMemberList.json";// 团队成员列表
    public static final String TEAM_MEMBER_DETAILS = "v3/creater/teamMemberDetails.json";// 团队成员详情
    public static final String TEAM_MEMBER_RULE = "v3/creater/teamMemberRule.json";// 成员规则文案
    public static final String TEAM_MEMBER_DELETE = "v3/creater/teamMemberDelete.json";// 删除团队成员
    public static final String Reward = "v1/count/reward_status.json";// 查询是否有活动
    public static final String Start = "v1/count/start.json";// 启动
    public static final String UnreadMessage = "v3/creater/unreadMessage.json";// 未读信息
    public static final String MessageRead = "v3/creater/messageRead.json";// 消息已读
    public static final String MessageList = "v3/creater/messageList.json";// 消息列表
    /**
     * ScriptDetails is the v2 path that opera_details calls, always with version set to "2".
     */
    public static final String ScriptDetails = "v2/creater/script_details.json";// 剧本详情
    public static final String SignOrderDetails = "v2/creater/sign_order_details.json";// 视频策划代下单 详情  签单详情
    public static final String IncomeDetails = "v3/creater/incomeDetails.json";// 收益明细
    /**
     * SubmitShotOpera2 and SubmitShotOpera3 hold the identical path, so submit_shot_opera reaches
     * the same endpoint for either type and differs only in sending task_id or script_id.
     */
    public static final String SubmitShotOpera2 = "v3/creater/submitScript.json";// 撰写提交剧本
    public static final String SubmitShotOpera3 = "v3/creater/submitScript.json";// 设置剧本
    public static final String SubmitWorks = "v3/creater/submitVideo.json";// 提交作品
    public static final String WorkDetail = "v3/creater/workBenchDetails.json";// 工作详情
    /**
     * The work history header is still on v1, while the list it heads, SignOrderList, is on v3.
     */
    public static final String WorkHeader = "v1/creater/sign_order_header.json";// 工作历史头部
    public static final String SignOrderList = "v3/creater/workBenchList.json";// 工作历史列表
    public static final String scriptCaseList = "v3/creater/scriptCaseList.json";// 剧本案例列表
    public static final String SelectVideoActor = "v2/creater/select_video_actor.json";// 视频拍摄 选择演员
    /**
     * This v3 path is used by submit_sign_order; the v1 SubmitSignOrder path below is reached
     * through the Context overload of taskhall_details.
     */
    public static final String SubmitSignOrder2 = "v3/creater/receiveActorTask.json";// 创作者 任务大厅撰写  接单
    public static final String TaskHallDetail3 = "v3/creater/taskActorDetails.json";// 任务大厅 招募 详情
    public static final String TaskHallDetail2 = "v3/creater/taskScriptDetails.json";// 任务大厅 撰写 详情
    public static final String CopySpread = "v3/creater/copySpread.json";// 推广文案
    public static final String GradeRule = "v1/user/grade_rule.json";// 等级规则
    public static final String CashList = "v3/creater/cashList.json";// 提现列表
    public static final String TakeCash = "v3/creater/takeCash.json";// 提现
    /**
     * The ranking request made by rank_list goes to the activityDetails path, not a path named
     * after rankings.
     */
    public static final String RankList = "v3/creater/activityDetails.json";// 排行榜
    public static final String WorksHeader = "v3/creater/worksHeader.json";// 我的作品头部
    public static final String MyWorksList = "v3/creater/worksList.json";// 我的作品
    public static final String HomeWorksList = "v3/creater/homeList.json";// 作品广场
    public static final String TaskHall2 = "v3/creater/taskList.json";// 任务大厅
    /**
     * Requested with an empty map by qiniuToken.
     */
    public static final String QiniuToken = "v1/user/qiniu_token.json";// 七牛token
    public static final String UpdateCreater = "v3/creater/updateCreater.json";// 修改用户信息
    public static final String UserInfo = "v3/creater/userInfo.json";// 获取用户信息
    public static final String UpdatePwd = "v1/user/update_pwd.json";// 重置密码
    public static final String Register = "v1/user/register.json";// 注册
    public static final String LoginUrl = "v1/user/login.json";// 登录地址
    public static final String SendMobileUrl = "v1/user/mobile_send.json";// 验证码地址
    public static final String Settings = "v1/set/lists.json";// 关于我们和淘宝店铺
    public static final String COURSELIST="v3/creater/courseList.json";// 获取课程列表
    public static final String COURSECLICK="v3/creater/courseClick.json";//增加课程的点击浏览量
    public static final String ClientDetails= "v3/creater/clientDetails.json";//点击消息模块后的个人详情
    public static final String TASKREQUIRE="v3/creater/taskRequire.json";// 任务要求
    public static final String INVITERUSER="v3/creater/inviterUser.json";// 推广头部
    public static final String INVITERDETAILS="v3/creater/inviterDetails.json";//推广列表
    /**
     * The v1 task hall endpoint is called by TaskHall with six filters, while TaskHall2 on v3
     * sends only task_type and pageid.
     */
    public static final String TaskHall = "v1/creater/taskhall.json";// 任务大厅
    public static final String TaskHallDetail = "v1/creater/taskhall_details.json";// 任务大厅 详情
    public static final String SubmitSignOrder = "v1/creater/submit_sign_order.json";// 任务大厅 接单
    public static final String CreaterFormScreen = "v1/creater/creater_form_screen.json";// 创作形式筛选
    public static final String WorksDetails = "v1/creater/works_details.json";// 作品详情
    public static final String BackWorkUpdate = "v1/creater/back_work_update.json";// 接受修改 放弃任务
    public static final String SubmitWorksList = "v1/creater/submit_works_list.json";// 提交作品列表
    public static final String HomeHeader = "v1/creater/home_header.json";// 首页头部
    public static final String AppClientClicks = "v1/creater/app_client_clicks.json";// 客户应用体验点击量
    public static final String CreaterToolsList = "v1/creater/creater_tools_list.json";// 便携兜 工具列表
    public static final String AppToolClicks = "v1/creater/app_tool_clicks.json";// 便携兜 工具点击量
    public static final String QuestionLists = "v1/creater/question_lists.json";// 用户必读 问题列表
    public static final String SoundCat = "v1/creater/sound_cat.json";// 音乐分类
    public static final String SoundList = "v1/creater/sound_list.json";// 音乐列表

}
