/*
 * Shows one tab of creation tasks as a paged list and lets the user filter it by a status chosen
 * in a dialog. init reads the tab index from the arguments, connects the recycler's load callback
 * to the presenter and starts a refresh. The presenter answers through sign_order_list,
 * workBenchCount and error. The status string is shared by the list request, the header label and
 * the dialog. Choosing a status, or receiving one of the event-bus tags, empties the list and
 * reloads it. ItemCreationSub draws each row, and tab index 6 selects its own status labels and
 * its own id for opening a work.
 */
package com.brirolin.goshow.ui.fragment;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brirolin.baselib.BaseFragment;
import com.brirolin.baselib.UserInfoManager;
import com.brirolin.baselib.bean.Creation2Bean;
import com.brirolin.baselib.bean.LoginBean;
import com.brirolin.baselib.bean.WorkBenchBean;
import com.brirolin.baselib.listener.OnDialogListener;
import com.brirolin.baselib.network.ListBean;
import com.brirolin.baselib.presenter.IPresent;
import com.brirolin.baselib.recyclerview.ViewHolderItme;
import com.brirolin.baselib.utils.EmptyUtils;
import com.brirolin.baselib.utils.GlideApp;
import com.brirolin.baselib.utils.ImageUtils;
import com.brirolin.baselib.view.MyRecyclerView;
import com.brirolin.goshow.R;
import com.brirolin.goshow.ui.dialog.CreationDialog;
import com.brirolin.goshow.ui.listener.CreationListener;
import com.brirolin.goshow.ui.presenter.CreationPresenter;

import java.util.ArrayList;

import org.simple.eventbus.Subscriber;

public class CreationSubitemFragment extends BaseFragment implements CreationListener.View {
    @BindView(R.id.app_cre_tv)
    TextView appCreTv;
    @BindView(R.id.app_homesub_mrv)
    MyRecyclerView<Creation2Bean> appHomesubMrv;
    /**
     * Tab index taken from the "index" argument; 6 changes the background, the id passed to
     * WorkFragment and the row status labels.
     */
    private int index;

    /**
     * Built on the first header click and reused after that, so its listener is attached only
     * once.
     */
    private CreationDialog dialog;
    /**
     * Latest counts from workBenchCount; it stays null until the first refresh is answered, and
     * the dialog is then shown without counts.
     */
    private WorkBenchBean workBenchBean;

    /**
     * An empty value means no filter; any other value must be a decimal integer, because
     * sign_order_list and the dialog listener parse it with Integer.parseInt.
     */
    String status = "";

    @Override
    protected IPresent newP() {
        return new CreationPresenter(this);
    }

    @Override
    protected CreationListener.Presenter getP() {
        return (CreationListener.Presenter) super.getP();
    }

    @Override
    protected int bgColor() {
        return R.color.cfaf1e3;
    }

    @Override
    public int layoutViewId() {
        return R.layout.app_fragnemt_creationsub;
    }

    @Override
    public void init() {
        // Bundle.getInt returns 0 when the key is missing, which gives the non-6 background and
        // labels.
        index = getArguments().getInt("index");
        if (index == 6) {
            rootView.setBackgroundResource(R.color.cfaf1e3);
        } else {
            rootView.setBackgroundResource(R.color.ce5f2ff);
        }
        // Set before autoRefresh, so the load that autoRefresh starts is routed to the presenter
        // calls below.
        appHomesubMrv.setOnRecyclerViewListener(new MyRecyclerView.OnRecyclerViewListener() {
            @Override
            public ViewHolderItme<Creation2Bean> onItem() {
                // Type 0 keeps the type and info views visible, because handleData hides them only
                // when type is 1.
                return new ItemCreationSub(fragment, index, 0);
            }

            @Override
            public void ladData(boolean isLoadMore) {
                if (isLoadMore) {
                    // When isLoadMore is true the list is extended, not reloaded: the last loaded
                    // item's page id is sent as the cursor for the next page. This assumes the
                    // adapter already holds at least one item.
                    getP().sign_order_list(getPageName(), index, status, (appHomesubMrv.getAdapter())
                            .getItem(appHomesubMrv.getAdapter().getCount() - 1).getPageid());
                } else {
                    // A full reload also asks for fresh counts, so the dialog can show them, then
                    // requests the first page with an empty cursor.
                    getP().workBenchCount(getPageName(), index);
                    getP().sign_order_list(getPageName(), index, status, "");
                }
            }
        });
        appHomesubMrv.autoRefresh();
        appHomesubMrv.getAdapter().setOnRecyclerItemClickListener((view, pos) -> {
            Creation2Bean bean = appHomesubMrv.getAdapter().getItem(pos);
            // Tab 6 passes the task id as the third argument and every other tab passes the client
            // id; a row on tab 6 opens by its task id.
            WorkFragment.start(activity, bean.getWorks_id(), bean.getScript_id(),
                    index == 6 ? bean.getTask_id() : bean.getClient_id(),
                    bean.getTask_type());
        });
    }


