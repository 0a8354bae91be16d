/*
 * Runs the membership purchase page. initContext fills the fixed pay-type and question lists and
 * requests the member detail, and the reply reaches applyDetail, which draws the user header,
 * plans, rights and questions. The user picks a plan and a pay type, ticks the protocol box and
 * taps pay. submitPay sends a ToPayRequest, ToPayCallback stores payResponse, and
 * handlePayResponse shows a confirm dialog and passes the pay data to the matching SDK through
 * PayManager. Once payResponse is set, onResume refreshes the label and VIP flag, and the dialog's
 * recheck button queries the result and opens PayResultActivity.
 */
package com.brisaren.mine.person.activity.member;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.brisaren.base.activity.RBaseTransparentBarActivity;
import com.brisaren.base.application.RApplication;
import com.brisaren.base.common.commonlib.dialog.CustomDialog;
import com.brisaren.base.device.StringUtils;
import com.brisaren.base.toast.ToastUtils;
import com.brisaren.base.mapi.RequestExecutor;
import com.brisaren.base.payment.manager.PayManager;
import com.brisaren.bizbase.dialogs.ThemedDialogBuilder;
import com.brisaren.bizbase.user.UserSession;
import com.brisaren.bizbase.webview.CommonWebViewActivity;
import com.brisaren.mine.R;
import com.brisaren.mine.person.adapter.MemberPriceAdapter;
import com.brisaren.mine.person.adapter.MemberQuestionAdapter;
import com.brisaren.mine.person.adapter.MemberRightAdapter;
import com.brisaren.mine.person.adapter.PayTypeAdapter;
import com.brisaren.mine.person.mapi.CheckPayResultRequest;
import com.brisaren.mine.person.mapi.MemberCenterDetailRequest;
import com.brisaren.mine.person.mapi.MemberCenterDetailResponse;
import com.brisaren.mine.person.mapi.ToPayRequest;
import com.brisaren.mine.person.mapi.ToPayResponse;
import com.brisaren.mine.person.model.MemberPriceItemEntry;
import com.brisaren.mine.person.model.MemberRightItemEntry;
import com.brisaren.mine.person.model.PayTypeItemEntry;
import com.brisaren.mine.person.model.QuestionItemEntry;
import com.brisaren.mine.person.model.WechatPayInfo;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/mine/memberCenter")
public class MemberCenterActivity extends RBaseTransparentBarActivity {
    private ImageView iconView;
    private ImageView identityIconView;
    private TextView nameView;
    /**
     * Package-visible so that MemberDetailRefreshCallback can update the label text without
     * redrawing the rest of the page.
     */
    TextView labelView;
    private CheckBox protocolCheckBox;

    private MemberPriceAdapter priceAdapter;
    private PayTypeAdapter payTypeAdapter;
    private MemberRightAdapter rightAdapter;
    private MemberQuestionAdapter questionAdapter;

    /**
     * These lists back the four adapters. applyDetail replaces priceList and rightList with the
     * server's lists, while initContext fills payTypeList and questionList once.
     */
    private List<MemberPriceItemEntry> priceList = new ArrayList<MemberPriceItemEntry>();
    private List<PayTypeItemEntry> payTypeList = new ArrayList<PayTypeItemEntry>();
    private List<MemberRightItemEntry> rightList = new ArrayList<MemberRightItemEntry>();
    private List<QuestionItemEntry> questionList = new ArrayList<QuestionItemEntry>();

    /**
     * These are the current choices read by submitPay, which does nothing while either is null.
     * selectedPrice stays null until applyDetail finds a plan with recommend 1 or the user taps a
     * plan.
     */
    private MemberPriceItemEntry selectedPrice;
    private PayTypeItemEntry selectedPayType;
    /**
     * Holds the order from the last create-order reply. ToPayCallback and handlePayResponse set
     * it, and checkPayResult, onResume and the result page launch read it.
     */
    ToPayResponse payResponse;

