package huanxin.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.utils.EaseUserUtils;

/**
 * The chat pane of the interaction screen and of the class discussion. Besides the kit's
 * arguments (userId, chatType) it reads the names its hosts put in: groupName or otherName as
 * the title, and nameStr as the teacher's own nickname.
 */
public class ChatFragment extends EaseChatFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        String nameStr = args.getString("nameStr");
        String me = EMClient.getInstance().getCurrentUser();
        if (me != null && !TextUtils.isEmpty(nameStr)) {
            EaseUserUtils.getUserInfo(me).setNickname(nameStr);
        }
        View view = super.onCreateView(inflater, container, savedInstanceState);
        String title = args.getString(chatType == EaseConstant.CHATTYPE_GROUP ? "groupName" : "otherName");
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        return view;
    }
}