    @Override
    public void sign_order_list(ListBean<Creation2Bean> data) {
        // An empty status counts as 0. For example, status "3" with data.getCount() of 12 puts the
        // waiting-review label with (12) in the header. Values with no branch, such as 4 or 7,
        // leave the header text unchanged.
        int statusi = EmptyUtils.isNotEmpty(status) ? Integer.parseInt(status) : 0;
        if (statusi == 0) {
            appCreTv.setText("默认排序（" + data.getCount() + "）");
        } else if (statusi == 1) {
            appCreTv.setText("正在创作（" + data.getCount() + "）");
        } else if (statusi == 2) {
            appCreTv.setText("审核通过（" + data.getCount() + "）");
        } else if (statusi == 3) {
            appCreTv.setText("等待审核（" + data.getCount() + "）");
        } else if (statusi == 5) {
            appCreTv.setText("审核未过（" + data.getCount() + "）");
        } else if (statusi == 6) {
            appCreTv.setText("创作超时（" + data.getCount() + "）");
        } else if (statusi == 8) {
            appCreTv.setText("退回修改（" + data.getCount() + "）");
        } else if (statusi == 12) {
            appCreTv.setText("修改超时（" + data.getCount() + "）");
        }
        // The header count comes from data.getCount(), not from the number of rows in this page.
        appHomesubMrv.setData(data);
    }

    @Override
    public void workBenchCount(WorkBenchBean data) {
        workBenchBean = data;
    }

    @Override
    public void error(int code) {
        // The failure code goes to the recycler, which owns the load state shown to the user.
        appHomesubMrv.error(code);
    }

