/*
 * Creates answer sheet templates and lists every stored one, using the session held by
 * GreenDaoUtils. One time value supplies both the readable creation time and the sheet id string.
 */
package com.example.administrator.teacherclient.dao;

import android.content.Context;

import com.example.administrator.teacherclient.utils.DateUtil;

import java.util.List;

public class AnswerSheetTempleteDaoUtil {

    public static boolean insert(Context context,String name,long time){
        AnswerSheetTempleteDao answerSheetTempletedao = GreenDaoUtils.getmInstance(context).getDaoSession().getAnswerSheetTempleteDao();
        AnswerSheetTemplete answerSheetTemplete = new AnswerSheetTemplete();
        answerSheetTemplete.setAnswersheetTempleteName(name);
        answerSheetTemplete.setCreateTime(DateUtil.longToStr(time));
        // The decimal string of time is the same form AnswerSheetQuestionDaoUtil.insert produces
        // from its sheetID, so passing the same long to both links the questions to this template;
        // two inserts with the same time get the same id string.
        answerSheetTemplete.setAnswersheetTempleteID(""+time);
        answerSheetTempletedao.insert(answerSheetTemplete);

        return true;
    }

    public static List<AnswerSheetTemplete> listAnswerSheetTempletes(Context context) {
        AnswerSheetTempleteDao answerSheetTempletedao = GreenDaoUtils.getmInstance(context).getDaoSession().getAnswerSheetTempleteDao();
        // loadAll returns every stored template with no filter or ordering.
        return answerSheetTempletedao.loadAll();
    }
}
