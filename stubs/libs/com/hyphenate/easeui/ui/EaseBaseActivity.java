// Stand-in for the EaseUI chat kit (not served by any registry here): the base of the chat screens.
package com.hyphenate.easeui.ui;

import android.support.v7.app.AppCompatActivity;

public class EaseBaseActivity extends AppCompatActivity {
}
