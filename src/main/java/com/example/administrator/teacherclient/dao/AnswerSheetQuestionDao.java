/*
 * Maps AnswerSheetQuestion objects to rows of the ANSWER_SHEET_QUESTION table through greenDAO's
 * AbstractDao, keyed by a nullable Long in the _id column. createTable and dropTable manage the
 * schema, bindValues copies an entity's five fields into statement parameters, readKey and
 * readEntity copy them back out of a cursor, and updateKeyAfterInsert stores the row id SQLite
 * assigned. The Properties ordinals, the CREATE TABLE column order, the bind indexes and the
 * cursor offsets all use the same 0–4 order, so changing one without the others puts values into
 * the wrong columns.
 */
package com.example.administrator.teacherclient.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ANSWER_SHEET_QUESTION".
*/
public class AnswerSheetQuestionDao extends AbstractDao<AnswerSheetQuestion, Long> {

    public static final String TABLENAME = "ANSWER_SHEET_QUESTION";

    /**
     * Properties of entity AnswerSheetQuestion.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The true flag marks this as the primary key property; its column name is _id rather than
         * id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property QuestionType = new Property(1, String.class, "questionType", false, "question_type");
        /**
         * optionCount is a primitive int, so it has no null state and its column is declared NOT
         * NULL.
         */
        public final static Property OptionCount = new Property(2, int.class, "optionCount", false, "option_count");
        public final static Property AnswersheetTempleteId = new Property(3, String.class, "answersheetTempleteId", false, "answersheet_templete_id");
        public final static Property QuestionScore = new Property(4, String.class, "questionScore", false, "question_score");
    };


    public AnswerSheetQuestionDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * DaoSession calls this constructor, which ties the DAO to that session's identity scope and
     * registry.
     */
    public AnswerSheetQuestionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating an existing table is a no-op instead of an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on _id lets an entity be inserted with a null id and receive the next row
        // id from SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"ANSWER_SHEET_QUESTION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"question_type\" TEXT," + // 1: questionType
                "\"option_count\" INTEGER NOT NULL ," + // 2: optionCount
                "\"answersheet_templete_id\" TEXT," + // 3: answersheetTempleteId
                "\"question_score\" TEXT);"); // 4: questionScore
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ANSWER_SHEET_QUESTION\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, AnswerSheetQuestion entity) {
        // Statements are reused across entities, so earlier bindings are cleared first; a null
        // field then skips its bind and is stored as NULL instead of keeping the previous entity's
        // value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bind indexes are 1-based, so column ordinal n is bound at index n + 1.
            stmt.bindLong(1, id);
        }
 
        String questionType = entity.getQuestionType();
        if (questionType != null) {
            stmt.bindString(2, questionType);
        }
        // Always bound, since an int cannot be null.
        stmt.bindLong(3, entity.getOptionCount());
 
        String answersheetTempleteId = entity.getAnswersheetTempleteId();
        if (answersheetTempleteId != null) {
            stmt.bindString(4, answersheetTempleteId);
        }
 
        String questionScore = entity.getQuestionScore();
        if (questionScore != null) {
            stmt.bindString(5, questionScore);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AnswerSheetQuestion entity) {
        // Same binding as the DatabaseStatement overload, but for a raw Android SQLiteStatement;
        // both overloads must be changed together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String questionType = entity.getQuestionType();
        if (questionType != null) {
            stmt.bindString(2, questionType);
        }
        stmt.bindLong(3, entity.getOptionCount());
 
        String answersheetTempleteId = entity.getAnswersheetTempleteId();
        if (answersheetTempleteId != null) {
            stmt.bindString(4, answersheetTempleteId);
        }
 
        String questionScore = entity.getQuestionScore();
        if (questionScore != null) {
            stmt.bindString(5, questionScore);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is read from the first column of this entity's block, and a NULL there yields a
        // null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public AnswerSheetQuestion readEntity(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's five columns begin, so with offset 3 the
        // id is read from column 3 and questionScore from column 7; this lets one row hold columns
        // of more than one entity.
        AnswerSheetQuestion entity = new AnswerSheetQuestion( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // questionType
            cursor.getInt(offset + 2), // optionCount
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // answersheetTempleteId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // questionScore
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AnswerSheetQuestion entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setQuestionType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOptionCount(cursor.getInt(offset + 2));
        entity.setAnswersheetTempleteId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setQuestionScore(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(AnswerSheetQuestion entity, long rowId) {
        // Called after an insert so the entity holds the id SQLite chose; the returned value is
        // used as its key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(AnswerSheetQuestion entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(AnswerSheetQuestion entity) {
        // Unlike getKey, this dereferences entity, so a null argument throws NullPointerException.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows update() and other key-based writes on this entity type.
        return true;
    }
    
}
