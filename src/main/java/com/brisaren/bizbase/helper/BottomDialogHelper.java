/*
 * Builds the item lists for bottom-sheet menus and shows them through the activity's support
 * FragmentManager. Each method creates a BottomDialog, fills it with named items in a fixed order,
 * wraps the caller's listener in a forwarding callback class and shows the dialog. The listener
 * receives the selected item and its position. Which items appear depends on the flags passed in,
 * so the same position can mean different actions from one call to the next, while the item name
 * stays distinct.
 */
package com.brisaren.bizbase.helper;

import com.brisaren.base.common.commonlib.activity.BaseActivity;
import com.brisaren.base.widget.bottomdialog.BottomDialog;
import com.brisaren.base.widget.bottomdialog.BottomDialogItem;
import com.brisaren.base.widget.bottomdialog.BottomDialogReportItem;
import com.brisaren.bizbase.config.AppBizConfig;
import com.brisaren.bizbase.config.model.ReportReason;
import com.brisaren.bizbase.model.NewsListModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 展示自定义底部弹窗
 */
public class BottomDialogHelper {

    /**
     * 列表单个删除操作
     */
    public static void showDeleteDialog(BaseActivity activity,
                                        BottomDialog.OnItemSelectedListener<BottomDialogItem> mOnItemSelectedListener) {
        BottomDialog dialog = new BottomDialog();
        List<BottomDialogItem> items = new ArrayList<>();
        BottomDialogItem deleteItem = new BottomDialogItem();
        deleteItem.setName("删除");
        items.add(deleteItem);
        dialog.setItems(items);
        dialog.setOnItemSelectedListener(new DeleteCallback(mOnItemSelectedListener));
        dialog.showDialog(activity.getSupportFragmentManager());
    }

    /**
     * 举报
     */
    public static void showReportDialog(BaseActivity activity,
                                        BottomDialog.OnItemSelectedListener<BottomDialogReportItem> mOnItemSelectedListener) {
        // Report reasons come from AppBizConfig; with a null or empty list the method returns
        // without showing a dialog or calling the listener.
        List<ReportReason> list = AppBizConfig.getInstance().getReportReasonList();
        if (list == null || list.size() <= 0) {
            return;
        }
        List<BottomDialogReportItem> reportItems = new ArrayList<>();
        for (ReportReason entity : list) {
            BottomDialogReportItem reportItem = new BottomDialogReportItem();
            // Each item keeps the reason's id, so the listener can tell which reason was picked.
            reportItem.setId(entity.getId());
            reportItem.setName(entity.getReasonName());
            reportItems.add(reportItem);
        }
        BottomDialog dialog = new BottomDialog();
        dialog.setItems(reportItems);
        dialog.setOnItemSelectedListener(new ReportReasonCallback(
                mOnItemSelectedListener));
        dialog.showDialog(activity.getSupportFragmentManager());
    }

    /**
     * 用户屏蔽
     */
    public static void showBlockDialog(boolean isFollowed,
                                       BaseActivity activity,
                                       BottomDialog.OnItemSelectedListener<BottomDialogItem> mOnItemSelectedListener) {
        BottomDialog dialog = new BottomDialog();
        List<BottomDialogItem> items = new ArrayList<>();
        BottomDialogItem blockItem = new BottomDialogItem();
        blockItem.setName("屏蔽用户");
        // Item order: when followed, the list is [unfollow, block user] with block at position 1;
        // otherwise it is [block user] with block at position 0.
        if (isFollowed) {
            BottomDialogItem cancelFollowItem = new BottomDialogItem();
            cancelFollowItem.setName("取消关注");
            items.add(cancelFollowItem);
        }
        items.add(blockItem);
        dialog.setItems(items);
        dialog.setOnItemSelectedListener(new UserBlockCallback(mOnItemSelectedListener));
        dialog.showDialog(activity.getSupportFragmentManager());
    }

    /**
     * 动态举报，屏蔽
     */
    public static void showNewsActionDialog(NewsListModel entity,
                                            BaseActivity activity,
                                            BottomDialog.OnItemSelectedListener<BottomDialogItem> mOnItemSelectedListener) {
        // Resulting lists: getAttention true and secret 0 gives [unfollow, report, block user];
        // getAttention false and secret 0 gives [report, block user]; any nonzero secret gives
        // [report] only.
        boolean isLogin = entity.getAttention();
        int secret = entity.getSecret();
        BottomDialog dialog = new BottomDialog();
        List<BottomDialogItem> items = new ArrayList<>();
        BottomDialogItem reportItem = new BottomDialogItem();
        reportItem.setName("举报");
        BottomDialogItem blockItem = new BottomDialogItem();
        blockItem.setName("屏蔽用户");
        if (isLogin && secret == 0) {
            BottomDialogItem cancelFollowItem = new BottomDialogItem();
            cancelFollowItem.setName("取消关注");
            items.add(cancelFollowItem);
        }
        items.add(reportItem);
        // Block user is offered only when secret is 0, the same condition that gates unfollow
        // above.
        if (secret == 0) {
            items.add(blockItem);
        }
        dialog.setItems(items);
        dialog.setOnItemSelectedListener(new NewsActionCallback(mOnItemSelectedListener));
        dialog.showDialog(activity.getSupportFragmentManager());
    }

    public static void showReplyDialog(boolean isMyComment,
                                       BaseActivity activity,
                                       BottomDialog.OnItemSelectedListener<BottomDialogItem> mOnItemSelectedListener) {
        BottomDialog dialog = new BottomDialog();
        List<BottomDialogItem> items = new ArrayList<>();
        BottomDialogItem replyItem = new BottomDialogItem();
        replyItem.setName("回复");
        items.add(replyItem);
        // Delete is appended after reply at position 1 and drawn red; without isMyComment only
        // reply remains, at position 0.
        if (isMyComment) {
            BottomDialogItem deleteItem = new BottomDialogItem();
            deleteItem.setName("删除");
            deleteItem.setRed(true);
            items.add(deleteItem);
        }
        dialog.setItems(items);
        dialog.setOnItemSelectedListener(new ReplyCallback(mOnItemSelectedListener));
        dialog.showDialog(activity.getSupportFragmentManager());
    }

    public static void showDeleteOnlyDialog(boolean isMyComment,
                                            BaseActivity activity,
                                            BottomDialog.OnItemSelectedListener<BottomDialogItem> mOnItemSelectedListener) {
        BottomDialog dialog = new BottomDialog();
        List<BottomDialogItem> items = new ArrayList<>();
        // With isMyComment false no item is added, and the dialog is still shown with an empty
        // list.
        if (isMyComment) {
            BottomDialogItem deleteItem = new BottomDialogItem();
            deleteItem.setName("删除");
            deleteItem.setRed(true);
            items.add(deleteItem);
        }
        dialog.setItems(items);
        dialog.setOnItemSelectedListener(new DeleteOnlyCallback(mOnItemSelectedListener));
        dialog.showDialog(activity.getSupportFragmentManager());
    }
}
