/*
 * Joins BaseCallback and ActivityHost into the profile view type, adding no members.
 */
package com.brisaren.bizbase.biz.user.detail;

import com.brisaren.base.core.mvp.BaseCallback;
import com.brisaren.base.host.ActivityHost;

public interface UserInfoDetailView extends BaseCallback, ActivityHost {

}
