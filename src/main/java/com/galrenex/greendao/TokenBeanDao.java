/*
 * Maps TokenBean objects to TOKEN_BEAN, which stores an access token, a refresh token, a user id
 * and a company id. Unlike the other tables, _id is a plain INTEGER PRIMARY KEY without
 * AUTOINCREMENT, so a caller can store the row under an id it chooses. bindValues writes the
 * fields, readEntity reads them back, and updateKeyAfterInsert copies the row id onto the entity.
 */
package com.galrenex.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.galrenex.bean.TokenBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TOKEN_BEAN". The token table: the single stored OAuth token, always under key 0.
 */
public class TokenBeanDao extends AbstractDao<TokenBean, Long> {

    public static final String TABLENAME = "TOKEN_BEAN";

    /**
     * The entity's properties, in column order.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Access_token = new Property(1, String.class, "access_token", false, "ACCESS_TOKEN");
        public final static Property Refresh_token = new Property(2, String.class, "refresh_token", false, "REFRESH_TOKEN");
        /**
         * user_id and company_id are primitive ints stored NOT NULL, so an entity always writes
         * them, as 0 if never set.
         */
        public final static Property User_id = new Property(3, int.class, "user_id", false, "USER_ID");
        public final static Property Company_id = new Property(4, int.class, "company_id", false, "COMPANY_ID");
    }

    public TokenBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Without AUTOINCREMENT, an insert with no id gets a rowid one above the current largest,
        // e.g. 1 on an empty table, and a deleted id can be reused.
        db.execSQL("CREATE TABLE " + constraint + "\"TOKEN_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"ACCESS_TOKEN\" TEXT," + // 1: access_token
                "\"REFRESH_TOKEN\" TEXT," + // 2: refresh_token
                "\"USER_ID\" INTEGER NOT NULL," + // 3: user_id
                "\"COMPANY_ID\" INTEGER NOT NULL );"); // 4: company_id
    }

    /** Drops the table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TOKEN_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TokenBean entity) {
        // Clearing first keeps a null token from inheriting the value bound for an earlier row.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // An explicit id is bound as given, and inserting it again where that _id already
            // exists breaks the primary key constraint.
            stmt.bindLong(1, id);
        }

        String access_token = entity.getAccess_token();
        if (access_token != null) {
            stmt.bindString(2, access_token);
        }

        String refresh_token = entity.getRefresh_token();
        if (refresh_token != null) {
            stmt.bindString(3, refresh_token);
        }
        // Always bound because these columns reject NULL.
        stmt.bindLong(4, entity.getUser_id());
        stmt.bindLong(5, entity.getCompany_id());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TokenBean entity) {
        // The SQLiteStatement twin of the overload above; both must bind the same indexes.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String access_token = entity.getAccess_token();
        if (access_token != null) {
            stmt.bindString(2, access_token);
        }

        String refresh_token = entity.getRefresh_token();
        if (refresh_token != null) {
            stmt.bindString(3, refresh_token);
        }
        stmt.bindLong(4, entity.getUser_id());
        stmt.bindLong(5, entity.getCompany_id());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id gives null, so a keyless row is not mistaken for id 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TokenBean readEntity(Cursor cursor, int offset) {
        // The constructor order is id, access token, refresh token, user id, company id, matching
        // columns 0 to 4.
        TokenBean entity = new TokenBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // access_token
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // refresh_token
            cursor.getInt(offset + 3), // user_id
            cursor.getInt(offset + 4) // company_id
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TokenBean entity, int offset) {
        // Overwrites the given instance's fields, id included, from the row at offset.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAccess_token(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRefresh_token(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUser_id(cursor.getInt(offset + 3));
        entity.setCompany_id(cursor.getInt(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(TokenBean entity, long rowId) {
        // Gives the entity the rowid SQLite used, whether explicit or assigned.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TokenBean entity) {
        // Returns null for a null entity instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TokenBean entity) {
        // Requires a non-null entity; an id of 0 still counts as a key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True, so the three-argument readEntity can refresh an existing token object in place.
        return true;
    }
}
