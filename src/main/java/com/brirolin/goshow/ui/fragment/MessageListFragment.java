/*
 * Paged list of messages with a clear-all action and navigation by message type. The presenter
 * loads pages through ladData and returns them through message_list or error. Tapping a row routes
 * by type: 3 opens a work page from the row's jump_data, 2 closes this page and posts 0 on the
 * "TASK" event tag, and any other type opens a web page with the row's data. An unread tapped row
 * is then marked read locally and on the server, and the clear action marks every loaded row read
 * after confirmation.
 */
package com.brirolin.goshow.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.brirolin.baselib.BaseFragment;
import com.brirolin.baselib.bean.MessageBean;
import com.brirolin.baselib.dialog.SystemDialog;
import com.brirolin.baselib.listener.OnDialogListener;
import com.brirolin.baselib.network.ListBean;
import com.brirolin.baselib.presenter.IPresent;
import com.brirolin.baselib.recyclerview.ViewHolderItme;
import com.brirolin.baselib.utils.ToastUtils;
import com.brirolin.baselib.view.ActionBar;
import com.brirolin.baselib.view.MyRecyclerView;
import com.brirolin.goshow.R;
import com.brirolin.goshow.ui.listener.MessageListListener;
import com.brirolin.goshow.ui.presenter.MessageListPresenter;

import org.simple.eventbus.EventBus;

/**
 * 描述：消息列表
 */
public class MessageListFragment extends BaseFragment implements MessageListListener.View {

    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.recyclerView)
    MyRecyclerView<MessageBean> recyclerView;

    @Override
    protected IPresent newP() {
        return new MessageListPresenter(this);
    }

    @Override
    protected MessageListListener.Presenter getP() {
        return (MessageListListener.Presenter) super.getP();
    }

    @Override
    public int layoutViewId() {
        return R.layout.app_fragment_messagelist;
    }

    @Override
    public void init() {
        actionBar.setLeftViewListener(v -> popPage());
        actionBar.addRightImageView(R.drawable.ic_empty2);
        actionBar.setRightViewListener(v -> {
            // With no loaded rows, only a toast is shown and no dialog opens.
            if (recyclerView.getAdapter().getCount() <= 0) {
                ToastUtils.toastShort("暂无未读消息");
            } else {
                SystemDialog systemDialog = new SystemDialog(activity);
                // The arguments are passed to the dialog as given: a null first and fourth value,
                // the prompt text, the confirm label and true.
                systemDialog.setString(null, "确认清空所有未读消息 ?", "确认", null, true);
                systemDialog.show();
                systemDialog.setOnDialogListener(new OnDialogListener() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onDetermine(Object obj) {
                        // Sends an empty id, then marks only rows already loaded in the adapter as
                        // read locally, without waiting for the server's answer.
                        getP().message_read(activity, getPageName(), "");
                        for (int i = 0; i < recyclerView.getAdapter().getCount(); i++) {
                            recyclerView.getAdapter().getItem(i).setIs_read(1);
                        }
                        recyclerView.getAdapter().notifyDataSetChanged();
                    }
                });
            }
        });
        recyclerView.setOnRecyclerViewListener(new MyRecyclerView.OnRecyclerViewListener() {
            @Override
            public ViewHolderItme onItem() {
                return new MessageListItem();
            }

            @Override
            public void ladData(boolean isloading) {
                if (isloading) {
                    // Load-more uses the last loaded row's id as the cursor, so at least one row
                    // must be loaded. A refresh sends an empty string instead.
                    getP().message_list(getPageName(), recyclerView.getAdapter().getItem(recyclerView.getAdapter().getCount() - 1).getId());
                } else {
                    getP().message_list(getPageName(), "");
                }
            }
        });
        recyclerView.getAdapter().setOnRecyclerItemClickListener((view, position) -> {
            if (recyclerView.getAdapter().getItem(position).getType()==3){
                // For task type 6, the third argument is the task id; for any other task type it
                // is the client id.
                WorkFragment.start(activity,recyclerView.getAdapter().getItem(position).getJump_data().getWorks_id(),
                        recyclerView.getAdapter().getItem(position).getJump_data().getScript_id(),
                        recyclerView.getAdapter().getItem(position).getJump_data().getTask_type()==6?recyclerView.getAdapter().getItem(position).getJump_data().getTask_id():recyclerView.getAdapter().getItem(position).getJump_data().getClient_id(),
                        recyclerView.getAdapter().getItem(position).getJump_data().getTask_type());
            }else if (recyclerView.getAdapter().getItem(position).getType()==2){
                // popPage runs before the post, so this page is already closing when TASK
                // subscribers receive 0.
                popPage();
                EventBus.getDefault().post(0,"TASK");
            }else {
                // The message's data value and the fixed 1 are handed to WebFragment.start as
                // given.
                WebFragment.start(activity,recyclerView.getAdapter().getItem(position).getData(),1);
            }
            // This runs after navigation for every type. is_read 0 means unread, so only the first
            // tap on a row updates it and calls the server; a read row skips this block.
            if (recyclerView.getAdapter().getItem(position).getIs_read() == 0) {
                recyclerView.getAdapter().getItem(position).setIs_read(1);
                recyclerView.getAdapter().notifyItemChanged(position);
                getP().message_read(activity, getPageName(), recyclerView.getAdapter().getItem(position).getId());
            }
        });
        // The first load starts only after the load and click listeners are in place.
        recyclerView.autoRefresh();
    }

    @Override
    public void message_list(ListBean<MessageBean> mListBean) {
        recyclerView.setData(mListBean);
    }

    @Override
    public void error(int err) {
        recyclerView.error(err);
    }

    /**
     * 消息
     */
    class MessageListItem extends ViewHolderItme<MessageBean> {
        @BindView(R.id.app_item_mes_title_tv)
        TextView appItemMesTitleTv;
        @BindView(R.id.app_item_mes_content_tv)
        TextView appItemMesContentTv;
        @BindView(R.id.app_item_mes_time_tv)
        TextView appItemMesTimeTv;
        @BindView(R.id.app_item_mes_see_tv)
        TextView appItemMesSeeTv;

        @Override
        public int getContentViewId() {
            return R.layout.app_item_messagelist;
        }

        @Override
        public void handleData(MessageBean item, int position, int type) {
            // Titles follow the same type split as the tap routing in init(): 3 is an audit
            // notice, 2 a task update, and any other value a system message.
            if (item.getType()==3){
                appItemMesTitleTv.setText(R.string.Audit_notice);
            }else if (item.getType()==2){
                appItemMesTitleTv.setText(R.string.Task_update);
            }else {
                appItemMesTitleTv.setText(R.string.System_message);
            }
            appItemMesContentTv.setText(item.getTitle());
            appItemMesTimeTv.setText(item.getAdd_time());
            // is_read 0 shows the unread label and background; any other value shows the read
            // style.
            if (item.getIs_read() == 0) {
                appItemMesSeeTv.setText(R.string.no_read);
                appItemMesSeeTv.setBackgroundResource(R.drawable.ic_message_unread);
            } else {
                appItemMesSeeTv.setText(R.string.read);
                appItemMesSeeTv.setBackgroundResource(R.drawable.ic_message);
            }
        }
    }
}
