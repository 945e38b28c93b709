/*
 * Static helpers that insert answer sheet questions and list those stored for one sheet, each
 * going through the shared GreenDaoUtils session. A question links to its sheet only through the
 * answersheetTempleteId text column, so insert turns the numeric sheet id into a decimal string
 * and the list methods compare against that same string. Each list method except listAllQuestions
 * adds a second exact-match filter on a fixed question type code.
 */
package com.example.administrator.teacherclient.dao;

import android.content.Context;

import java.util.List;

public class AnswerSheetQuestionDaoUtil {

    /**
     * The entity's id stays null so SQLite assigns it on insert; the method returns true whenever
     * insert does not throw.
     */
    public static boolean insert(Context context,String questionType,String questionScore,int optionCount,long sheetID){
        AnswerSheetQuestionDao answerSheetQuestionDao = GreenDaoUtils.getmInstance(context).getDaoSession().getAnswerSheetQuestionDao();
        AnswerSheetQuestion answerSheetQuestion = new AnswerSheetQuestion();
        answerSheetQuestion.setQuestionType(questionType);
        answerSheetQuestion.setOptionCount(optionCount);
        // The column is TEXT, so a sheetID of 1700 is stored as "1700" and matches a later query
        // for sheetId "1700" but not " 1700" or "01700".
        answerSheetQuestion.setAnswersheetTempleteId(""+sheetID);
        answerSheetQuestion.setQuestionScore(questionScore);
        answerSheetQuestionDao.insert(answerSheetQuestion);
        return true;
    }

    public static List<AnswerSheetQuestion> listAllJudgeQuestions(Context context,String sheetId) {
        AnswerSheetQuestionDao answerSheetQuestionDao = GreenDaoUtils.getmInstance(context).getDaoSession().getAnswerSheetQuestionDao();
        // Chained where calls are combined with AND, so a row must match both the sheet id and the
        // type code "122" exactly as strings.
        List<AnswerSheetQuestion> listAnswerSheetQuestions = answerSheetQuestionDao.queryBuilder().where(AnswerSheetQuestionDao.Properties.AnswersheetTempleteId.eq(sheetId)).where(AnswerSheetQuestionDao.Properties.QuestionType.eq("122")).list();
        return listAnswerSheetQuestions;
    }

    public static List<AnswerSheetQuestion> listAllChoiceQuestions(Context context,String sheetId) {
        AnswerSheetQuestionDao answerSheetQuestionDao = GreenDaoUtils.getmInstance(context).getDaoSession().getAnswerSheetQuestionDao();
        // Same query as listAllJudgeQuestions with type code "121".
        List<AnswerSheetQuestion> listAnswerSheetQuestions = answerSheetQuestionDao.queryBuilder().where(AnswerSheetQuestionDao.Properties.AnswersheetTempleteId.eq(sheetId)).where(AnswerSheetQuestionDao.Properties.QuestionType.eq("121")).list();
        return listAnswerSheetQuestions;
    }

    public static List<AnswerSheetQuestion> listAllFillQuestions(Context context,String sheetId) {
        AnswerSheetQuestionDao answerSheetQuestionDao = GreenDaoUtils.getmInstance(context).getDaoSession().getAnswerSheetQuestionDao();
        // Same query with type code "123".
        List<AnswerSheetQuestion> listAnswerSheetQuestions = answerSheetQuestionDao.queryBuilder().where(AnswerSheetQuestionDao.Properties.AnswersheetTempleteId.eq(sheetId)).where(AnswerSheetQuestionDao.Properties.QuestionType.eq("123")).list();
        return listAnswerSheetQuestions;
    }

    public static List<AnswerSheetQuestion> listAllShortAnswerQuestions(Context context,String sheetId) {
        AnswerSheetQuestionDao answerSheetQuestionDao = GreenDaoUtils.getmInstance(context).getDaoSession().getAnswerSheetQuestionDao();
        // Same query with type code "124".
        List<AnswerSheetQuestion> listAnswerSheetQuestions = answerSheetQuestionDao.queryBuilder().where(AnswerSheetQuestionDao.Properties.AnswersheetTempleteId.eq(sheetId)).where(AnswerSheetQuestionDao.Properties.QuestionType.eq("124")).list();
        return listAnswerSheetQuestions;
    }

    public static List<AnswerSheetQuestion> listAllAutoCheckQuestions(Context context,String sheetId) {
        AnswerSheetQuestionDao answerSheetQuestionDao = GreenDaoUtils.getmInstance(context).getDaoSession().getAnswerSheetQuestionDao();
        // Same query with type code "125".
        List<AnswerSheetQuestion> listAnswerSheetQuestions = answerSheetQuestionDao.queryBuilder().where(AnswerSheetQuestionDao.Properties.AnswersheetTempleteId.eq(sheetId)).where(AnswerSheetQuestionDao.Properties.QuestionType.eq("125")).list();
        return listAnswerSheetQuestions;
    }


    /**
     * Only the sheet id is filtered, so rows of every type code, including codes no other method
     * asks for, are returned.
     */
    public static List<AnswerSheetQuestion> listAllQuestions(Context context,String sheetId) {
        AnswerSheetQuestionDao answerSheetQuestionDao = GreenDaoUtils.getmInstance(context).getDaoSession().getAnswerSheetQuestionDao();
        List<AnswerSheetQuestion> listAnswerSheetQuestions = answerSheetQuestionDao.queryBuilder().where(AnswerSheetQuestionDao.Properties.AnswersheetTempleteId.eq(sheetId)).list();
        return listAnswerSheetQuestions;
    }
}
