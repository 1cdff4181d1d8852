/*
 * Shows the steps of one work as a list inside a MyRecyclerView, using data fetched through
 * WorkInfoPresenter2. init reads the work, script and task-type arguments and installs a recycler
 * listener: it creates a WorkInfoItem for each row, and its load callback asks the presenter for
 * works_details. init then turns off load-more and starts a refresh. The presenter answers with
 * works_details or error. works_details fills the list, reports the last step's status to the
 * optional TaskTypeListener, and adds a copy-link header the first time a script URL appears. Each
 * WorkInfoItem draws a thin vertical line and chooses, by status, which of the review, video and
 * form panels to show.
 */
package com.brirolin.goshow.ui.fragment;

import android.annotation.SuppressLint;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;

import com.brirolin.baselib.BaseFragment;
import com.brirolin.baselib.PicturePreviewActivity;
import com.brirolin.baselib.bean.WorkInfoBean2;
import com.brirolin.baselib.network.ListBean;
import com.brirolin.baselib.presenter.IPresent;
import com.brirolin.baselib.recyclerview.ViewHolderItme;
import com.brirolin.baselib.utils.EmptyUtils;
import com.brirolin.baselib.utils.GlideApp;
import com.brirolin.baselib.utils.ImageUtils;
import com.brirolin.baselib.utils.ResourcesUtils;
import com.brirolin.baselib.utils.StringUtils;
import com.brirolin.baselib.utils.UiUtil;
import com.brirolin.baselib.view.MyRecyclerView;
import com.brirolin.goshow.R;
import com.brirolin.goshow.ui.listener.WorkInfoListener2;
import com.brirolin.goshow.ui.presenter.WorkInfoPresenter2;

import java.util.ArrayList;
import java.util.List;

/**
 * The lint check is suppressed because a constructor takes the listener that receives the
 * status of the latest step.
 */
@SuppressLint("ValidFragment")
public class WorkInfoFragment2 extends BaseFragment implements WorkInfoListener2.View {


    /**
     * Filled in init from the arguments and sent unchanged on every load. task_type is sent as a
     * string.
     */
    String works_id;

    String script_id;
    int task_type;
    @BindView(R.id.app_homesub_mrv)
    MyRecyclerView<WorkInfoBean2> appHomesubMrv;
    /**
     * The header button that copies the script link. Once it is non-null, later refreshes skip
     * adding another header, so its tag keeps the URL from the first response that had one.
     */
    private TextView textView;
   /**
    * Null when the no-argument constructor was used, and works_details then skips the status
    * report.
    */
   private WorkFragment.TaskTypeListener listener;

    public WorkInfoFragment2(WorkFragment.TaskTypeListener listener) {
        this.listener = listener;
    }

    /**
     * Leaves listener null, so status updates from works_details are not delivered.
     */
    public WorkInfoFragment2() {
    }

    @Override
    protected IPresent newP() {
        return new WorkInfoPresenter2(this);
    }

    @Override
    protected int bgColor() {
        return R.color.cffffff;
    }

    @Override
    protected WorkInfoListener2.Presenter getP() {
        // The cast holds only as long as the presenter built in newP implements
        // WorkInfoListener2.Presenter.
        return (WorkInfoListener2.Presenter) super.getP();
    }

    @Override
    public int layoutViewId() {
        return R.layout.myrecyclerview;
    }

    @Override
    public void init() {

        // Arguments must be set before init runs. A missing string key yields null, and a missing
        // int key yields 0.
        works_id = getArguments().getString("works_id");
        script_id = getArguments().getString("script_id");
        task_type = getArguments().getInt("task_type");

        appHomesubMrv.setOnRecyclerViewListener(new MyRecyclerView.OnRecyclerViewListener() {
            @Override
            public ViewHolderItme onItem() {
                return new WorkInfoItem();
            }

            @Override
            public void ladData(boolean b) {
                // The boolean is ignored, so every load asks for the same full details. Load-more
                // is off, so this only runs for refreshes.
                getP().works_details(getPageName(), works_id, script_id, task_type + "");
            }
        });

        appHomesubMrv.setEnableLoadMore(false);
        // This starts the first load, which goes through the ladData callback, so the listener
        // must be installed before this call.
        appHomesubMrv.autoRefresh();
    }