    /**
     * Makes the entry at index the selection, flags every entry whose pay-type code equals it and
     * unflags the rest, then rebinds the adapter. An index at or past the list size is ignored.
     * For example, index 1 in the two-entry list selects code 2 and clears code 1.
     */
    private void selectPayType(int index) {
        if (payTypeList == null) {
            return;
        }

        if (index < payTypeList.size()) {
            selectedPayType = payTypeList.get(index);
        } else {
            return;
        }

        for (PayTypeItemEntry entry : payTypeList) {
            if (entry.getPayType() == selectedPayType.getPayType()) {
                entry.setSelect(true);
            } else {
                entry.setSelect(false);
            }
        }

        payTypeAdapter.setNewData(payTypeList);
    }

    /**
     * Works like selectPayType but matches entries by id through StringUtils.equals. Taps past the
     * list end are ignored.
     */
    private void selectPrice(int index) {
        if (priceList == null) {
            return;
        }

        if (index < priceList.size()) {
            selectedPrice = priceList.get(index);
        } else {
            return;
        }

        for (MemberPriceItemEntry entry : priceList) {
            if (StringUtils.equals(entry.getId(), selectedPrice.getId())) {
                entry.setSelect(true);
            } else {
                entry.setSelect(false);
            }
        }

        priceAdapter.setNewData(priceList);
    }

    /**
     * Opens the answer page for the tapped preview question; a position past the list end does
     * nothing.
     */
    private void openQuestion(int index) {
        if (questionList == null) {
            return;
        }

        if (index < questionList.size()) {
            QuestionAnswerActivity.start(this, questionList.get(index));
        }
    }

    /**
     * Shows a dialog with the right's description as title and its content as message. Its single
     * acknowledge button has no listener.
     */
    private void showRightDetail(int index) {
        if (rightList == null) {
            return;
        }

        if (index >= rightList.size()) {
            return;
        }

        MemberRightItemEntry rightItem = rightList.get(index);
        String content = rightItem.getRightContent();
        // Right code 9 shows only its title
        if (rightItem.getRightCode() == 9) {
            content = "";
        }
        CustomDialog.Builder builder = new ThemedDialogBuilder(this);
        builder.setTitle(rightItem.getRightDesc());
        builder.setMessage(content);
        builder.setPositiveButton(this.getString(R.string.action_i_know), null);
        builder.create().show();
    }

    /**
     * Sends one CheckPayResultRequest for the stored order number and pay-order id; without a
     * payResponse there is no order to check. CheckPayResultCallback handles the reply and opens
     * the result page.
     */
    final void checkPayResult() {
        if (payResponse == null) {
            return;
        }

        CheckPayResultRequest request = new CheckPayResultRequest(this);
        request.setOrderNo(payResponse.getOrderNo());
        request.setPayOrderId(payResponse.getPayOrderId());
        RequestExecutor.execute(request, new CheckPayResultCallback(this));
    }


    /**
     * Builds the create-order request from the chosen pay-type code and the plan's price, id and
     * months. ToPayCallback continues to payment only when createStatus is 0.
     */
    private void submitPay() {
        if (selectedPayType == null || selectedPrice == null) {
            return;
        }

        ToPayRequest request = new ToPayRequest(this);

        request.setWayCode(selectedPayType.getPayType());
        request.setAmount(selectedPrice.getPrice());
        request.setPriceId(selectedPrice.getId());
        request.setMonths(selectedPrice.getMonths());

        RequestExecutor.execute(request, new ToPayCallback(this));
    }

    /**
     * Asks whether the payment went through. The negative button only closes the dialog, and the
     * positive one runs checkPayResult. It is skipped while the activity is finishing, so no
     * dialog is attached to a window that is closing.
     */
    private void showPayCheckDialog() {
        if (isFinishing()) {
            return;
        }

        CustomDialog.Builder builder = new ThemedDialogBuilder(this);
        builder.setTitle(this.getString(R.string.pay_check_payed_result_dialog_title));
        builder.setNegativeButton(R.string.pay_check_payed_result_dialog_left, new CancelPayDialogListener(this));
        builder.setPositiveButton(R.string.pay_check_payed_result_dialog_right, new RecheckPayDialogListener(this));
        builder.create().show();
    }

