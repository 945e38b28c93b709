/*
 * Holds the string action names and integer page indexes that components use to signal each other.
 * They cover recording control, question bank changes and switching between pages. The string
 * constants are action names, each prefixed with "broadcast.". The int constants are zero-based
 * positions that pair with those show-page actions.
 */
package com.example.administrator.teacherclient.constant;

public class BroadCastConstants {
    public static final String RECORD_VIDEO_FLAG = "broadcast.record_video_flag";
    public static final String RECORD_VIDEO = "broadcast.record_video";
    public static final String STOP_SC_RECORD_VIDEO = "broadcast.stop_sc_record_video";
    public static final String STOP_SC_RECORD = "broadcast.stop_sc_record";
    public static final String QUESTION_BANK_CHANGE = "broadcast.question_bank_change";
    public static final String MINE_QUESTION_CHANGE = "broadcast.mine_question_change";

    /**
     * Together with ANSWERSHEET_PAGE below, these form the indexes 0 (answer sheet), 1 (question
     * bank) and 2 (my question bank).
     */
    public static final int QUESTIONBANK_PAGE = 1;
    public static final int MINEQUESTIONBANK_PAGE = 2;
    //答题卡
    public static final int ANSWERSHEET_PAGE = 0;
    /**
     * Each SHOW_* action here pairs by name with one of the three page indexes above.
     */
    public static final String SHOW_QUESTIONBANK_PAGE = "broadcast.show_show_questionbank_page";
    public static final String SHOW_MINEQUESTIONBANK_PAGE = "broadcast.show_minequestionbank_page";
    public static final String SHOW_ANSWERSHEET_PAGE = "broadcast.show_answersheet_page";
    public final static String SHOW_PAGE1 = "broadcast.show_page1";
    public final static String SHOW_PAGE2 = "broadcast.show_page2";
    public final static String SHOW_PAGE3 = "broadcast.show_page3";
    public final static String SHOW_PAGE4 = "broadcast.show_page4";
    /**
     * PAGE1 to PAGE4 are zero-based, 0 to 3, one behind the number in their names and in the
     * SHOW_PAGE action strings. For example, SHOW_PAGE3 pairs with PAGE3, which is 2.
     */
    public final static int  PAGE1 = 0;
    public final static int  PAGE2 = 1;
    public final static int  PAGE3 = 2;
    public final static int  PAGE4 = 3;
}
