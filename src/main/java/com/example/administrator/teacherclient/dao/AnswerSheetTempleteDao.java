/*
 * Maps AnswerSheetTemplete objects to rows of a four-column SQLite table for greenDAO. createTable
 * and dropTable shape the table, the bindValues pair writes an entity's fields into a prepared
 * statement, and the readEntity methods rebuild an entity from a cursor row. Every column is TEXT
 * and the key is a String, so the database never produces the key; updateKeyAfterInsert just hands
 * back whatever id the entity already had. The Properties ordinals, the CREATE statement, the bind
 * indexes and the cursor offsets all use one column order and must stay in step.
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
 * DAO for table "ANSWER_SHEET_TEMPLETE". The key is the text id, which AnswerSheetTempleteDaoUtil
 * leaves null, so rows are told apart by answersheetTempleteID.
*/
public class AnswerSheetTempleteDao extends AbstractDao<AnswerSheetTemplete, String> {

    /**
     * greenDAO uses this name when it builds its SQL; it must match the literal quoted in
     * createTable and dropTable.
     */
    public static final String TABLENAME = "ANSWER_SHEET_TEMPLETE";

    /**
     * Properties of entity AnswerSheetTemplete.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key (fourth argument true). Each ordinal n is read at cursor
         * offset + n and bound at index n + 1; for example, CreateTime has ordinal 2, binds at 3
         * and reads at offset + 2.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "_id");
        public final static Property AnswersheetTempleteName = new Property(1, String.class, "answersheetTempleteName", false, "answersheet_templete_name");
        public final static Property CreateTime = new Property(2, String.class, "createTime", false, "create_time");
        public final static Property AnswersheetTempleteID = new Property(3, String.class, "answersheetTempleteID", false, "answersheet_templete_id");
    };


    public AnswerSheetTempleteDao(DaoConfig config) {
        super(config);
    }
    
    public AnswerSheetTempleteDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The key column is TEXT, not INTEGER, so it is not an alias of SQLite's rowid, and
        // SQLite's legacy rule lets it hold NULL; several rows with a NULL id are not rejected as
        // duplicates.
        db.execSQL("CREATE TABLE " + constraint + "\"ANSWER_SHEET_TEMPLETE\" (" + //
                "\"_id\" TEXT PRIMARY KEY ," + // 0: id
                "\"answersheet_templete_name\" TEXT," + // 1: answersheetTempleteName
                "\"create_time\" TEXT," + // 2: createTime
                "\"answersheet_templete_id\" TEXT);"); // 3: answersheetTempleteID
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ANSWER_SHEET_TEMPLETE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AnswerSheetTemplete entity) {
        // Statements are reused, and a null field is simply not bound, so clearing first makes
        // that field NULL instead of the value left from the previous entity.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String answersheetTempleteName = entity.getAnswersheetTempleteName();
        if (answersheetTempleteName != null) {
            stmt.bindString(2, answersheetTempleteName);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(3, createTime);
        }
 
        String answersheetTempleteID = entity.getAnswersheetTempleteID();
        if (answersheetTempleteID != null) {
            stmt.bindString(4, answersheetTempleteID);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AnswerSheetTemplete entity) {
        // Same bindings as the DatabaseStatement overload, for when greenDAO uses Android's
        // SQLiteStatement directly; the two must be changed together.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String answersheetTempleteName = entity.getAnswersheetTempleteName();
        if (answersheetTempleteName != null) {
            stmt.bindString(2, answersheetTempleteName);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(3, createTime);
        }
 
        String answersheetTempleteID = entity.getAnswersheetTempleteID();
        if (answersheetTempleteID != null) {
            stmt.bindString(4, answersheetTempleteID);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Offset is where this entity's columns start in the cursor row, so the same code works
        // when other columns come before them.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public AnswerSheetTemplete readEntity(Cursor cursor, int offset) {
        AnswerSheetTemplete entity = new AnswerSheetTemplete( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // answersheetTempleteName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // createTime
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // answersheetTempleteID
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, AnswerSheetTemplete entity, int offset) {
        // Fills an object greenDAO already holds in place, rather than making a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setAnswersheetTempleteName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCreateTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAnswersheetTempleteID(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    protected final String updateKeyAfterInsert(AnswerSheetTemplete entity, long rowId) {
        // The rowId from SQLite is not used because the key is a text column; the entity is left
        // as it was, so an entity inserted with a null id still has no key afterwards.
        return entity.getId();
    }
    
    @Override
    public String getKey(AnswerSheetTemplete entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AnswerSheetTemplete entity) {
        // A null id counts as no key, so greenDAO treats such an entity as not stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