    @Override
    public void works_details(ListBean<WorkInfoBean2> baseList) {
        // The response can arrive after the view binding has been cleared. In that case the field
        // is null and the response is dropped.
        if (appHomesubMrv != null) {
            appHomesubMrv.setData(baseList);

            // Only the final entry's status is reported. For example, statuses 0, 1, 3 report 3.
            // An empty list reports nothing.
            if(baseList.getList().size() > 0 && listener != null){
                listener.setTaskType(baseList.getList().get(baseList.getList().size() - 1).getStatus());
            }

            if(EmptyUtils.isNotEmpty(baseList.getScript_url()) && textView == null){
                textView = new TextView(activity);
                // The URL is kept on the view itself so the click handler can read it back.
                textView.setTag(baseList.getScript_url());


                textView.setOnClickListener(v -> {
                    //复制字符串
                    StringUtils.copyString(activity, textView.getTag().toString());
                });

                textView.setText("复制剧本链接");
                ResourcesUtils.setTvaddDrawable(textView, R.drawable.ic_copy, 1, (int)ResourcesUtils.getDimension(R.dimen.px_10));
                textView.setTextColor(ResourcesUtils.getColor(R.color.cb89b53));
                textView.setBackgroundResource(R.drawable.bg_cffedd1_r);

                textView.setGravity(Gravity.CENTER);


                // Horizontal padding px_120 and vertical padding px_20 around the centred label.
                textView.setPadding((int)ResourcesUtils.getDimension(R.dimen.px_120), (int)ResourcesUtils.getDimension(R.dimen.px_20), (int)ResourcesUtils.getDimension(R.dimen.px_120),(int) ResourcesUtils.getDimension(R.dimen.px_20));

                // Wrap-content size, centred, with a px_30 top margin above the header.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.CENTER;
                layoutParams.topMargin = (int) ResourcesUtils.getDimension(R.dimen.px_30);
                appHomesubMrv.getAdapter().addHeaderView(textView, layoutParams);
            }
        }
    }


    @Override
    public void error(int code) {
        if (appHomesubMrv != null) {
            appHomesubMrv.error(code);
        }
    }

    /**
     * One step row. Its fields are filled by WorkInfoFragment2$WorkInfoItem_ViewBinding, and
     * handleData runs each time a position is bound.
     */
    class WorkInfoItem extends ViewHolderItme<WorkInfoBean2> {

        @BindView(R.id.app_item_work_view)
        View appItemWorkView;
        @BindView(R.id.app_item_work_name_tv)
        TextView appItemWorkNameTv;
        @BindView(R.id.app_item_work_info_tv)
        TextView appItemWorkInfoTv;
        @BindView(R.id.app_item_work_check_tv)
        TextView appItemWorkCheckTv;
        @BindView(R.id.app_item_work_ivll)
        LinearLayout appItemWorkIvll;
        @BindView(R.id.app_item_work_check_ll)
        LinearLayout appItemWorkCheckLl;
        @BindView(R.id.app_item_video_iv)
        ImageView appItemVideoIv;
        @BindView(R.id.app_item_work_video_ll)
        LinearLayout appItemWorkVideoLl;
        @BindView(R.id.app_item_work_form_tv)
        TextView appItemWorkFormTv;
        @BindView(R.id.app_item_work_sex_tv)
        TextView appItemWorkSexTv;
        @BindView(R.id.app_item_work_field_tv)
        TextView appItemWorkFieldTv;
        @BindView(R.id.app_item_work_prop_tv)
        TextView appItemWorkPropTv;
        @BindView(R.id.app_item_work_title_tv)
        TextView appItemWorkTitleTv;
        @BindView(R.id.app_item_work_form_ll)
        LinearLayout appItemWorkFormLl;
        /**
         * Four slots, so at most four review images are shown, although the preview receives the
         * whole list.
         */
        @BindViews({R.id.app_item_work_iv1, R.id.app_item_work_iv2, R.id.app_item_work_iv3, R.id.app_item_work_iv4})
        List<ImageView> appItemWorkIvs;
        @BindViews({R.id.app_item_video_iv1, R.id.app_item_video_iv2, R.id.app_item_video_iv3, R.id.app_item_video_iv4})
        List<ImageView> appItemVideoIvs;


        @Override
        public int getContentViewId() {
            return R.layout.app_item_workinfo;
        }

