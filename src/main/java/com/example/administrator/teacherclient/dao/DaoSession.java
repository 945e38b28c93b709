/*
 * Holds one DAO for each of the four entity types, all sharing the session's database. The
 * constructor copies each DAO's config from the master map, gives the copy an identity scope of
 * the requested type, builds the DAO over it and registers it under its entity class. clear
 * empties those four identity scopes.
 */
package com.example.administrator.teacherclient.dao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies, so the identity scope in each belongs to this session alone.
     */
    private final DaoConfig answerSheetQuestionDaoConfig;
    private final DaoConfig answerSheetTempleteDaoConfig;
    private final DaoConfig coursewareDaoConfig;
    private final DaoConfig questionBankDaoConfig;

    private final AnswerSheetQuestionDao answerSheetQuestionDao;
    private final AnswerSheetTempleteDao answerSheetTempleteDao;
    private final CoursewareDao coursewareDao;
    private final QuestionBankDao questionBankDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps the scope created next out of the shared map, so two sessions do not share
        // cached entities.
        answerSheetQuestionDaoConfig = daoConfigMap.get(AnswerSheetQuestionDao.class).clone();
        // The scope type decides whether entities loaded in this session are cached by key and
        // handed back as the same objects.
        answerSheetQuestionDaoConfig.initIdentityScope(type);

        answerSheetTempleteDaoConfig = daoConfigMap.get(AnswerSheetTempleteDao.class).clone();
        answerSheetTempleteDaoConfig.initIdentityScope(type);

        coursewareDaoConfig = daoConfigMap.get(CoursewareDao.class).clone();
        coursewareDaoConfig.initIdentityScope(type);

        questionBankDaoConfig = daoConfigMap.get(QuestionBankDao.class).clone();
        questionBankDaoConfig.initIdentityScope(type);

        // The DAOs are built only after their configs are ready, since each takes its config and
        // this session.
        answerSheetQuestionDao = new AnswerSheetQuestionDao(answerSheetQuestionDaoConfig, this);
        answerSheetTempleteDao = new AnswerSheetTempleteDao(answerSheetTempleteDaoConfig, this);
        coursewareDao = new CoursewareDao(coursewareDaoConfig, this);
        questionBankDao = new QuestionBankDao(questionBankDaoConfig, this);

        // Registration maps each entity class to its DAO so the session's generic entity methods
        // can find the right DAO.
        registerDao(AnswerSheetQuestion.class, answerSheetQuestionDao);
        registerDao(AnswerSheetTemplete.class, answerSheetTempleteDao);
        registerDao(Courseware.class, coursewareDao);
        registerDao(QuestionBank.class, questionBankDao);
    }
    
    /**
     * Drops the cached entities, so later loads build fresh objects from the database.
     */
    public void clear() {
        answerSheetQuestionDaoConfig.clearIdentityScope();
        answerSheetTempleteDaoConfig.clearIdentityScope();
        coursewareDaoConfig.clearIdentityScope();
        questionBankDaoConfig.clearIdentityScope();
    }

    public AnswerSheetQuestionDao getAnswerSheetQuestionDao() {
        return answerSheetQuestionDao;
    }

    public AnswerSheetTempleteDao getAnswerSheetTempleteDao() {
        return answerSheetTempleteDao;
    }

    public CoursewareDao getCoursewareDao() {
        return coursewareDao;
    }

    public QuestionBankDao getQuestionBankDao() {
        return questionBankDao;
    }

}
