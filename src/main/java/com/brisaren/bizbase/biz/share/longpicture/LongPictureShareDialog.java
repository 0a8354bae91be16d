/*
 * Shows a long picture in a bottom dialog and sends it either to a share channel or into the
 * device gallery. The preview starts as the original image at imagePath. A member can switch the
 * logo off. That preview then comes from picturePath when it is already set, and otherwise a
 * LongPictureHelper builds it from pictureInfo, reporting through a ShareCallbackHandler that
 * holds this dialog. The clear-logo flag on pictureInfo and picturePath together decide, in
 * chosenPicturePath, which file a channel click shares or saves. The dialog closes after any
 * channel click.
 */
package com.brisaren.bizbase.biz.share.longpicture;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.brisaren.base.common.commonlib.dialog.BaseDialog;
import com.brisaren.base.toast.ToastUtils;
import com.brisaren.base.device.DeviceUtils;
import com.brisaren.base.device.StringUtils;
import com.brisaren.bizbase.R;
import com.brisaren.bizbase.biz.member.MemberRightTipHelper;
import com.brisaren.bizbase.biz.share.model.ChannelEntity;
import com.brisaren.bizbase.module.share.channel.ShareChannelAdapter;
import com.brisaren.bizbase.share.ShareHelper;
import com.brisaren.bizbase.user.UserSession;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/**
 * 长图分享dialog
 */
public class LongPictureShareDialog extends BaseDialog {
    //上下文对象
    Context context;
    //渠道集合
    private List<ChannelEntity> channels;
    //分享信息identy
    private String shareInfoId;
    //分享信息对象
    private LongPictureInfo pictureInfo;
    //分享图片
    private String imagePath;
    //清logo布局
    private TextView clearLogoView;
    //图片
    ImageView pictureView;
    //清除logo后的图片路径
    String picturePath;

    public LongPictureShareDialog(Context context, String imagePath, String shareInfoId, LongPictureInfo pictureInfo) {
        channels = new ArrayList<>();
        this.pictureInfo = new LongPictureInfo();
        this.imagePath = imagePath;
        this.shareInfoId = shareInfoId;
        this.context = context;
        // This replaces the instance created a few lines above, so the dialog toggles the
        // clear-logo flag on the caller's own object, which may be null.
        this.pictureInfo = pictureInfo;
    }

    @Override
    public int getLayoutId() {
        return R.layout.biz_dialog_long_picture_share_channel_layout;
    }

    @Override
    public boolean isNotFocusable() {
        return true;
    }

    @Override
    public void initViews(View contentView) {
        // A click listener, even a null one, makes the view clickable, so taps on the content
        // panel are consumed here and never reach root_layout's dismiss handler.
        contentView.findViewById(R.id.top_layout).setOnClickListener(null);
        contentView.findViewById(R.id.cancel_share_tv).setOnClickListener((View v) -> dismiss());
        // Taps on the area outside the panels land on the root view and close the dialog.
        contentView.findViewById(R.id.root_layout).setOnClickListener((View v) -> dismiss());
        contentView.findViewById(R.id.cancel_layout).setOnClickListener(null);
        //去除logo
        clearLogoView = (TextView) contentView.findViewById(R.id.clear_logo_tv);
        clearLogoView.setOnClickListener((View v) -> {
            toggleClearLogo();
        });

        pictureView = (ImageView) contentView.findViewById(R.id.long_picture_img);
        // The preview always starts from the original image; the logo-free version is loaded only
        // after the member toggles it on.
        Glide.with(context).load(imagePath).into(pictureView);

        //设置渠道入口
        RecyclerView shareChannelListView = contentView.findViewById(R.id.share_channel_listview);
        // Channels are laid out in a single horizontal row.
        shareChannelListView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        ShareChannelAdapter shareChannelAdapter = new ShareChannelAdapter();
        shareChannelListView.setAdapter(shareChannelAdapter);
        // Must run after the adapter is attached, since it fills the adapter and wires the item
        // clicks that drive sharing.
        loadChannels(shareChannelAdapter);
    }

    /**
     * 会员可切换是否去除logo，非会员弹出会员提示
     */
    private void toggleClearLogo() {
        // Quick repeated taps are ignored, so one tap flips the flag once and starts at most one
        // picture build.
        if (pictureInfo == null || DeviceUtils.isRapidClick()) {
            return;
        }
        if (UserSession.isVip()) {
            // Turning the option on switches the button to white text on a black shape and shows
            // the logo-free picture.
            if (!pictureInfo.getClearLogo()) {
                pictureInfo.setClearLogo(true);
                clearLogoView.setTextColor(context.getResources().getColor(R.color.color_ffffff));
                clearLogoView.setBackground(getResources().getDrawable(R.drawable.biz_shape_black_corner_24_rectangler));
                refreshPicture();
            } else {
                pictureInfo.setClearLogo(false);
                clearLogoView.setTextColor(context.getResources().getColor(R.color.color_2a2a2a));
                clearLogoView.setBackground(getResources().getDrawable(R.drawable.biz_shape_gray_corner_24_rectangler));
                // Turning it off restores the grey style and reloads the original image;
                // picturePath is kept, so a later toggle on reuses it.
                Glide.with(context).load(imagePath).into(pictureView);
            }
        } else {
            // For non-members the flag is forced off, so chosenPicturePath keeps returning the
            // original image.
            pictureInfo.setClearLogo(false);
            MemberRightTipHelper.showMemberRightTip(context);
        }
    }

