/*
 * Input dialog for comments and replies with two editors, a compact bottom row and an expanded top
 * editor. Only one is visible at a time, and both share one list of mentioned users and a mention
 * range manager. Arguments from the caller restore a draft and its ranges into the bottom editor,
 * set a reply hint, and are handed to the comment presenter that performs the submit. Typing '@'
 * or pressing the '@' button starts the user picker with request code 1200, and the picked user
 * becomes a mention in whichever editor is visible. Closing without a submit sends the visible
 * editor's text and ranges back as a draft; finishWithContent marks the dialog submitted, reports
 * back and dismisses.
 */
package com.brisaren.bizbase.newsevaluate;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brisaren.base.common.commonlib.dialog.BaseDialog;
import com.brisaren.base.device.KeyboardUtils;
import com.brisaren.base.host.ActivityHost;
import com.brisaren.base.utils.EventDispatcher;
import com.brisaren.base.widget.edit.MentionEditText;
import com.brisaren.base.widget.edit.util.FormatRangeManager;
import com.brisaren.bizbase.R;
import com.brisaren.bizbase.biz.atuser.NewsAtUserActivity;
import com.brisaren.bizbase.biz.event.AttentionStatus;
import com.brisaren.bizbase.model.NewsEvaluateModel;
import com.brisaren.bizbase.model.NewsReplyModel;
import com.brisaren.bizbase.model.NewsUserModel;
import com.brisaren.bizbase.news.evaluate.contract.base.NewsEvaluateBaseContract;
import com.brisaren.bizbase.news.evaluate.impl.NewsCommentPresenter;
import com.brisaren.bizbase.user.HighlightSpanFormatter;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class NewsInputDialog extends BaseDialog implements ActivityHost, NewsEvaluateBaseContract {
    private LinearLayout topInputRoot;
    private TextView cancelButton;
    TextView topSubmitButton;
    MentionEditText topInput;
    private LinearLayout bottomPanel;
    private LinearLayout bottomInputRow;
    MentionEditText bottomInput;
    private ImageView expandButton;
    TextView bottomSubmitButton;
    private ImageView atButton;
    private NewsCommentPresenter inputPresenter;
    private InputResultCallback callback;
    private int inputType;
    /**
     * Read from the arguments; used only for the reply hint and, in the case of the evaluation,
     * for the submit callback.
     */
    private NewsReplyModel replyTarget;
    private NewsEvaluateModel evaluateTarget;
    /**
     * Restored from the caller's saved draft and applied to the bottom editor in onContentReady.
     */
    private FormatRangeManager rangeManager;
    private String draftContent;
    /**
     * Set when the '@' button opens the picker, so that the picker's result does not delete a
     * typed '@' that does not exist.
     */
    private boolean atPending;
    private HighlightSpanFormatter mentionFormatter = new HighlightSpanFormatter();
    /**
     * Shared with both text watchers: picked users are appended here, removed when a deletion
     * covers their nickname, and the list is passed on every submit.
     */
    ArrayList<NewsUserModel> atUsers = new ArrayList<>();
    /**
     * Set by finishWithContent so that onDismiss does not save the sent text as a draft.
     */
    private boolean submitted = false;

    @Override
    public int getLayoutId() {
        return R.layout.news_input_content_dialog_layout;
    }

    public NewsCommentPresenter getInputPresenter() {
        // Created and attached on first use; onDestroyView detaches it and nulls it, so a later
        // call builds a fresh presenter.
        if (inputPresenter == null) {
            inputPresenter = new NewsCommentPresenter(getContext());
            inputPresenter.attachView(this);
        }
        return inputPresenter;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker closed without a choice clears the '@' button flag.
        if (resultCode != Activity.RESULT_OK && requestCode == 1200) {
            this.atPending = false;
        }
        // Result from the user picker.
        if (resultCode == Activity.RESULT_OK && requestCode == 1200) {
            if (data != null) {
                if (data.getSerializableExtra("news_user_info") != null) {
                    NewsUserModel newsUserModel =
                            (NewsUserModel) data.getSerializableExtra("news_user_info");
                    this.atUsers.add(newsUserModel);
                    // unless the picker was opened by the '@' button, remove the typed '@' first
                    if (bottomInput.getVisibility() == View.VISIBLE) {
                        // After a typed '@' the cursor sits just past it, so the one character
                        // before the cursor is removed; for "hi @" with the cursor at 4, the range
                        // 3 to 4 is deleted, leaving "hi ".
                        int selectionStart = this.bottomInput.getSelectionStart();
                        if (!this.atPending) {
                            this.bottomInput.getText().delete(selectionStart - 1, selectionStart);
                        } else {
                            // The flag is reset so that the next picker opened by typing '@'
                            // deletes its '@' again.
                            this.atPending = false;
                        }
                        bottomInput.insertMention(newsUserModel);
                    } else {
                        int selectionStart = this.topInput.getSelectionStart();
                        if (!this.atPending) {
                            this.topInput.getText().delete(selectionStart - 1, selectionStart);
                        } else {
                            this.atPending = false;
                        }
                        this.topInput.insertMention(newsUserModel);
                    }
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 清理presenter
        if (inputPresenter != null) {
            inputPresenter.detachView();
            inputPresenter = null;
        }
    }

    @Override
    public void onDismiss(@NonNull @NotNull DialogInterface dialogInterface) {
        if (!submitted) {
            FormatRangeManager rangeManager;
            String charSequence;
            if (this.bottomInput.getVisibility() == View.VISIBLE) {
                // The range manager goes back with the text so that mention spans can be rebuilt
                // when the draft is restored.
                rangeManager = (FormatRangeManager) bottomInput.getRangeManager();
                charSequence = bottomInput.getText().toString();
            } else {
                rangeManager = (FormatRangeManager) this.topInput.getRangeManager();
                charSequence = this.topInput.getText().toString();
            }
            if (this.callback != null) {
                // The draft is reported even when the text is empty; the fragment forwards
                // non-empty content only, while a range manager is forwarded whenever it is
                // non-null.
                this.callback.onDraftSaved(charSequence, rangeManager);
            }
        }
        super.onDismiss(dialogInterface);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The keyboard toggle runs 300 ms after every resume, including the return from the user
        // picker.
        new Handler().postDelayed(new KeyboardToggleTask(this), 300);
    }

    final void showKeyboard(View view) {
        // If the dialog is no longer attached to an activity, nothing happens.
        if (getActivity() != null) {
            KeyboardUtils.showKeyboard(view, getActivity());
        }
    }

    @Override
    public void onViewClick(View view) {
        super.onViewClick(view);
        // Expanding switches to the top editor: the text is copied over, the bottom editor's range
        // manager is installed in the top editor, its input connection and its text watcher, and
        // formatting is re-run.
        if (view.getId() == R.id.iv_expand) {
            this.topInputRoot.setVisibility(View.VISIBLE);
            this.bottomInputRow.setVisibility(View.GONE);
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, and rule 12 is ALIGN_PARENT_BOTTOM,
            // which pins the bottom panel to the bottom of its parent.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1,
                    -2);
            layoutParams.addRule(12);
            this.bottomPanel.setLayoutParams(layoutParams);
            this.bottomInput.setVisibility(View.GONE);
            this.topInput.requestFocus();
            this.topInput.setFocusable(true);
            this.topInput.setText(bottomInput.getText().toString());
            this.topInput.setRangeManager((FormatRangeManager) bottomInput.getRangeManager());
            topInput.getMentionInputConnection().setRangeManager(bottomInput.getRangeManager());
            topInput.getMentionTextWatcher().setRangeManager(bottomInput.getRangeManager());
            topInput.reformatText(new NewsUserModel());
            // The cursor is placed after the copied text, whose length is taken from the bottom
            // editor.
            topInput.setSelection(bottomInput.getText().toString().length());
            this.topInput.postDelayed(new TopInputFocusTask(this), 300);
        } else if (view.getId() == R.id.tv_cancel) {
            dismiss();
        } else if (view.getId() == R.id.tv_bottom_submit) {
            // Submit sends the plain text, the editor's format-config rendering and the shared
            // mention list to the presenter.
            String charSequence = bottomInput.getText().toString();
            String charSequence2 = bottomInput.getFormatConfigCharSequence().toString();
            getInputPresenter().submit(charSequence, charSequence2, this.atUsers);
        } else if (view.getId() == R.id.tv_top_submit) {
            String charSequence3 = this.topInput.getText().toString();
            String charSequence4 =
                    this.topInput.getFormatConfigCharSequence().toString();
            getInputPresenter().submit(charSequence3, charSequence4, this.atUsers);
        } else if (view.getId() == R.id.iv_at) {
            // The flag must be set before launching so that the picker's result skips deleting a
            // character.
            this.atPending = true;
            NewsAtUserActivity.start(this);
        }
    }

    @Override
    protected void onContentReady() {
        // These keys match those that NewsEvaluateFragment.showInputDialog writes; a missing type
        // reads as 0, which leaves the hint unchanged.
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.rangeManager =
                    (FormatRangeManager) arguments.getSerializable("news_evaluate_manager");
            this.inputType = arguments.getInt("news_info_type");
            this.draftContent = arguments.getString("news_evaluate_content");
            this.replyTarget =
                    (NewsReplyModel) arguments.getSerializable("news_info_reply");
            this.evaluateTarget =
                    (NewsEvaluateModel) arguments.getSerializable("news_info_evaluate");
            getInputPresenter().restoreArguments(arguments);
        }
        // The watchers are added before the draft text is set, so restoring a draft runs through
        // them and enables the bottom submit button.
        this.topInput.addTextChangedListener(new TopInputAtWatcher(this));
        this.bottomInput.addTextChangedListener(new BottomInputAtWatcher(this));
        if (this.inputType == 2) {
            // A reply target's nickname takes priority over the evaluation's nickname for the
            // hint.
            if (this.replyTarget != null && !TextUtils.isEmpty(this.replyTarget.getNickName())) {
                this.bottomInput.setHint(getString(
                        R.string.news_reply_hint,
                        this.replyTarget.getNickName()));
            } else if (this.evaluateTarget != null && !TextUtils.isEmpty(this.evaluateTarget.getNickName())) {
                this.bottomInput.setHint(getString(
                        R.string.news_reply_hint,
                        this.evaluateTarget.getNickName()));
            }
        }
        // The restored range manager is pushed into the editor, its input connection and its text
        // watcher; each of the latter two is checked for null first.
        if (this.rangeManager != null) {
            this.bottomInput.setRangeManager(this.rangeManager);
            if (this.bottomInput.getMentionInputConnection() != null) {
                this.bottomInput.getMentionInputConnection().setRangeManager(this.rangeManager);
            }
            if (this.bottomInput.getMentionTextWatcher() != null) {
                this.bottomInput.getMentionTextWatcher().setRangeManager(this.rangeManager);
            }
        }
        if (!TextUtils.isEmpty(this.draftContent)) {
            this.bottomInput.requestFocus();
            bottomInput.setFocusable(true);
            bottomInput.setText(this.draftContent);
            bottomInput.reformatText(new NewsUserModel());
            // The cursor ends up after the restored draft.
            bottomInput.setSelection(bottomInput.getText().toString().length());
        }
    }

    @Override
    public void initViews(View view) {
        this.topInputRoot = (LinearLayout) view.findViewById(R.id.ll_top_input);
        this.cancelButton = (TextView) view.findViewById(R.id.tv_cancel);
        this.topSubmitButton = (TextView) view.findViewById(R.id.tv_top_submit);
        this.topInput = (MentionEditText) view.findViewById(R.id.et_top_input);
        this.bottomPanel = (LinearLayout) view.findViewById(R.id.ll_bottom);
        this.bottomInputRow = (LinearLayout) view.findViewById(R.id.ll_bottom_input);
        this.expandButton = (ImageView) view.findViewById(R.id.iv_expand);
        this.atButton = (ImageView) view.findViewById(R.id.iv_at);
        this.bottomInput = (MentionEditText) view.findViewById(R.id.et_bottom_input);
        this.bottomSubmitButton = (TextView) view.findViewById(R.id.tv_bottom_submit);
        this.expandButton.setOnClickListener(this);
        this.atButton.setOnClickListener(this);
        this.cancelButton.setOnClickListener(this);
        this.topSubmitButton.setOnClickListener(this);
        this.bottomSubmitButton.setOnClickListener(this);
        this.topInputRoot.setOnClickListener(this);
        // Focus is taken at once, while the keyboard is shown 300 ms later by
        // BottomInputFocusTask.
        bottomInput.requestFocus();
        bottomInput.postDelayed(new BottomInputFocusTask(this), 300);
    }

    public void finishWithContent(String memberId) {
        // Posts an attention event with attention false for the given member id before the result
        // is reported.
        AttentionStatus attentionStatus = new AttentionStatus();
        attentionStatus.setMemberId(memberId);
        attentionStatus.setAttention(false);
        EventDispatcher.getInstance().post(attentionStatus);
        // submitted must be set before dismiss(), because onDismiss checks it to decide whether to
        // save a draft.
        this.submitted = true;
        if (this.callback != null) {
            this.callback.onReplySubmitted(this.inputType, this.evaluateTarget);
        }
        dismiss();
    }

    /**
     * onReplySubmitted follows finishWithContent; onDraftSaved follows a dismissal without a
     * submit.
     */
    public interface InputResultCallback {
        void onReplySubmitted(int infoType, NewsEvaluateModel evaluateModel);
        void onDraftSaved(String content, FormatRangeManager rangeManager);
    }

    public void setCallback(InputResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean isCanceledOnTouchOutside() {
        return true;
    }

    @Override
    public boolean isNotFocusable() {
        return true;
    }

}
