/*
 * Maps StoreSQDaoBean objects to STORE_SQDAO_BEAN, whose columns are an autoincrement _id, five
 * nullable texts (goods information, steel mill, price, stock, address) and the NOT NULL integers
 * TYPE_ID and ADDRESS_ID. Statements are filled by bindValues, and cursor rows become entities
 * through readEntity. After an insert, the id SQLite assigns is set on the entity. Its layout
 * matches STORE_HISTORY_DAO_BEAN column for column, so a change to one table's columns is not
 * carried over to the other.
 */
package com.galrenex.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.galrenex.bean.StoreSQDaoBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "STORE_SQDAO_BEAN". The storage cart table: offers waiting to be posted.
 */
public class StoreSQDaoBeanDao extends AbstractDao<StoreSQDaoBean, Long> {

    /**
     * The quoted table name in the SQL below must match this constant.
     */
    public static final String TABLENAME = "STORE_SQDAO_BEAN";

    /**
     * The entity's properties, in column order.
     */
    public static class Properties {
        /**
         * Each ordinal doubles as the cursor index past offset and, plus one, as the bind index;
         * e.g. Stock is ordinal 4, so it is read at offset+4 and bound at 5.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property GoodsInformation = new Property(1, String.class, "goodsInformation", false, "GOODS_INFORMATION");
        public final static Property SteelMill = new Property(2, String.class, "steelMill", false, "STEEL_MILL");
        public final static Property Price = new Property(3, String.class, "price", false, "PRICE");
        public final static Property Stock = new Property(4, String.class, "stock", false, "STOCK");
        public final static Property Address = new Property(5, String.class, "address", false, "ADDRESS");
        /**
         * Primitive int properties map to NOT NULL columns and are never read as null.
         */
        public final static Property TypeID = new Property(6, int.class, "typeID", false, "TYPE_ID");
        public final static Property AddressID = new Property(7, int.class, "addressID", false, "ADDRESS_ID");
    }

    public StoreSQDaoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing true makes creation a no-op when the table exists; passing false makes it throw.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"STORE_SQDAO_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: id
                "\"GOODS_INFORMATION\" TEXT," + // 1: goodsInformation
                "\"STEEL_MILL\" TEXT," + // 2: steelMill
                "\"PRICE\" TEXT," + // 3: price
                "\"STOCK\" TEXT," + // 4: stock
                "\"ADDRESS\" TEXT," + // 5: address
                "\"TYPE_ID\" INTEGER NOT NULL," + // 6: typeID
                "\"ADDRESS_ID\" INTEGER NOT NULL );"); // 7: addressID
    }

    /** Drops the table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STORE_SQDAO_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, StoreSQDaoBean entity) {
        // Parameters this method skips must end up NULL, not keep whatever was bound for the
        // previous row, so the bindings are cleared first.
        stmt.clearBindings();

        Long id = entity.getId();
        // When the id is null, nothing is bound, and the insert gets a fresh AUTOINCREMENT id.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String goodsInformation = entity.getGoodsInformation();
        if (goodsInformation != null) {
            stmt.bindString(2, goodsInformation);
        }

        String steelMill = entity.getSteelMill();
        if (steelMill != null) {
            stmt.bindString(3, steelMill);
        }

        String price = entity.getPrice();
        if (price != null) {
            stmt.bindString(4, price);
        }

        String stock = entity.getStock();
        if (stock != null) {
            stmt.bindString(5, stock);
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(6, address);
        }
        // The two int fields are always bound, so an entity that never set them stores 0, e.g.
        // addressID 0.
        stmt.bindLong(7, entity.getTypeID());
        stmt.bindLong(8, entity.getAddressID());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, StoreSQDaoBean entity) {
        // Mirrors the DatabaseStatement overload for Android's SQLiteStatement; keep the two in
        // step.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String goodsInformation = entity.getGoodsInformation();
        if (goodsInformation != null) {
            stmt.bindString(2, goodsInformation);
        }

        String steelMill = entity.getSteelMill();
        if (steelMill != null) {
            stmt.bindString(3, steelMill);
        }

        String price = entity.getPrice();
        if (price != null) {
            stmt.bindString(4, price);
        }

        String stock = entity.getStock();
        if (stock != null) {
            stmt.bindString(5, stock);
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(6, address);
        }
        stmt.bindLong(7, entity.getTypeID());
        stmt.bindLong(8, entity.getAddressID());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null rather than 0 when _id is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public StoreSQDaoBean readEntity(Cursor cursor, int offset) {
        // Columns are read in the same order as the constructor parameters; the two int columns
        // skip the null check because the table forbids NULL there.
        StoreSQDaoBean entity = new StoreSQDaoBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // goodsInformation
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // steelMill
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // price
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // stock
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // address
            cursor.getInt(offset + 6), // typeID
            cursor.getInt(offset + 7) // addressID
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, StoreSQDaoBean entity, int offset) {
        // Refreshes every field of an existing instance in place, id included.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGoodsInformation(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSteelMill(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPrice(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStock(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAddress(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTypeID(cursor.getInt(offset + 6));
        entity.setAddressID(cursor.getInt(offset + 7));
    }

    @Override
    protected final Long updateKeyAfterInsert(StoreSQDaoBean entity, long rowId) {
        // Copies the id SQLite assigned onto the entity and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(StoreSQDaoBean entity) {
        // Tolerates a null entity and returns null.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(StoreSQDaoBean entity) {
        // Throws on a null entity; any non-null id counts as a key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows refreshing an existing object through the setters in the three-argument
        // readEntity.
        return true;
    }
}