    /**
     * 刷新分享图
     */
    private void refreshPicture() {
        // A path that is already built is loaded straight away. Otherwise a loading indicator is
        // shown and the helper generates the picture from pictureInfo.
        if (!StringUtils.isEmpty(picturePath)) {
            Glide.with(context).load(picturePath).into(pictureView);
        } else {
            showLoading(true);
            LongPictureHelper longPictureHelper = new LongPictureHelper(getActivity());
            // The handler receives this dialog, so the helper's result is routed back here once
            // fillData finishes.
            longPictureHelper.setListener(new ShareCallbackHandler(this));
            longPictureHelper.fillData(pictureInfo);
        }
    }

    private void loadChannels(ShareChannelAdapter shareChannelAdapter) {
        ChannelEntity wechat = new ChannelEntity(Wechat.NAME, R.drawable.biz_share_wechat_friends, getResources().getString(R.string.share_wechat_friends));
        channels.add(wechat);

        ChannelEntity wechatMonents = new ChannelEntity(WechatMoments.NAME, R.drawable.biz_share_wechat_moments, getResources().getString(R.string.share_wechat_moments));
        channels.add(wechatMonents);

        // "LongPictureShare" is a local key, not a share platform name; onChannelClicked compares
        // against the same literal, so both must change together.
        ChannelEntity longPicture = new ChannelEntity("LongPictureShare", R.drawable.biz_share_long_picture, getResources().getString(R.string.share_long_picture_to_local));
        channels.add(longPicture);

        ChannelEntity microBlog = new ChannelEntity(SinaWeibo.NAME, R.drawable.biz_share_sina_microblog, getResources().getString(R.string.share_sina_micro_blog));
        channels.add(microBlog);

        // The order of the adds fixes the item positions: 0 WeChat friends, 1 Moments, 2 save to
        // gallery, 3 Weibo.
        shareChannelAdapter.setNewData(channels);
        shareChannelAdapter.setOnItemClickListener(((adapter, view, position) -> onChannelClicked(position)));
    }

    private void onChannelClicked(int position) {
        // The position indexes channels directly; for example, a click at position 2 picks the
        // local-save entry and goes to saveToGallery.
        ChannelEntity entity = channels.get(position);
        if (entity == null) {
            return;
        }
        if (StringUtils.equals(entity.getchannel(), "LongPictureShare")) {
            saveToGallery();
        } else {
            // Shares whichever file chosenPicturePath selects, tagged with shareInfoId.
            ShareHelper.shareImageFile(entity.getchannel(), shareInfoId, chosenPicturePath());
        }
        // The dialog closes after the action, whether the save succeeded or not.
        dismiss();
    }

    /**
     * 保存到相册
     */
    private void saveToGallery() {
        File file = new File(chosenPicturePath());
        String url = "";
        try {
            // insertImage copies the file into the media store and returns the new item's content
            // URI as a string. It returns null on failure, and a missing file throws instead.
            url = MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), file.getName(), null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // A null or empty URI means nothing was stored, so the user is told and no scan broadcast
        // is sent.
        if (StringUtils.isEmpty(url)) {
            ToastUtils.showText(getString(R.string.share_long_picture_save_failed));
            return;
        }
        // The content URI is turned back into a file path so the media scanner broadcast can point
        // at the stored file.
        file = new File(getRealPathFromUri(Uri.parse(url), context));
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file));
        context.sendBroadcast(intent);
        ToastUtils.showText(getString(R.string.share_long_picture_saved));
    }

    /**
     * The logo-free picture when the member chose it and it exists, else the original one.
     */
    private String chosenPicturePath() {
        // Example: the flag is on but picturePath is still empty because no build has finished, so
        // imagePath is returned. The logo-free file is used only when both conditions hold.
        return pictureInfo.getClearLogo() && !StringUtils.isEmpty(picturePath) ? picturePath : imagePath;
    }

    /**
     * 把Uri转换成文件路径
     */
    private static String getRealPathFromUri(Uri uri, Context c) {
        // Queries only the DATA column, which holds the file path, reads it from the first row and
        // closes the cursor before returning.
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = c.getContentResolver().query(uri, proj, null, null, null);
        int actual_image_column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        String img_path = cursor.getString(actual_image_column_index);
        cursor.close();
        return img_path;
    }
}