    @OnClick({R.id.app_cre_tv})
    public void onViewClicked() {
        if (dialog == null) {
            dialog = new CreationDialog(activity);
            dialog.setOnDialogListener(new OnDialogListener() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onDetermine(Object o) {
                    // An empty selection resets the filter to "", which both the label and the
                    // request treat as the default order.
                    if (EmptyUtils.isNotEmpty(o)) {
                        status = o.toString();
                    } else {
                        status = "";
                    }

                    // Uses the same number-to-label mapping as sign_order_list but leaves out the
                    // count, which is known only after the reload answers.
                    int statusi = EmptyUtils.isNotEmpty(status) ? Integer.parseInt(status) : 0;
                    if (statusi == 0) {
                        appCreTv.setText("默认排序");
                    } else if (statusi == 1) {
                        appCreTv.setText("正在创作");
                    } else if (statusi == 2) {
                        appCreTv.setText("审核通过");
                    } else if (statusi == 3) {
                        appCreTv.setText("等待审核");
                    } else if (statusi == 5) {
                        appCreTv.setText("审核未过");
                    } else if (statusi == 6) {
                        appCreTv.setText("创作超时");
                    } else if (statusi == 8) {
                        appCreTv.setText("退回修改");
                    } else if (statusi == 12) {
                        appCreTv.setText("修改超时");
                    }
                    // Calls the event handler directly to empty the list and reload it with the
                    // new status; this happens only while the fragment is visible.
                    setSubmitWorks("");
                }
            });
        }
        dialog.show();
        if (workBenchBean != null) {
            // Counts are passed only after they have arrived; they are set after show on every
            // click.
            dialog.setView(workBenchBean, index);
        }
    }

    @Subscriber(tag = "SUBMIT_WORKS")
    public void setSubmitWorks(String isIntoMsg) {
        // The event is ignored while the fragment is hidden, and the null check covers views that
        // are not bound yet.
        if (isVisible) {
            if (appHomesubMrv != null) {
                appHomesubMrv.setData(new ArrayList<>());
                appHomesubMrv.autoRefresh();
            }
        }
    }

    /**
     * 登陆
     */
    @Subscriber(tag = "USERINFO")
    public void login(LoginBean bean) {
        // Reloads only when isLazyLoad is false and a user is logged in; otherwise the login event
        // changes nothing.
        if (!isLazyLoad) {
            if (UserInfoManager.getInstance().isLogIn()) {
                if (appHomesubMrv != null) {
                    appHomesubMrv.setData(new ArrayList<>());
                    appHomesubMrv.autoRefresh();
                }
            }
        }
    }

    @Subscriber(tag = "submit_sign_order")
    public void submit_sign_order(int index) {
        if (!isLazyLoad) {
            if (appHomesubMrv != null) {
                // The parameter shadows the field, so comparing with this.index means only the tab
                // named in the event reloads.
                if (index == this.index) {
                    appHomesubMrv.setData(new ArrayList<>());
                    appHomesubMrv.autoRefresh();
                }

            }
        }
    }


    /**
     * Row holder for one task; the fragment scopes image loading, index picks the status labels,
     * and type 1 hides the type and info views.
     */
    static class ItemCreationSub extends ViewHolderItme<Creation2Bean> {
        Fragment fragment;
        int index;
        int type;

        public ItemCreationSub(Fragment fragment, int index, int type) {
            this.fragment = fragment;
            this.index = index;
            this.type = type;
        }

        @BindView(R.id.app_item_cre_head_iv)
        ImageView appItemCreHeadIv;
        @BindView(R.id.app_item_cre_name_tv)
        TextView appItemCreNameTv;
        @BindView(R.id.app_item_cre_type_tv)
        TextView appItemCreTypeTv;
        @BindView(R.id.app_item_cre_form_tv)
        TextView appItemCreFormTv;
        @BindView(R.id.app_item_cre_sex_tv)
        TextView appItemCreSexTv;
        @BindView(R.id.app_item_cre_field_tv)
        TextView appItemCreFieldTv;
        @BindView(R.id.app_item_cre_prop_tv)
        TextView appItemCrePropTv;
        @BindView(R.id.app_item_cre_title_tv)
        TextView appItemCreTitleTv;
        @BindView(R.id.app_item_cre_info_tv)
        TextView appItemCreInfoTv;


        @Override
        public void handleData(Creation2Bean bean, int position, int itemType) {

            // GlideApp.with(fragment) ties the avatar request to the fragment's lifecycle.
            ImageUtils.loadImageCircle(GlideApp.with(fragment), bean.getClient_thumb(), appItemCreHeadIv, "/100x100");
            appItemCreNameTv.setText(bean.getClient_name());
            // Only tab 6 has a label for status 6. On every tab, a status with no branch leaves
            // the type text unchanged.
            if (index == 6) {
                if (bean.getStatus() == 1) {
                    appItemCreTypeTv.setText("正在创作");
                } else if (bean.getStatus() == 2) {
                    appItemCreTypeTv.setText("审核通过");
                } else if (bean.getStatus() == 3) {
                    appItemCreTypeTv.setText("等待审核");
                } else if (bean.getStatus() == 5) {
                    appItemCreTypeTv.setText("审核未过");
                } else if (bean.getStatus() == 6) {
                    appItemCreTypeTv.setText("创作超时");
                } else if (bean.getStatus() == 8) {
                    appItemCreTypeTv.setText("退回修改");
                } else if (bean.getStatus() == 12) {
                    appItemCreTypeTv.setText("修改超时");
                }
            } else {
                if (bean.getStatus() == 1) {
                    appItemCreTypeTv.setText("正在创作");
                } else if (bean.getStatus() == 2) {
                    appItemCreTypeTv.setText("审核通过");
                } else if (bean.getStatus() == 3) {
                    appItemCreTypeTv.setText("等待审核");
                } else if (bean.getStatus() == 5) {
                    appItemCreTypeTv.setText("审核未过");
                } else if (bean.getStatus() == 8) {
                    appItemCreTypeTv.setText("退回修改");
                } else if (bean.getStatus() == 12) {
                    appItemCreTypeTv.setText("修改超时");
                }
            }

            appItemCreFormTv.setText(bean.getCreative_form());
            appItemCreSexTv.setText(bean.getActor_type());
            appItemCreFieldTv.setText(bean.getField());
            appItemCrePropTv.setText(bean.getProp());
            appItemCreTitleTv.setText(bean.getPlot_content());
            appItemCreInfoTv.setText(bean.getTask_prompt());
            // Visibility is set in both branches, so each bind fully decides whether the type and
            // info views are shown.
            if (type == 1) {
                appItemCreTypeTv.setVisibility(View.GONE);
                appItemCreInfoTv.setVisibility(View.GONE);
            } else {
                appItemCreTypeTv.setVisibility(View.VISIBLE);
                appItemCreInfoTv.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public int getContentViewId() {
            // Row layout whose ids the binding class looks up when it fills the fields above.
            return R.layout.app_item_creationsub;
        }
    }


}
