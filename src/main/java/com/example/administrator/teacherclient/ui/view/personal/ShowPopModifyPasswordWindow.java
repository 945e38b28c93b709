/*
 * Provides a full-screen password-change form with old, new and repeated-new fields and a single
 * hint line for errors. Text watchers strip non-letter-or-digit characters as they are typed, and
 * a shared focus listener hides the hint when the user returns to a field. On confirm,
 * onViewClicked checks the inputs in a fixed order, shows the first failing message and stops. If
 * every check passes, it tells the caller and sends the change through PersonalCommonService. The
 * reply either shows the server's message in the hint or stores the new password and closes the
 * popup. Showing the hint also focuses the confirm button, so the next tap on a field regains
 * focus and clears the hint.
 */
package com.example.administrator.teacherclient.ui.view.personal;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.data.model.RequestCallback;
import com.example.administrator.teacherclient.data.model.ResultModel;
import com.example.administrator.teacherclient.data.service.Personal.PersonalCommonService;
import com.example.administrator.teacherclient.ui.fragment.common.BaseFragment;
import com.example.administrator.teacherclient.ui.view.common.ShowPopUpWindow;
import com.example.administrator.teacherclient.utils.SharePreferenceUtil;
import com.example.administrator.teacherclient.utils.StringUtil;
import com.example.administrator.teacherclient.utils.ToastUtil;

import org.json.JSONObject;