        @Override
        public void handleData(WorkInfoBean2 data, int position, int itemType) {

            // New params on every bind, a px_1 wide full-height line. This stops a recycled row
            // from keeping the first row's top margin.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) ResourcesUtils.getDimension(R.dimen.px_1), ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;



            // Only the first row's line starts lower, offset by px_45.
            if(position == 0){
                layoutParams.topMargin = (int)ResourcesUtils.getDimension(R.dimen.px_45);
            }

            appItemWorkView.setLayoutParams(layoutParams);

            // The colour is reset before the branches because statuses 1 and 8 switch it to
            // cdd4c4c, and a reused row would otherwise keep that colour.
            appItemWorkInfoTv.setTextColor(ResourcesUtils.getColor(R.color.c666666));

            // Each listed status sets the title and the visibility of all three panels. Any other
            // status value changes neither, so only the prompt text below is updated.
            if (data.getStatus() == 0) {
                //"0领取任务"
                appItemWorkNameTv.setText("领取任务");
                appItemWorkCheckLl.setVisibility(View.GONE);
                appItemWorkVideoLl.setVisibility(View.GONE);
                appItemWorkFormLl.setVisibility(View.GONE);
            } else if (data.getStatus() == 1) {
                //"1正在创作"
                appItemWorkNameTv.setText("正在创作");
                appItemWorkInfoTv.setTextColor(ResourcesUtils.getColor(R.color.cdd4c4c));
                appItemWorkCheckLl.setVisibility(View.GONE);
                appItemWorkVideoLl.setVisibility(View.GONE);
                appItemWorkFormLl.setVisibility(View.GONE);
            } else if (data.getStatus() == 2) {
                //2审核通过
                appItemWorkNameTv.setText("审核通过");
                appItemWorkCheckLl.setVisibility(View.GONE);
                appItemWorkVideoLl.setVisibility(View.GONE);
                appItemWorkFormLl.setVisibility(View.GONE);
            } else if (data.getStatus() == 3) {
                //3等待审核
                appItemWorkNameTv.setText("等待审核");
                appItemWorkCheckLl.setVisibility(View.GONE);
                if(data.getTask_type() == 6){
                    //任务类型为6时显示视频, 其他显示表单
                    appItemWorkVideoLl.setVisibility(View.VISIBLE);
                    appItemWorkFormLl.setVisibility(View.GONE);

                    // Four squares share the display width minus px_150. For example, a 1080 px
                    // display with px_150 at 150 gives (1080 − 150) / 4 = 232 px each. Every slot
                    // after the first gets a px_10 left margin.
                    int w = (int) (UiUtil.getDisplayWidth() - ResourcesUtils.getDimension(R.dimen.px_150)) / 4;
                    for (int i = 0; i < appItemVideoIvs.size(); i++) {
                        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(w, w);
                        if (i != 0) {
                            layoutParams1.leftMargin = (int) ResourcesUtils.getDimension(R.dimen.px_10);
                        }

                        appItemVideoIvs.get(i).setLayoutParams(layoutParams1);

                        // Slots beyond the number of thumbnails are made INVISIBLE rather than
                        // GONE, so the filled slots keep the same size and position.
                        if (data.getVideo_thumb().size() > i) {
                            appItemVideoIvs.get(i).setVisibility(View.VISIBLE);
                            ImageUtils.loadImage(GlideApp.with(appItemVideoIvs.get(i)), data.getVideo_thumb().get(i), appItemVideoIvs.get(i));

                            // The loop index is copied to a local for the lambda, so each tap
                            // opens the preview at its own image, using a copy of the full
                            // thumbnail list.
                            int index = i;
                            appItemVideoIvs.get(i).setOnClickListener(v -> {
                                PicturePreviewActivity.start(activity, new ArrayList<String>(data.getVideo_thumb()), index);
                            });
                        } else {
                            appItemVideoIvs.get(i).setVisibility(View.INVISIBLE);
                        }
                    }




                    // The size must have the form width x height with two integers, or parsing
                    // fails. For "1920x1080" on a 1080 px display, the landscape branch gives 540
                    // × 303. For "1080x1920", or any square size, the else branch gives width 303
                    // and height 540.
                    String s[] = data.getVideo_info().getSize().split("x");
                    int video_w, video_h;
                    if(Integer.parseInt(s[0]) > Integer.parseInt(s[1])){
                        video_w = UiUtil.getDisplayWidth() / 2;
                        video_h = (int) (video_w * 9f / 16f);
                    }else{
                        video_h = UiUtil.getDisplayWidth() / 2;
                        video_w = (int) (video_h * 9f / 16f);
                    }
                    FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(video_w, video_h);
                    appItemVideoIv.setLayoutParams(layoutParams1);
                    // The preview image is loaded from the video URL with this suffix appended.
                    ImageUtils.loadImage(GlideApp.with(appItemVideoIv), data.getVideo_info().getUrl() + "?vframe/png/offset/0", appItemVideoIv);
                    appItemVideoIv.setOnClickListener(v -> {
                        // Tapping the preview opens playback with the full video info and an empty
                        // string.
                        VideoPlayFragment.start(activity, data.getVideo_info(), "");
                    });
                }else{
                    appItemWorkVideoLl.setVisibility(View.GONE);
                    appItemWorkFormLl.setVisibility(View.VISIBLE);

                    // For task types other than 6, five fields of script_info fill the form, and
                    // tapping it opens the script with that script_id.
                    appItemWorkFormTv.setText(data.getScript_info().getCreative_form());
                    appItemWorkSexTv.setText(data.getScript_info().getActor_type());
                    appItemWorkFieldTv.setText(data.getScript_info().getField());
                    appItemWorkPropTv.setText(data.getScript_info().getProp());
                    appItemWorkTitleTv.setText(data.getScript_info().getPlot_content());

                    appItemWorkFormLl.setOnClickListener(v -> {
                        ScriptInfoFragment.start(activity, data.getScript_info().getScript_id(), null);
                    });
                }

            } else if (data.getStatus() == 5) {
                //5审核未过
                appItemWorkNameTv.setText("审核未过");
                appItemWorkCheckLl.setVisibility(View.GONE);
                appItemWorkVideoLl.setVisibility(View.GONE);
                appItemWorkFormLl.setVisibility(View.GONE);
            } else if (data.getStatus() == 6) {
                //6创作超时
                appItemWorkNameTv.setText("创作超时");
                appItemWorkCheckLl.setVisibility(View.GONE);
                appItemWorkVideoLl.setVisibility(View.GONE);
                appItemWorkFormLl.setVisibility(View.GONE);
            } else if (data.getStatus() == 8) {
                //8退回修改
                appItemWorkNameTv.setText("退回修改");
                appItemWorkInfoTv.setTextColor(ResourcesUtils.getColor(R.color.cdd4c4c));
                appItemWorkCheckLl.setVisibility(View.VISIBLE);
                appItemWorkVideoLl.setVisibility(View.GONE);
                appItemWorkFormLl.setVisibility(View.GONE);

                // The review comment is shown inside the check panel, which is visible only for
                // status 8.
                appItemWorkCheckTv.setText(data.getCheck_content());

                int w = (int) (UiUtil.getDisplayWidth() - ResourcesUtils.getDimension(R.dimen.px_150)) / 4;

                // A null or empty image list hides the whole image row instead of showing four
                // empty slots.
                if (data.getCheck_img() != null && data.getCheck_img().size() > 0) {
                    appItemWorkIvll.setVisibility(View.VISIBLE);

                    for (int i = 0; i < appItemWorkIvs.size(); i++) {
                        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(w, w);
                        if (i != 0) {
                            layoutParams1.leftMargin = (int) ResourcesUtils.getDimension(R.dimen.px_10);
                        }

                        appItemWorkIvs.get(i).setLayoutParams(layoutParams1);

                        // Same rule as for the video grid: missing images leave INVISIBLE
                        // placeholders, and each tap previews a copy of check_img at its index.
                        if (data.getCheck_img().size() > i) {
                            appItemWorkIvs.get(i).setVisibility(View.VISIBLE);
                            ImageUtils.loadImage(GlideApp.with(appItemWorkIvs.get(i)), data.getCheck_img().get(i), appItemWorkIvs.get(i));
                            int index = i;
                            appItemWorkIvs.get(i).setOnClickListener(v -> {
                                PicturePreviewActivity.start(activity, new ArrayList<String>(data.getCheck_img()), index);
                            });
                        } else {
                            appItemWorkIvs.get(i).setVisibility(View.INVISIBLE);
                        }
                    }
                } else {
                    appItemWorkIvll.setVisibility(View.GONE);
                }



            } else if (data.getStatus() == 12) {
                //12修改超时
                appItemWorkNameTv.setText("修改超时");
                appItemWorkCheckLl.setVisibility(View.GONE);
                appItemWorkVideoLl.setVisibility(View.GONE);
                appItemWorkFormLl.setVisibility(View.GONE);
            }

            // The prompt is set after the branches, so it is updated for every status, including
            // statuses that have no branch.
            appItemWorkInfoTv.setText(data.getTask_prompt());
        }
    }
}
