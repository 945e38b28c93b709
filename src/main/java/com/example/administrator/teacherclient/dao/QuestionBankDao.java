/*
 * Maps QuestionBank entities to rows of the QUESTION_BANK SQLite table through greenDAO. The
 * Properties ordinals, the createTable columns, the parameter indexes in both bindValues overloads
 * and the readEntity cursor offsets all follow one column order, id through orderNum, so adding or
 * moving a column means changing all of them together. Inserts and updates bind through bindValues
 * and loads go through readKey and readEntity. After an insert, updateKeyAfterInsert copies the
 * new row id into the entity so later updates and deletes can find it by key.
 */
package com.example.administrator.teacherclient.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class QuestionBankDao extends AbstractDao<QuestionBank, Long> {

    public static final String TABLENAME = "QUESTION_BANK";

    /**
     * Properties of entity QuestionBank.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The only primary-key property; its Java name is id but its column is _id, and it is a
         * nullable Long so an entity not yet inserted carries no key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property QusetionId = new Property(1, String.class, "qusetionId", false, "qusetionId");
        public final static Property Qusetion = new Property(2, String.class, "qusetion", false, "qusetion");
        public final static Property Analysis = new Property(3, String.class, "analysis", false, "analysis");
        public final static Property QusetionType = new Property(4, String.class, "qusetionType", false, "qusetionType");
        public final static Property QusetionDifficulty = new Property(5, String.class, "qusetionDifficulty", false, "qusetionDifficulty");
        /**
         * Score and OrderNum are primitive int, so their columns are NOT NULL and their values are
         * always bound and read without null checks.
         */
        public final static Property Score = new Property(6, int.class, "score", false, "score");
        public final static Property OrderNum = new Property(7, int.class, "orderNum", false, "orderNum");
    }


    public QuestionBankDao(DaoConfig config) {
        super(config);
    }

    public QuestionBankDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order here must match the Property ordinals; _id is INTEGER PRIMARY KEY
        // AUTOINCREMENT, so an insert with a NULL id gets a new, never-reused row id from SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"QUESTION_BANK\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"qusetionId\" TEXT," + // 1: qusetionId
                "\"qusetion\" TEXT," + // 2: qusetion
                "\"analysis\" TEXT," + // 3: analysis
                "\"qusetionType\" TEXT," + // 4: qusetionType
                "\"qusetionDifficulty\" TEXT," + // 5: qusetionDifficulty
                "\"score\" INTEGER NOT NULL ," + // 6: score
                "\"orderNum\" INTEGER NOT NULL );"); // 7: orderNum
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QUESTION_BANK\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, QuestionBank entity) {
        // Clearing first makes each parameter skipped below for a null field bind as NULL instead
        // of keeping a value from an earlier use of the statement.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id is left unbound, so on insert the NULL _id lets SQLite assign the key.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String qusetionId = entity.getQusetionId();
        if (qusetionId != null) {
            stmt.bindString(2, qusetionId);
        }

        String qusetion = entity.getQusetion();
        if (qusetion != null) {
            stmt.bindString(3, qusetion);
        }

        String analysis = entity.getAnalysis();
        if (analysis != null) {
            stmt.bindString(4, analysis);
        }

        String qusetionType = entity.getQusetionType();
        if (qusetionType != null) {
            stmt.bindString(5, qusetionType);
        }

        String qusetionDifficulty = entity.getQusetionDifficulty();
        if (qusetionDifficulty != null) {
            stmt.bindString(6, qusetionDifficulty);
        }
        // Parameter index is property ordinal plus one: score has ordinal 6 and binds to 7,
        // orderNum has ordinal 7 and binds to 8.
        stmt.bindLong(7, entity.getScore());
        stmt.bindLong(8, entity.getOrderNum());
    }

    /**
     * Same binding as the DatabaseStatement overload but for Android's SQLiteStatement; the two
     * must stay identical in order and null handling.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, QuestionBank entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String qusetionId = entity.getQusetionId();
        if (qusetionId != null) {
            stmt.bindString(2, qusetionId);
        }

        String qusetion = entity.getQusetion();
        if (qusetion != null) {
            stmt.bindString(3, qusetion);
        }

        String analysis = entity.getAnalysis();
        if (analysis != null) {
            stmt.bindString(4, analysis);
        }

        String qusetionType = entity.getQusetionType();
        if (qusetionType != null) {
            stmt.bindString(5, qusetionType);
        }

        String qusetionDifficulty = entity.getQusetionDifficulty();
        if (qusetionDifficulty != null) {
            stmt.bindString(6, qusetionDifficulty);
        }
        stmt.bindLong(7, entity.getScore());
        stmt.bindLong(8, entity.getOrderNum());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, so with offset 3 the id
        // is read from column 3 and orderNum from column 10.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public QuestionBank readEntity(Cursor cursor, int offset) {
        // Text columns map SQL NULL to null, while score and orderNum at offset+6 and offset+7 are
        // read straight with getInt, matching their NOT NULL columns.
        QuestionBank entity = new QuestionBank(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // qusetionId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // qusetion
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // analysis
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // qusetionType
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // qusetionDifficulty
                cursor.getInt(offset + 6), // score
                cursor.getInt(offset + 7) // orderNum
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, QuestionBank entity, int offset) {
        // Overwrites every field of an existing instance from the row, using the same column
        // positions as the constructor form above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setQusetionId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setQusetion(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAnalysis(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setQusetionType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setQusetionDifficulty(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setScore(cursor.getInt(offset + 6));
        entity.setOrderNum(cursor.getInt(offset + 7));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(QuestionBank entity, long rowId) {
        // Stores the row id from the insert as the entity's id, so hasKey becomes true and later
        // update or delete calls target this row.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(QuestionBank entity) {
        // Returns null both for a null entity and for one not yet inserted.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(QuestionBank entity) {
        // Unlike getKey this calls getId on entity directly, so it expects a non-null argument.
        return entity.getId() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