public class ShowPopModifyPasswordWindow extends ShowPopUpWindow {


    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.old_password_et)
    EditText oldPasswordEt;
    @BindView(R.id.new_password_et)
    EditText newPasswordEt;
    @BindView(R.id.real_password_et)
    EditText realPasswordEt;
    @BindView(R.id.confirm_tv)
    TextView confirmTv;
    @BindView(R.id.modify_password_hint)
    TextView modifyPasswordHint;
    /**
     * Kept for reading resources and for the user id lookups when confirm is clicked.
     */
    private Activity context;
    private ModifyPasswordInterface modifyPasswordInterface;

    public ShowPopModifyPasswordWindow(Activity context, ModifyPasswordInterface modifyPasswordInterface) {
        super.setContext(context);
        this.context = context;
        this.modifyPasswordInterface = modifyPasswordInterface;
        initBasePopWindow(R.layout.pop_modify_password_window, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 3);
        setPopViewBg(new ColorDrawable(0xb0d7d7d7));
        ButterKnife.bind(this, getView());
        // Each field gets its own watcher instance, because the watcher holds per-field state such
        // as its filtering flag and the field it edits.
        oldPasswordEt.addTextChangedListener(getTextWatcher(oldPasswordEt));
        // One focus listener is shared by all three fields.
        oldPasswordEt.setOnFocusChangeListener(onFocusChangeListener);
        newPasswordEt.setOnFocusChangeListener(onFocusChangeListener);
        realPasswordEt.setOnFocusChangeListener(onFocusChangeListener);
        newPasswordEt.addTextChangedListener(getTextWatcher(newPasswordEt));
        realPasswordEt.addTextChangedListener(getTextWatcher(realPasswordEt));
    }

    @OnClick({R.id.back_tv, R.id.confirm_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_tv:
                canclePopUpWindow();
                break;
            case R.id.confirm_tv:
                String userID = BaseFragment.getUid(context);
                String userName = BaseFragment.getUserId(context);
                String oldPassword = oldPasswordEt.getText().toString();
                final String newPassword = newPasswordEt.getText().toString();
                String realPassword = realPasswordEt.getText().toString();
                // First check: an empty old or new password gives please_input_password. The
                // repeated field is not checked here; if it is empty, it fails later at the length
                // check, since length 0 is under 6.
                if (!StringUtil.isNotEmpty(oldPassword.toString(), true) || !StringUtil.isNotEmpty(newPassword.toString(), true)) {
                    modifyPasswordHint.setText(context.getResources().getText(R.string.please_input_password));
                    // The focus steps run only when the hint was hidden. Moving focus to confirm
                    // means a later tap on a field gains focus and fires the focus listener, which
                    // hides the hint; if the hint is already visible, only its text changes.
                    if (modifyPasswordHint.getVisibility() == View.GONE) {
                        modifyPasswordHint.setVisibility(View.VISIBLE);
                        confirmTv.setFocusableInTouchMode(true);
                        confirmTv.setFocusable(true);
                        confirmTv.requestFocus();
                    }
                    break;
                }
                // The letter-or-digit rule is checked again at submit time, in order old, new,
                // then repeated; the first failure wins and stops the click.
                if (StringUtil.isNotEmpty(oldPassword.toString(), false) && !StringUtil.isLetterOrDigit(oldPassword.toString())) {
                    modifyPasswordHint.setText("只能输入数字或字母");
                    if (modifyPasswordHint.getVisibility() == View.GONE) {
                        modifyPasswordHint.setVisibility(View.VISIBLE);
                        confirmTv.setFocusableInTouchMode(true);
                        confirmTv.setFocusable(true);
                        confirmTv.requestFocus();
                    }
                    break;
                }

                if (StringUtil.isNotEmpty(newPassword.toString(), false) && !StringUtil.isLetterOrDigit(newPassword.toString())) {
                    modifyPasswordHint.setText("只能输入数字或字母");
                    if (modifyPasswordHint.getVisibility() == View.GONE) {

                        modifyPasswordHint.setVisibility(View.VISIBLE);
                        confirmTv.setFocusableInTouchMode(true);
                        confirmTv.setFocusable(true);
                        confirmTv.requestFocus();
                    }
                    break;
                }
                if (StringUtil.isNotEmpty(realPassword.toString(), false) && !StringUtil.isLetterOrDigit(realPassword.toString())) {

                    modifyPasswordHint.setText("只能输入数字或字母");
                    if (modifyPasswordHint.getVisibility() == View.GONE) {

                        modifyPasswordHint.setVisibility(View.VISIBLE);
                        confirmTv.setFocusableInTouchMode(true);
                        confirmTv.setFocusable(true);
                        confirmTv.requestFocus();
                    }
                    break;
                }
                // Lengths from 6 to 16 inclusive apply to the new and repeated passwords but not
                // the old one. For example, a 5-character new password fails here even if the
                // repeat matches; 16 characters pass and 17 fail.
                if (realPassword.length() < 6 || realPassword.length() > 16 || newPassword.length() < 6 || newPassword.length() > 16) {
                    modifyPasswordHint.setText("请输入6到16位的密码");
                    if (modifyPasswordHint.getVisibility() == View.GONE) {

                        modifyPasswordHint.setVisibility(View.VISIBLE);
                        confirmTv.setFocusableInTouchMode(true);
                        confirmTv.setFocusable(true);
                        confirmTv.requestFocus();
                    }
                    break;
                }

                // The match check comes last, so a pair that is both too short and mismatched
                // shows the length message rather than new_psd_nol.
                if (!realPassword.equals(newPassword)) {
                    modifyPasswordHint.setText(context.getResources().getText(R.string.new_psd_nol));
                    if (modifyPasswordHint.getVisibility() == View.GONE) {
                        modifyPasswordHint.setVisibility(View.VISIBLE);
                        confirmTv.setFocusableInTouchMode(true);
                        confirmTv.setFocusable(true);
                        confirmTv.requestFocus();
                    }
                    break;
                }
                // The caller is told before the server request is made, so onModify runs even when
                // the server later rejects the change.
                modifyPasswordInterface.onModify(oldPassword.toString(), newPassword.toString());
                PersonalCommonService.modifyPassword(context, userID, userName, oldPassword, newPassword, new RequestCallback() {
                    @Override
                    public void doCallback(ResultModel resultModel) {
                        try {
                            // The result data is cast to JSONObject; any other type throws
                            // ClassCastException, which is caught and logged below. Null data
                            // changes nothing on screen.
                            JSONObject jsonObject = (JSONObject) resultModel.getData();
                            if (jsonObject != null) {
                                // When ifTrue is false, the server's message goes into the hint
                                // and the popup stays open for another try; a missing key throws
                                // JSONException, which is caught below.
                                if (!jsonObject.getBoolean("ifTrue")) {
                                    modifyPasswordHint.setText(jsonObject.getString("message"));
                                    if (modifyPasswordHint.getVisibility() == View.GONE) {
                                        modifyPasswordHint.setVisibility(View.VISIBLE);
                                        confirmTv.setFocusableInTouchMode(true);
                                        confirmTv.setFocusable(true);
                                        confirmTv.requestFocus();
                                    }
                                } else {
                                    // On success, the stored login state and password are updated,
                                    // the server's message is shown as a toast, and then the popup
                                    // closes.
                                    SharePreferenceUtil.login();
                                    SharePreferenceUtil.setPwd(newPassword.toString());
                                    ToastUtil.showText(jsonObject.getString("message"));
                                    canclePopUpWindow();
                                }
                            }
                            // This line is logged whenever no exception was thrown, including when
                            // the data was null or the change was refused.
                            Log.i("======", "modifyPassword-successfull");
                        } catch (Exception e) {
                            Log.e("======", "doCallback-modifyPassword-e", e);
                        }
                    }
                });
                break;
        }
    }

    /**
     * 监听是否获取焦点
     */
    private View.OnFocusChangeListener onFocusChangeListener = new View.OnFocusChangeListener() {
        // Field initializers run before the constructor body, so this listener already exists when
        // the constructor attaches it to the fields.
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            // Any field gaining focus while the hint is shown hides it and makes confirm
            // unfocusable again, until the next error re-enables it.
            if (hasFocus && modifyPasswordHint.getVisibility() == View.VISIBLE) {
                    modifyPasswordHint.setVisibility(View.GONE);
                    confirmTv.setFocusableInTouchMode(false);
                    confirmTv.setFocusable(false);
            }
        }
    };

    /**
     * Builds a watcher bound to one field: afterTextChanged removes every character that is not a
     * letter or digit and keeps the cursor at the same place in the remaining text.
     */
    private TextWatcher getTextWatcher(final EditText editText) {
        TextWatcher textWatcher = new TextWatcher() {

            private int editStart;
            private int editEnd;
            // Set while the watcher edits its own field, so that the re-entrant callbacks this
            // causes do nothing.
            private boolean filtering;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (filtering) {
                    return;
                }
                editStart = editText.getSelectionStart();
                editEnd = editText.getSelectionEnd();
                // Filtering runs only for non-empty text that contains a disallowed character;
                // text made only of letters and digits passes through untouched.
                if (StringUtil.isNotEmpty(s.toString(), false) && !StringUtil.isLetterOrDigit(s.toString())) {
                    modifyPasswordHint.setText("只能输入数字或字母");
                    if (modifyPasswordHint.getVisibility() == View.GONE) {

                        modifyPasswordHint.setVisibility(View.VISIBLE);
                        confirmTv.setFocusableInTouchMode(true);
                        confirmTv.setFocusable(true);
                        confirmTv.requestFocus();
                    }
                    // drop every character that is not a letter or digit and restore the cursor
                    filtering = true;
                    // The cursor moves left once for each removed character before it. For
                    // example, "ab#c1" with the cursor at 5: '#' at index 2 is removed and 2 < 5,
                    // so the cursor becomes 4 in "abc1".
                    int tempSelection = editStart;
                    // Walking from the end keeps the indices of the characters not yet visited
                    // valid after each delete.
                    for (int i = s.length() - 1; i >= 0; i--) {
                        if (!StringUtil.isLetterOrDigit(String.valueOf(s.charAt(i)))) {
                            s.delete(i, i + 1);
                            if (i < tempSelection) {
                                tempSelection--;
                            }
                        }
                    }
                    // The deletions and setText make this watcher fire again. Those calls return
                    // at once while filtering is set.
                    editText.setText(s);
                    // Taking the minimum with the current length keeps the selection inside the
                    // text.
                    editText.setSelection(Math.min(tempSelection, editText.length()));
                    filtering = false;

                }
            }
        };

        return textWatcher;
    }

    /**
     * Called with the old and new passwords once all local checks pass, before the server has
     * replied.
     */
    public interface ModifyPasswordInterface {
        public void onModify(String oldPassword, String newPassword);
    }
}