    /**
     * Binds the header views and sets up four lists: prices in a horizontal row, pay types
     * vertically, rights in a four-column grid and questions vertically. Each list forwards item
     * taps by position to its handler. The pay button, protocol link and more-questions link use
     * this activity as their click listener, which routes them to widgetClick.
     */
    @Override
    public void initView(View bodyView) {
        setTitle(R.string.member_center_title);
        setHeaderImageResource(R.drawable.member_title_bg);
        iconView = bodyView.findViewById(R.id.iv_member_icon);
        identityIconView = bodyView.findViewById(R.id.member_identity_icon);
        nameView = bodyView.findViewById(R.id.member_name);
        labelView = bodyView.findViewById(R.id.member_label);

        RecyclerView priceRecyclerView = bodyView.findViewById(R.id.member_price_list);
        LinearLayoutManager priceLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        priceRecyclerView.setLayoutManager(priceLayoutManager);
        priceAdapter = new MemberPriceAdapter();
        priceRecyclerView.setAdapter(priceAdapter);
        priceAdapter.setOnItemClickListener((adapter, view, position) -> selectPrice(position));

        RecyclerView payTypeRecyclerView = bodyView.findViewById(R.id.member_pay_type_list);
        LinearLayoutManager payTypeLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        payTypeRecyclerView.setLayoutManager(payTypeLayoutManager);
        payTypeAdapter = new PayTypeAdapter();
        payTypeRecyclerView.setAdapter(payTypeAdapter);
        payTypeAdapter.setOnItemClickListener((adapter, view, position) -> selectPayType(position));

        findViewById(R.id.to_pay).setOnClickListener(this);
        protocolCheckBox = findViewById(R.id.select_protocol_box);
        findViewById(R.id.member_bc_protocol_tv).setOnClickListener(this);

        RecyclerView rightRecyclerView = bodyView.findViewById(R.id.right_list);
        int column = 4;
        GridLayoutManager layoutManager = new GridLayoutManager(this, column);
        rightRecyclerView.setLayoutManager(layoutManager);
        rightAdapter = new MemberRightAdapter();
        rightRecyclerView.setAdapter(rightAdapter);
        rightAdapter.setOnItemClickListener((adapter, view, position) -> showRightDetail(position));

        findViewById(R.id.more_questions).setOnClickListener(this);

        RecyclerView questionRecyclerView = bodyView.findViewById(R.id.question_list);
        LinearLayoutManager questionLayoutManager = new LinearLayoutManager(this);
        questionRecyclerView.setLayoutManager(questionLayoutManager);
        questionAdapter = new MemberQuestionAdapter();
        questionRecyclerView.setAdapter(questionAdapter);
        questionAdapter.setOnItemClickListener((adapter, view, position) -> openQuestion(position));
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Refresh the member info once a payment has been started
        if (payResponse == null) {
            return;
        }

        // Uses MemberDetailRefreshCallback, which updates only the label and VIP flag, so coming
        // back to the page does not rebuild the lists or reset the chosen plan.
        RequestExecutor.execute(new MemberCenterDetailRequest(this), new MemberDetailRefreshCallback(this));
    }

    @Override
    public int getScrollType() {
        return 1;
    }

    @Override
    public int getScrollContentLayoutId() {
        return R.layout.member_center_layout;
    }

    @Override
    public int initTransitionAnim() {
        return 0;
    }

    @Override
    public int getStickTopLayoutId() {
        return 0;
    }

    /**
     * Paying requires the protocol box to be ticked; otherwise a toast asks for it and no request
     * is sent. The protocol link opens the service terms in the shared web view.
     */
    @Override
    public void widgetClick(View view) {
        int i = view.getId();
        if (i == R.id.more_questions) {
            Intent intent = new Intent(this, QuestionListActivity.class);
            this.startActivity(intent);
        } else if (i == R.id.to_pay) {
            if (!protocolCheckBox.isChecked()) {
                ToastUtils.showText(getResources().getString(R.string.biz_check_protocol_tip));
            } else {
                submitPay();
            }
        } else if (i == R.id.member_bc_protocol_tv) {
            CommonWebViewActivity.start(this, "https://www.member-app.example/h5/memberservice/index.html");
        }
    }

