/*
 * Stores Courseware objects in a four-column SQLite table through greenDAO, with the Properties
 * ordinals, the CREATE columns, the bind indexes and the cursor offsets all in one column order.
 * The key is a Long backed by an INTEGER PRIMARY KEY AUTOINCREMENT column, so an entity saved with
 * a null id gets its id from SQLite, and updateKeyAfterInsert copies that row id back into the
 * object. The readEntity pair either build a new entity from a cursor row or refill an existing
 * one.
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
 * DAO for table "COURSEWARE".
*/
public class CoursewareDao extends AbstractDao<Courseware, Long> {

    public static final String TABLENAME = "COURSEWARE";

    /**
     * Properties of entity Courseware.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 marks the key. Each ordinal n is read at cursor offset + n and bound at index
         * n + 1; for example, FileName has ordinal 2 and binds at 3.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CoursewareId = new Property(1, String.class, "coursewareId", false, "courseware_id");
        public final static Property FileName = new Property(2, String.class, "fileName", false, "file_name");
        public final static Property FilePath = new Property(3, String.class, "filePath", false, "file_path");
    };


    public CoursewareDao(DaoConfig config) {
        super(config);
    }
    
    public CoursewareDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY makes _id the table's rowid. AUTOINCREMENT also stops SQLite from
        // reusing an id that a deleted row once had, so an old Courseware id does not come to
        // point at a different file.
        db.execSQL("CREATE TABLE " + constraint + "\"COURSEWARE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"courseware_id\" TEXT," + // 1: coursewareId
                "\"file_name\" TEXT," + // 2: fileName
                "\"file_path\" TEXT);"); // 3: filePath
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COURSEWARE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Courseware entity) {
        // Clearing first means a null field is written as NULL rather than the previous entity's
        // value on a reused statement; for a null id, that NULL lets SQLite choose the key.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String coursewareId = entity.getCoursewareId();
        if (coursewareId != null) {
            stmt.bindString(2, coursewareId);
        }
 
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(3, fileName);
        }
 
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(4, filePath);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Courseware entity) {
        // Same bindings for Android's SQLiteStatement; keep both overloads in step.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String coursewareId = entity.getCoursewareId();
        if (coursewareId != null) {
            stmt.bindString(2, coursewareId);
        }
 
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(3, fileName);
        }
 
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(4, filePath);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Offset is where this entity's columns begin in the cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Courseware readEntity(Cursor cursor, int offset) {
        Courseware entity = new Courseware( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // coursewareId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // fileName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // filePath
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Courseware entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCoursewareId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFileName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFilePath(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Courseware entity, long rowId) {
        // Example: inserting an entity with a null id when the highest id used so far is 4 gives
        // rowId 5, so the object's id becomes 5 and 5 is returned as the key. If the id was
        // already set, rowId equals it, since _id is the rowid.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Courseware entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Courseware entity) {
        // A null id means not yet stored, which is the case updateKeyAfterInsert fills in.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
