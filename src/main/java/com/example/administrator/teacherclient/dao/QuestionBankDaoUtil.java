/*
 * Static helpers over the question bank table; each call fetches the QuestionBankDao from the
 * session that GreenDaoUtils holds for the context, then inserts, deletes matching rows, lists or
 * clears. Each boolean method returns true once it finishes, so a failure shows up only as a
 * thrown exception.
 */
package com.example.administrator.teacherclient.dao;

import android.content.Context;

import java.util.List;

public class QuestionBankDaoUtil {
    /**
     * 插入一条记录，表中规定了id是主键，因此只有在id不存在时才能添加成功。
     */
    public static boolean insert(Context context, QuestionBank entity) {
        QuestionBankDao dao = GreenDaoUtils.getmInstance(context).getDaoSession().getQuestionBankDao();
        dao.insert(entity);
        return true;
    }

    /**
     * 删除题型和题目ID都相同的记录
     */
    public static boolean delete(Context context, QuestionBank entity) {
        QuestionBankDao dao = GreenDaoUtils.getmInstance(context).getDaoSession().getQuestionBankDao();
        // Both where clauses must hold, so only rows matching the entity's type and its question
        // id are removed; with no match nothing is deleted.
        List<QuestionBank> list = dao.queryBuilder().where(QuestionBankDao.Properties.QusetionType.eq(entity.getQusetionType())).where(QuestionBankDao.Properties.QusetionId.eq(entity.getQusetionId())).list();
        for (int i = 0; i < list.size(); i++) {
            dao.delete(list.get(i));
        }
        return true;
    }

    public static boolean deleteByQuestionType(Context context, int qusetionType) {
        QuestionBankDao dao = GreenDaoUtils.getmInstance(context).getDaoSession().getQuestionBankDao();
        // Removes each row whose type equals the given value, one delete call per row.
        List<QuestionBank> list = dao.queryBuilder().where(QuestionBankDao.Properties.QusetionType.eq(qusetionType)).list();
        for (int i = 0; i < list.size(); i++) {
            dao.delete(list.get(i));
        }
        return true;
    }

    /**
     * 查询指定题型的所有记录
     */
    public static List<QuestionBank> listQuestionBanks(Context context,int qusetionType) {
        QuestionBankDao dao = GreenDaoUtils.getmInstance(context).getDaoSession().getQuestionBankDao();
        return dao.queryBuilder().where(QuestionBankDao.Properties.QusetionType.eq(qusetionType)).list();
    }

    public static void clearAll(Context context) {
        QuestionBankDao dao = GreenDaoUtils.getmInstance(context).getDaoSession().getQuestionBankDao();
        // Deletes every row, whatever its type.
        dao.deleteAll();
    }

}