    /**
     * Parses the JSON pay data into WechatPayInfo, copies each field into a PayReq and hands it to
     * PayManager with the parsed app id. Empty data or a null parse result stops before any SDK
     * call.
     */
    private void startWechatPay(String data) {
        if (StringUtils.isEmpty(data)) {
            return;
        }

        Gson gson = new Gson();
        WechatPayInfo info = gson.fromJson(data, WechatPayInfo.class);
        if (info == null) {
            return;
        }

        PayReq req = new PayReq();
        req.appId = info.appId;
        req.partnerId = info.partnerId;
        req.prepayId = info.prepayId;
        req.nonceStr = info.nonceStr;
        req.timeStamp = info.timeStamp;
        req.packageValue = info.packageValue;
        req.sign = info.sign;

        PayManager.getInstance().payByWechat(this, info.appId, req, null);
    }

    @Override
    public void initData() {

    }

    /**
     * Fills the fixed lists before the detail request. There are two pay types with codes 1 and 2,
     * and code 1 is preselected both in its entry flag and in selectedPayType. There are also
     * three preview questions with ids 1 to 3. MemberDetailCallback receives the reply and calls
     * applyDetail.
     */
    @Override
    public void initContext(Context context) {
        payTypeList.add(new PayTypeItemEntry("", "支付宝", true, 1, true));
        payTypeList.add(new PayTypeItemEntry("", "微信", false, 2, false));
        selectedPayType = payTypeList.get(0);


        questionList.add(new QuestionItemEntry(1, getResources().getString(R.string.member_question_1), true));
        questionList.add(new QuestionItemEntry(2, getResources().getString(R.string.member_question_2), true));
        questionList.add(new QuestionItemEntry(3, getResources().getString(R.string.member_question_3), false));

        RequestExecutor.execute(new MemberCenterDetailRequest(this), new MemberDetailCallback(this));
    }

    void applyDetail(MemberCenterDetailResponse response) {
        // The user icon is cropped to a circle at a fixed pixel size, and the default icon is used
        // while it loads and when it fails.
        RequestOptions options = RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.CircleCrop())
                .override(RApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.dd_dimen_128px))
                .placeholder(R.drawable.base_user_default_icon)
                .error(R.drawable.base_user_default_icon);


        Glide.with(this).asBitmap().apply(options)
                .load(UserSession.getIcon())
                .into(iconView);

        // Identity 0 hides the badge, and identities 1, 2 and 3 each set their own drawable.
        if (UserSession.getIdentity() == 0) {
            identityIconView.setVisibility(View.GONE);
        } else {
            identityIconView.setVisibility(View.VISIBLE);
            if (UserSession.getIdentity() == 1) {
                identityIconView.setImageResource(R.drawable.biz_spuer_vip);
            } else if (UserSession.getIdentity() == 2) {
                identityIconView.setImageResource(R.drawable.biz_person_certification_icon);
            } else if (UserSession.getIdentity() == 3) {
                identityIconView.setImageResource(R.drawable.biz_enterprise_certification_icon);
            }
        }
        nameView.setText(UserSession.getUserName());
        labelView.setText(response.getContent());

        // Only plans with recommend 1 are marked selected. If several have it, the last one
        // becomes selectedPrice. If none do, selectedPrice keeps its earlier value and no entry
        // shows as selected.
        priceList = response.getPriceList();
        for (MemberPriceItemEntry entry : priceList) {
            if (entry.getRecommend() == 1) {
                selectedPrice = entry;
            }
            entry.setSelect(entry.getRecommend() == 1);
        }
        priceAdapter.setNewData(priceList);

        payTypeAdapter.setNewData(payTypeList);

        rightList = response.getRightItemList();
        rightAdapter.setNewData(rightList);

        questionAdapter.setNewData(questionList);
    }

    /**
     * ToPayCallback calls this once the order is created with createStatus 0. The confirm dialog
     * is shown before the payment SDK starts, so it is on screen when the user comes back. A
     * pay-type code other than 1 or 2 starts no payment.
     */
    void handlePayResponse(ToPayResponse response) {
        showPayCheckDialog();
        payResponse = response;

        if (selectedPayType == null) {
            return;
        }

        // Pay type 2 is WeChat, 1 is Alipay
        if (selectedPayType.getPayType() == 2) {
            startWechatPay(response.getPayData());
        } else if (selectedPayType.getPayType() == 1) {
            PayManager.getInstance().payByAlipay(this, response.getPayData(), null);
        }
    }
}
