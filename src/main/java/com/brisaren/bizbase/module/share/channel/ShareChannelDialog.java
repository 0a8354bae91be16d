/*
 * Shows a dialog listing share channels. initViews builds a horizontal list, and setupChannels
 * fills it according to innerTransferEnabled and longPictureDisabled. A click dispatches by
 * channel key. Inner transfer sends a request handled by InnerTransferCallback. Long picture
 * generates an image through LongPictureHelper, whose LongPictureListener calls
 * shareGeneratedPicture. Other keys go to ShareHelper. Call setInnerTransferEnabled before views
 * are created and setPictureInfo before a long picture is shared, since both values are read then.
 */
package com.brisaren.bizbase.module.share.channel;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.brisaren.base.application.RApplication;
import com.brisaren.base.common.commonlib.dialog.BaseDialog;
import com.brisaren.base.device.StringUtils;
import com.brisaren.base.mapi.RequestExecutor;
import com.brisaren.bizbase.R;
import com.brisaren.bizbase.biz.share.longpicture.LongPictureHelper;
import com.brisaren.bizbase.biz.share.longpicture.LongPictureInfo;
import com.brisaren.bizbase.biz.share.longpicture.LongPictureShareDialog;
import com.brisaren.bizbase.biz.share.mapi.InnerTransferRequest;
import com.brisaren.bizbase.biz.share.model.ChannelEntity;
import com.brisaren.bizbase.biz.share.model.ShareEntity;
import com.brisaren.bizbase.share.ShareHelper;

import java.util.ArrayList;
import java.util.List;

public class ShareChannelDialog extends BaseDialog {
    /**
     * Package-private so InnerTransferCallback can read resources from it.
     */
    Context context;
    /**
     * The adapter shows this list and onChannelClick indexes it by the clicked position, so add
     * order equals display order.
     */
    private List<ChannelEntity> channels = new ArrayList<>();
    private ShareChannelAdapter channelAdapter;
    private ShareEntity shareEntity = new ShareEntity();
    /**
     * An empty LongPictureInfo until setPictureInfo replaces it.
     */
    private LongPictureInfo pictureInfo = new LongPictureInfo();
    /**
     * Null until setPictureInfo; used to show the long-picture share dialog.
     */
    private FragmentManager fragmentManager;
    private boolean innerTransferEnabled;
    private boolean longPictureDisabled;
    /**
     * Written by LongPictureListener just before shareGeneratedPicture reads it.
     */
    String picturePath;

    public ShareChannelDialog(Context context, ShareEntity shareEntity) {
        this.shareEntity = shareEntity;
        this.context = context;
    }

    /**
     * Passing true for disable leaves the long-picture channel out.
     */
    public ShareChannelDialog(Context context, ShareEntity shareEntity, boolean disable){
        this.shareEntity = shareEntity;
        this.context = context;
        this.longPictureDisabled = disable;
    }

    @Override
    public int getLayoutId() {
        return R.layout.biz_dialog_share_channel_layout;
    }

    @Override
    public void initViews(View rootView) {
        // The cancel view only closes the dialog.
        rootView.findViewById(R.id.cancel_share_tv).setOnClickListener(view -> dismiss());

        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.share_channel_listview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false));
        channelAdapter = new ShareChannelAdapter();
        recyclerView.setAdapter(channelAdapter);

        // Must run after the adapter is created, because setupChannels calls setNewData on it.
        setupChannels();
    }

    @Override
    public boolean isNotFocusable() {
        return true;
    }

    private void setupChannels() {
        // Order example: with default flags the list is WeChat friends, Moments, long picture,
        // Weibo; with inner transfer on and long picture off it is inner transfer, WeChat friends,
        // Moments, Weibo.
        if (innerTransferEnabled) {
            ChannelEntity inerTransfer = new ChannelEntity("INNER_TRANSFER_SHARE",R.drawable.biz_share_inner_transfer, getResources().getString(R.string.share_inner_transfer));
            channels.add(inerTransfer);
        }
        ChannelEntity wxChannel = new ChannelEntity(Wechat.NAME, R.drawable.biz_share_wechat_friends, getResources().getString(R.string.share_wechat_friends));
        channels.add(wxChannel);

        ChannelEntity momentsChannel = new ChannelEntity(WechatMoments.NAME, R.drawable.biz_share_wechat_moments, getResources().getString(R.string.share_wechat_moments));
        channels.add(momentsChannel);

        if (!longPictureDisabled) {
            ChannelEntity longPictureShareChannel = new ChannelEntity("LongPictureShare", R.drawable.biz_share_long_picture, getResources().getString(R.string.share_long_picture));
            channels.add(longPictureShareChannel);
        }

        // Weibo is always added last.
        ChannelEntity longPictureShareChannel = new ChannelEntity(SinaWeibo.NAME, R.drawable.biz_share_sina_microblog, getResources().getString(R.string.share_sina_micro_blog));
        channels.add(longPictureShareChannel);

        channelAdapter.setNewData(channels);

        // The click position is used directly as an index into channels.
        channelAdapter.setOnItemClickListener((adapter, view, position) -> onChannelClick(position));
    }

    private void onChannelClick(int position) {
        ChannelEntity channelEntity = channels.get(position);
        // A null entry ends the click with no action.
        if (channelEntity == null) {
            return;
        }

        // Two string keys set in setupChannels pick the in-app actions; every other key is a
        // platform name forwarded to ShareHelper.
        if (StringUtils.equals(channelEntity.getchannel(), "INNER_TRANSFER_SHARE")) {
            // 内部转发
            shareInnerTransfer();
        } else if (StringUtils.equals(channelEntity.getchannel(), "LongPictureShare")) {
            // 生成长图
            generateLongPicture();
        } else {
            // 分享到第三方平台
            ShareHelper.shareToPlatform(channelEntity.getchannel(), shareEntity);
            // Only third-party shares close the dialog at once; the other two paths close it from
            // their callbacks.
            dismiss();
        }
    }

    /**
     * 转发
     */
    private void shareInnerTransfer() {
        // The request uses the application instance and carries the share entity's info id.
        InnerTransferRequest innerTransferRequest = new InnerTransferRequest(RApplication.getInstance());
        innerTransferRequest.setOrgInfoId(shareEntity.getInfoId());
        RequestExecutor.execute(innerTransferRequest, new InnerTransferCallback(this));
    }

    /**
     * 生成长图
     */
    private void generateLongPicture() {
        // Loading stays visible until LongPictureListener hides it on success or failure.
        showLoading(true);
        LongPictureHelper helper = new LongPictureHelper(getActivity());
        helper.setListener(new LongPictureListener(this));
        // Hands pictureInfo to the helper; the outcome arrives through LongPictureListener.
        helper.fillData(pictureInfo);
    }

    /**
     * 分享长图
     */
    final void shareGeneratedPicture() {
        // The new dialog is shown with the manager from setPictureInfo before this dialog closes.
        LongPictureShareDialog shareDialog = new LongPictureShareDialog(context, picturePath, shareEntity.getInfoId(), pictureInfo);
        shareDialog.showDialog(fragmentManager);
        dismiss();
    }

    public void setInnerTransferEnabled(boolean enabled) {
        this.innerTransferEnabled = enabled;
    }

    /**
     * The picture data and the manager used to show its share dialog are stored together.
     */
    public void setPictureInfo(FragmentManager fragmentManager, LongPictureInfo pictureInfo) {
        this.pictureInfo = pictureInfo;
        this.fragmentManager = fragmentManager;
    }
}
