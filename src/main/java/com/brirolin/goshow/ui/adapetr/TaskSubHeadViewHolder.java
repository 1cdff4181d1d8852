/*
 * Shows NewHelpBean entries in a RecyclerView and handles taps on them. An entry whose data is a
 * positive number starts a course-list request through TaskSubHeadPresenter, which answers through
 * courselist. Other entries open a page picked by the entry's name. The tap handler and courselist
 * share the catid and title fields. setData needs the adapter built in init.
 */
package com.brirolin.goshow.ui.adapetr;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.brirolin.baselib.BaseViewHolder;
import com.brirolin.baselib.bean.CourseBean;
import com.brirolin.baselib.bean.NewHelpBean;
import com.brirolin.baselib.network.ListBean;
import com.brirolin.baselib.recyclerview.BaseRecyclerAdapter;
import com.brirolin.baselib.recyclerview.ViewHolderItme;
import com.brirolin.baselib.utils.EmptyUtils;
import com.brirolin.baselib.utils.LayoutManagerUtils;
import com.brirolin.baselib.utils.ToastUtils;
import com.brirolin.baselib.utils.UiUtil;
import com.brirolin.goshow.R;
import com.brirolin.goshow.ui.fragment.CourseFragment;
import com.brirolin.goshow.ui.fragment.MyPromotionFragment;
import com.brirolin.goshow.ui.fragment.RankingsSubitemFragment;
import com.brirolin.goshow.ui.fragment.ScriptEssayFragment;
import com.brirolin.goshow.ui.fragment.VideoPlayFragment;
import com.brirolin.goshow.ui.fragment.WebFragment;
import com.brirolin.goshow.ui.listener.TaskSubHeadListener;
import com.brirolin.goshow.ui.listener.TaskSubHeadPresenter;

import java.util.List;

public class TaskSubHeadViewHolder extends BaseViewHolder implements TaskSubHeadListener.View {

    @BindView(R.id.app_task_head_rv)
    RecyclerView appTaskHeadRv;
    private BaseRecyclerAdapter<NewHelpBean> adapterNewHelp;
    /**
     * Category id set by setData; it is sent with course requests and picks the ranking type.
     */
    String catid;
    /**
     * Name of the last tapped entry, used as the course page title when the response arrives.
     */
    private String title;
    private TaskSubHeadPresenter presenter;

    public TaskSubHeadViewHolder(Context context) {
        super(context);
    }

    @Override
    public int layoutViewId() {
        return R.layout.app_head_task2;
    }

    @Override
    public void init() {
        // The presenter is given this holder, so its results come back through courselist.
        presenter = new TaskSubHeadPresenter(this);

        // Every view type gets a NewHelpItem.
        adapterNewHelp = new BaseRecyclerAdapter<NewHelpBean>(context) {

            @Override
            public ViewHolderItme setItme(int viewType) {
                return new NewHelpItem();
            }
        };
        appTaskHeadRv.setLayoutManager(LayoutManagerUtils.getLinearLayoutManager(context, false, false));
        appTaskHeadRv.setAdapter(adapterNewHelp);
        adapterNewHelp.setOnRecyclerItemClickListener((view, position) -> {
            // Stored before the request so the asynchronous courselist can title the page.
            title=adapterNewHelp.getItem(position).name;
            // data must be an integer string, or parseInt throws NumberFormatException; zero or
            // less means navigate by name, and names other than the three below do nothing.
            if (Integer.parseInt(adapterNewHelp.getItem(position).data) > 0)
                presenter.courselist(context, context.getClass().getSimpleName(), catid,
                        adapterNewHelp.getItem(position).data);
            else
                //跳转
                if ("推广素材".equals(title)){
                    MyPromotionFragment.start((Activity) context);
                }else
                if ("剧本范文".equals(title)){
                    ScriptEssayFragment.start((Activity) context);
                }else
                if ("活动奖励".equals(title)){
                    // catid "1" maps to ranking type "6", "2" to "5", any other value to "999".
                    RankingsSubitemFragment.start((Activity) context, "1".equals(catid)?"6":"2".equals(catid)?"5":"999","");
                }
        });
    }

    /**
     * The category id is stored before the list so later taps use the matching catid.
     */
    public void setData(List<NewHelpBean> list, String cat_id) {
        catid=cat_id;
        adapterNewHelp.setData(list);
    }

    @Override
    public void courselist(ListBean<CourseBean> bean) {
        // No courses: only a toast is shown.
        if (EmptyUtils.isEmpty(bean.getList()) || bean.getList().size()<=0){
            ToastUtils.toastShort("暂无数据");
        }else{
            // Several courses open a list page; exactly one course opens directly.
            if (bean.getList().size()>1) {
                CourseFragment.start((Activity)context,title,bean.getList());
            }else{
                    //有网页地址就打开网页，否则播放视频
                if (EmptyUtils.isNotEmpty(bean.getList().get(0).getWeb_url())){
                    WebFragment.start((Activity) context,bean.getList().get(0).getWeb_url(),2);
                }else
                    VideoPlayFragment.start((Activity) context,bean.getList().get(0).getData(),bean.getList().get(0).getId());
            }
        }
    }


    /**
     * One entry in the list, showing the entry's icon and name.
     */
    class NewHelpItem extends ViewHolderItme<NewHelpBean> {

        @BindView(R.id.app_item_newhelp_iv)
        ImageView appItemNewhelpIv;
        @BindView(R.id.app_item_newhelp_tv)
        TextView appItemNewhelpTv;

        @Override
        public int getContentViewId() {
            return R.layout.app_item_newhelp;
        }

        @Override
        public void bindViews(View root) {
            super.bindViews(root);
            // Each item is a quarter of the display width, for example 270 px on a 1080 px screen,
            // so four items span the screen.
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(UiUtil.getDisplayWidth() / 4, RecyclerView.LayoutParams.WRAP_CONTENT);
            ((View) root).setLayoutParams(layoutParams);
        }

        @Override
        public void handleData(NewHelpBean news, final int position, int itemType) {
            // img is used as a drawable resource id, not a URL.
            appItemNewhelpIv.setImageResource(news.img);
            appItemNewhelpTv.setText(news.name);
        }
    }
}
