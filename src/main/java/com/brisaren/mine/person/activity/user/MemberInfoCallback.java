/*
 * Fills the profile screen from the member detail response. It keeps the response on the activity
 * for the edit screens, loads the avatar, and sets the phone, nickname, signature, gender,
 * birthday, city and email texts. It also looks up the matching CityBean in the app's province
 * list so the city picker can preselect it. The request runs on every onResume, so values saved on
 * other screens show up when the user returns.
 */
package com.brisaren.mine.person.activity.user;

import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;
import com.brisaren.bizbase.biz.user.detail.mapi.MineMemberInfoResponse;
import com.brisaren.bizbase.config.AppBizConfig;
import com.brisaren.bizbase.config.model.CityBean;
import com.brisaren.bizbase.config.model.ProvinceBean;
import com.brisaren.mine.R;

import java.util.List;

class MemberInfoCallback extends ApiCallback<ApiHttpResponse<MineMemberInfoResponse>> {
    final MyUserInfoActivity activity;
    MemberInfoCallback(MyUserInfoActivity a) {
        this.activity = a;
    }

    @Override
    public void onBusinessSuccess(ApiHttpResponse<MineMemberInfoResponse> response) {
        if (response != null) {
            if (response.getContent() != null) {
                // Kept so the nickname, signature and email listeners can seed the input screen
                // with the current values.
                activity.memberInfo = response.getContent();

                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.base_user_default_icon)
                        .error(R.drawable.base_user_default_icon)
                        .circleCrop()
                        .dontAnimate();

                // The default icon serves as both placeholder and error image, so a missing or
                // broken avatar URL still shows an image; a half-size thumbnail is requested
                // first.
                RequestBuilder<Bitmap> requestBuilder = Glide.with(activity.iconView).asBitmap();
                requestBuilder.apply(options);
                requestBuilder.load(activity.memberInfo.getAvatar());
                requestBuilder.thumbnail(0.5F);
                requestBuilder.into(activity.iconView);

                activity.telView.setText(activity.memberInfo.getMobile());
                activity.nameView.setText(activity.memberInfo.getNickName());
                activity.signatureView.setText(activity.memberInfo.getSignature());
                // Cities are matched by comparing each CityBean id with the member's city id
                // turned into text; for example, city id 310100 matches a bean with id "310100".
                // When more than one matches, the last one in list order wins. Only city is set
                // here, and province stays unset until the user picks a city.
                if (activity.memberInfo.getCityId() != null && activity.memberInfo.getProvinceId() != null){
                    List<ProvinceBean> provinceList = AppBizConfig.getInstance().getProvinceList();
                    if (provinceList != null && provinceList.size() > 0) {
                        for (ProvinceBean province : provinceList) {
                            for (CityBean city : province.getCityList()) {
                                if (city.getId().equals(String.valueOf(activity.memberInfo.getCityId()))) {
                                    activity.city = city;
                                }
                            }
                        }
                    }
                }
                activity.sex = activity.memberInfo.getSex();
                // The gender code is used as an index into the three labels in genders, so it is
                // expected to be 0 to 2.
                if(activity.sex != null)
                    activity.sexView.setText(activity.genders[activity.sex]);
                activity.birthdayView.setText(activity.memberInfo.getBirthday());
                activity.cityView.setText(activity.memberInfo.getCityName());
                activity.emailView.setText(activity.memberInfo.getEmail());
                activity.cityView.setText(activity.memberInfo.getCityName());
            }
        }
    }

    @Override
    public void onFinish(boolean isException, Object data) {

    }
}
